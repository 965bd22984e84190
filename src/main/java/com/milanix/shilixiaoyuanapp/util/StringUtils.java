package com.milanix.shilixiaoyuanapp.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * 字符串工具：列表拼接、emoji 转义与还原、文字局部样式
 */
public class StringUtils {

    /**
     * 用逗号拼接，如 [a, b] -> "a,b"
     */
    public static String listToString(List<String> list) {
        return join(list);
    }

    /**
     * 用逗号拼接 id，如 [1, 2] -> "1,2"
     */
    public static String listToStr(List<Integer> list) {
        return join(list);
    }

    /**
     * Null items are skipped, and a comma goes only between items written: [a, null, b] gives
     * "a,b", and a null list gives "".
     */
    private static String join(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (Object o : list) {
            if (o == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(o);
        }
        return sb.toString();
    }

    /**
     * 把 emoji（四字节字符）转成 \\uXXXX 形式，服务端才能保存；显示时用 {@link #unicode2String(String)} 还原
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c)) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 把文本中的 \\uXXXX 还原成字符，其余内容不变
     */
    public static String unicode2String(String unicode) {
        if (unicode == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < unicode.length()) {
            char c = unicode.charAt(i);
            if (c == '\\' && i + 1 < unicode.length() && (unicode.charAt(i + 1) == 'u' || unicode.charAt(i + 1) == 'U')
                    && isHex(unicode, i + 2, i + 6)) {
                sb.append((char) Integer.parseInt(unicode.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int start, int end) {
        if (end > s.length()) {
            return false;
        }
        for (int i = start; i < end; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 加粗
     */
    public static void toBold(SpannableString s, int start, int end) {
        setSpan(s, new StyleSpan(Typeface.BOLD), start, end);
    }

    /**
     * 字号（dp）
     */
    public static void toSize(SpannableString s, int start, int end, int size) {
        // The true flag makes the size count as dp, not px.
        setSpan(s, new AbsoluteSizeSpan(size, true), start, end);
    }

    /**
     * 缩小到原字号的 0.8
     */
    public static void toSmall(SpannableString s, int start, int end) {
        setSpan(s, new RelativeSizeSpan(0.8f), start, end);
    }

    /**
     * 文字颜色
     */
    public static void toColor(SpannableString s, int start, int end, int color) {
        setSpan(s, new ForegroundColorSpan(color), start, end);
    }

    /**
     * Null strings are ignored. Ranges are clamped to the text: start -3 becomes 0 and an end past
     * the length becomes the length, and empty or reversed ranges set nothing.
     */
    private static void setSpan(SpannableString s, Object span, int start, int end) {
        if (s == null) {
            return;
        }
        start = Math.max(0, start);
        end = Math.min(s.length(), end);
        if (start >= end) {
            return;
        }
        s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
