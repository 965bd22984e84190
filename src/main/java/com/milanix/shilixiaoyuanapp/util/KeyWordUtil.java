/*
 * Colors every occurrence of each given keyword in a text and returns a spannable that holds those
 * color spans.
 */
package com.milanix.shilixiaoyuanapp.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索结果中的关键字变色
 */
public class KeyWordUtil {

    /**
     * @param color      关键字颜色
     * @param text       原文
     * @param keywords   要变色的关键字（按原文逐个查找所有出现的位置）
     * @param ignoreCase 是否忽略大小写
     */
    public static SpannableString matcherSearchTitle(int color, String text, List<String> keywords, boolean ignoreCase) {
        // Null text is treated as empty, so the caller always gets a non-null spannable.
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (keywords == null) {
            return s;
        }
        for (String keyword : keywords) {
            // Empty keywords are skipped; an empty pattern would match a zero-length run at every
            // position.
            if (keyword == null || keyword.length() == 0) {
                continue;
            }
            // Pattern.quote makes regex characters in the keyword match literally; UNICODE_CASE
            // widens case folding beyond ASCII.
            Pattern p = ignoreCase ? Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                    : Pattern.compile(Pattern.quote(keyword));
            // Spans do not change the characters, so each keyword searches the original text;
            // overlapping keywords get stacked spans.
            Matcher m = p.matcher(s);
            while (m.find()) {
                s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }
}
