/*
 * Renders each PersonBean row with its avatar, name and phone, marks search keywords in red, and
 * offers a call icon. The icon opens a confirmation dialog before launching the dialer.
 * SearchActivity hands keywords in through setSearchTxt, and convert() applies them whenever a row
 * is bound. filterSearchList chooses what to highlight in a Chinese name when the keywords are
 * pinyin letters. It turns them into the matching characters of that name.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.mail_list.PersonBean;
import com.milanix.shilixiaoyuanapp.util.KeyWordUtil;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;
import com.milanix.shilixiaoyuanapp.view.simplehintdialog.OnEnterClickListener;
import com.milanix.shilixiaoyuanapp.view.simplehintdialog.SimpleHintDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchAdaper extends BaseQuickAdapter<PersonBean, BaseViewHolder> {
    /**
     * Holds its own copy of the keywords; setSearchTxt copies rather than keeping the caller's
     * list.
     */
    private List<String > searchTxtList = new ArrayList<>();
    private Context context;
    private ArrayList<PersonBean> personBeanList;
    public SearchAdaper(Context c, @Nullable ArrayList<PersonBean> data) {
        super(R.layout.item_message_contacts_person, data);
        context = c;
        personBeanList = data;

    }

    public void setSearchTxt(List<String> txtList) {
        searchTxtList.clear();
        // Null clears highlighting: the list stays empty.
        if (txtList != null) {
            searchTxtList.addAll(txtList);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, final PersonBean item) {
        // The ic_man drawable shows while loading and when the avatar fails to load.
        Glide.with(context).load(item.getHead()).error(R.drawable.ic_man).placeholder(R.drawable.ic_man).into((ImageView) helper.getView(R.id.img_head));
        TextView textView_name = (TextView) helper.getView(R.id.tv_name);
        TextView textView_phone = (TextView) helper.getView(R.id.tv_phone);
        ImageView iv_call = (ImageView)helper.getView(R.id.img_call);
        // A null or blank name shows "-" and skips highlighting.
        if (item.getName()!=null&&item.getName().trim().length()>0){
            CharSequence builder = KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(context, R.color.color_red), item.getName(),filterSearchList(item.getName(),searchTxtList),false);
            textView_name.setText(builder);
        }else {
            textView_name.setText("-");
        }

        if (item.getPhone()!=null&&item.getPhone().trim().length()>0){
            // A phone number is not Chinese, so filterSearchList hands back the keyword list
            // unchanged and digits are highlighted directly.
            CharSequence builder = KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(context, R.color.color_red), item.getPhone(),filterSearchList(item.getPhone(),searchTxtList),false);
            textView_phone.setText(builder);
        }else {
            textView_phone.setText("-");
        }

        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleHintDialog simpleHintDialog = new SimpleHintDialog(context);
                simpleHintDialog.setTitleString("确认拨打改电话？");
                simpleHintDialog.setContentString(item.getPhone());
                simpleHintDialog.setOnEnterClickListener(new OnEnterClickListener() {
                    @Override
                    public void onEnter() {
                        // ACTION_DIAL opens the dialer with the number filled in without placing
                        // the call. NEW_TASK lets a non-activity Context start it.
                        Intent so = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone()));
                        so.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(so);
                    }
                });
                simpleHintDialog.show();
            }
        });
    }

    /**
     * 中文内容配拼音关键字时，返回与关键字拼音匹配的单个汉字；否则原样返回关键字列表
     */
    private List<String> filterSearchList(String content, List<String> list) {
        List<String> base = new ArrayList<>();
        if (content == null || content.trim().length() == 0) {
            return base;
        }
        // Stays true only when no keyword is Chinese; an empty keyword list leaves it true.
        boolean isEnglish = true;
        for (int i = 0; i < list.size(); i++) {
            if (PinyingUtils.isChinese(list.get(i))) {
                isEnglish = false;
                break;
            }
        }
        // A non-Chinese content or any Chinese keyword returns the caller's list itself, not a
        // copy.
        if (!PinyingUtils.isChinese(content) || !isEnglish) {
            return list;
        }
        char[] charArray = content.toCharArray();
        for (int j = 0; j < charArray.length; j++) {
            String firstSpell = PinyingUtils.cn2FirstSpell("" + charArray[j]);
            String spell = PinyingUtils.cn2Spell("" + charArray[j]);
            // Characters whose initial or full spelling comes back blank cannot match and are
            // skipped.
            if (firstSpell.trim().length() > 0 && spell.trim().length() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Matches when a keyword contains the character's spelling, so keyword "zs"
                    // marks each character whose initial spelling is "z" or "s". The break adds
                    // each character position at most once.
                    if (list.get(i).contains(firstSpell) || list.get(i).contains(spell)) {
                        base.add("" + charArray[j]);
                        break;
                    }
                }
            }
        }
        return base;
    }
}
