/*
 * Shows contact search results and highlights the matched parts of each name and phone number in
 * red. A caller sets the current search terms through setSearchTxt. For each field,
 * filterSearchList turns those terms into the strings to highlight, converting them to matching
 * Chinese characters when a Chinese field is searched with non-Chinese terms. Tapping the avatar
 * opens the personal profile, and the phone icon asks for confirmation before opening the dialer.
 */
package com.milanix.shilixiaoyuanapp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.mine.PersonalActivity;
import com.milanix.shilixiaoyuanapp.model.message.PersonModel;
import com.milanix.shilixiaoyuanapp.util.KeyWordUtil;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchAdapter extends BaseQuickAdapter<PersonModel, BaseViewHolder> {

    /**
     * The adapter's own copy of the search terms; it is never null, so filterSearchList can always
     * iterate it.
     */
    private List<String> searchTxtList = new ArrayList<>();
    private ArrayList<PersonModel> personBeanList;
    private Context context;

    public ContactSearchAdapter(Context context, ArrayList<PersonModel> data) {
        super(R.layout.item_message_contacts_person, data);
        this.context = context;
        this.personBeanList = data;
    }

    /**
     * 传递匹配到的内容
     *
     * @param searchTxtList
     */
    public void setSearchTxt(List<String> searchTxtList) {
        // The old terms are cleared first, so passing null leaves no terms. Nothing is redrawn
        // here; the new highlighting appears when rows are next bound.
        this.searchTxtList.clear();
        if (searchTxtList != null) {
            this.searchTxtList.addAll(searchTxtList);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonModel item) {
        Glide.with(context)
                .load(item.getHeadImg())
                .error(R.drawable.men)
                .placeholder(R.drawable.men)
                .into((ImageView) holder.getView(R.id.img_head));
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        ImageView imgCall = holder.getView(R.id.img_call);


        // A null, empty or whitespace-only name shows "-" instead of highlighted text.
        if (item.getCnname() != null && item.getCnname().trim().length() > 0) {
            // The highlighting helper receives the red colour, the raw name, and the matches
            // filterSearchList computed for this name.
            tvName.setText(KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(context,R.color.color_red), item.getCnname(), filterSearchList(item.getCnname(), searchTxtList), false));
        } else {
            tvName.setText("-");
        }

        if (item.getTel() != null && item.getTel().trim().length() > 0) {
            tvPhone.setText(KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(context,R.color.color_red), item.getTel(), filterSearchList(item.getTel(), searchTxtList), false));
        } else {
            tvPhone.setText("-");
        }
        // Unlike the grouped contact list, an avatar tap here always opens the personal profile
        // keyed by userId.
        holder.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PersonalActivity.class);
                intent.putExtra("id",item.getUserId());
                context.startActivity(intent);
            }
        });
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing number makes the phone icon do nothing.
                if (TextUtils.isEmpty(item.getTel())) return;
                new QMUIDialog.MessageDialogBuilder(context).setMessage("确认拨打电话吗？").addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, "拨打", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The dialer opens with the number filled in; the flag lets it start from
                        // a non-activity context.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse(new StringBuilder().append("tel:")
                                        .append(item.getTel()).toString()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }

    /**
     * 用于过滤搜索内容
     *
     * @param content 需要过滤的输入内容
     * @param strList 需要查找的文字列表
     * @return 匹配的字符列表
     */
    private List<String> filterSearchList(String content, List<String> strList) {

        // Returns which strings to highlight in content: either single Chinese characters matched
        // by pinyin, or the raw search terms.
        List<String> matchList = new ArrayList<>();
        // Blank content yields an empty list, so nothing is highlighted.
        if (content == null || content.trim().length() == 0) {
            return matchList;
        }

        // allMatch stays true only when no term counts as Chinese for PinyingUtils.isChinese; an
        // empty term list also leaves it true.
        boolean allMatch = true;
        for (int i = 0; i < strList.size(); i++) {
            if (PinyingUtils.isChinese(strList.get(i))) {
                allMatch = false;
                break;
            }
        }

        //内容为中文且搜索词均不含中文时，按拼音匹配
        if (PinyingUtils.isChinese(content) && allMatch) {
            // Each character of the content is tested on its own, so a match highlights individual
            // characters rather than a whole run.
            char[] chars = content.toCharArray();
            //遍历所有内容拼音
            for (int i = 0; i < chars.length; i++) {
                // Both the first-letter form and the full spelling are computed, so a term matches
                // with either initials or full pinyin.
                String tempFirstSpell = PinyingUtils.cn2FirstSpell(chars[i] + "");
                String tempSpell = PinyingUtils.cn2Spell(chars[i] + "");

                // A character with a blank spelling in either form is skipped.
                if (tempFirstSpell.trim().length() > 0 && tempSpell.trim().length() > 0) {
                    for (int j = 0; j < strList.size(); j++) {
                        // The term must contain the spelling, not the other way round. For
                        // example, if 张 gives first letter "z" and a term is "zs", then "zs"
                        // contains "z" and 张 is added. The break stops one character from being
                        // added twice for the same position.
                        if (strList.get(j).contains(tempFirstSpell) || strList.get(j).contains(tempSpell)) {
                            matchList.add(chars[i] + "");
                            break;
                        }
                    }
                }
            }
            return matchList;
        } else {
            // For non-Chinese content such as a phone number, or when any term is Chinese, the
            // adapter's own term list itself is returned and highlighted as is.
            return strList;
        }
    }
}
