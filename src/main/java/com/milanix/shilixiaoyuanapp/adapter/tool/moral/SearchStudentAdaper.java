/*
 * Lists student search results and highlights matching parts of each student's name, code and
 * class in the accent color. setSearchTxt replaces the keyword list, which convert reads on every
 * bind. filterSearchList turns those keywords into the strings to highlight for one field. Tapping
 * a row puts the student into the "student" extra, sets RESULT_OK on the activity and finishes it.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.moral;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.util.KeyWordUtil;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchStudentAdaper extends BaseQuickAdapter<StudentModel.AllStuBeansBean, BaseViewHolder> {
    /**
     * Current keywords; cleared and refilled in place so convert always reads the latest set.
     */
    private  List<String> searchTxtList = new ArrayList<>();
    private Activity context ;
    private ArrayList<StudentModel.AllStuBeansBean> personBeanList;

    public SearchStudentAdaper(Activity context, ArrayList<StudentModel.AllStuBeansBean> personBeanList) {
        super(R.layout.item_student_person, personBeanList);
        this.context=context;
        this.personBeanList=personBeanList;
    }

    /**
     * A null argument just clears the keywords. Rows are not rebound here, so the caller refreshes
     * the list to show the new highlights.
     */
    public void setSearchTxt(List<String> xs) {
        searchTxtList.clear();

        if(xs != null) {
            searchTxtList.addAll(xs);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentModel.AllStuBeansBean item) {
        ImageView imgHead = (ImageView) holder.getView(R.id.img_head);

        // Sex 0 picks the girl1 picture and any other value the boy1 picture.
        if(item.getSex()==0) {
            Glide.with(context).load(R.mipmap.girl1).centerCrop().into(imgHead);
        }else {
            Glide.with(context).load(R.mipmap.boy1).centerCrop().into(imgHead);
        }

        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvStudentId = (TextView) holder.getView(R.id.tv_studentid);
        TextView tvClass = (TextView) holder.getView(R.id.tv_class);

        // A null or blank field shows "-" and gets no highlighting; the code and class fields
        // below follow the same rule.
        if(item.getStuName() != null && item.getStuName().trim().length()>0) {
            tvName.setText(KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(context, R.color.colorAccent), item.getStuName(), filterSearchList(item.getStuName(), searchTxtList), false));
        }else {
            tvName.setText("-");
        }
        if(item.getStuCode() != null && item.getStuCode().trim().length()>0) {
            tvStudentId.setText(KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(context, R.color.colorAccent), item.getStuCode(), filterSearchList(item.getStuCode(), searchTxtList), false));
        }else {
            tvStudentId.setText("-");
        }
        if(item.getClassNname() != null && item.getClassNname().trim().length()>0) {
            tvClass.setText(KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(context, R.color.colorAccent), item.getClassNname(), filterSearchList(item.getClassNname(), searchTxtList), false));
        }else {
            tvClass.setText("-");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tapped student back to the calling activity and closes this screen.
                Intent intent = new Intent();
                intent.putExtra("student",item);
                context.setResult(Activity.RESULT_OK,intent);
                context.finish();
            }
        });

    }

    /**
     * 过滤搜索的出来的条目中符合搜索关键字的list
     */
    private List<String> filterSearchList(String name, List<String> xs) {
        List<String> filterList = new ArrayList<>();
        // Set to 0 as soon as any keyword is Chinese; it stays 1 when every keyword is
        // non-Chinese, including when the list is empty.
        int isAllJP = 1;


        // A null or blank field has nothing to highlight.
        if(name == null || name.trim().length() == 0) {
            return filterList;
        }


        for(int i = 0; i < xs.size(); i ++) {
            if(PinyingUtils.isChinese(xs.get(i))) {
                isAllJP = 0;
                break;
            }
        }

        // If the field is not Chinese, or any keyword is Chinese, the keyword list itself is
        // returned unchanged, the same list object.
        if( !PinyingUtils.isChinese(name) || isAllJP==0) {
            return xs;
        }

        // Otherwise each character is kept when some keyword contains its first-letter or full
        // spelling; if a character's first-letter spelling is "z", the keyword "zs" contains "z"
        // and adds it. An empty keyword list gives an empty result.
        char[] nameAry = name.toCharArray();
        for(int i = 0; i < nameAry.length; i ++) {
            String jp = PinyingUtils.cn2FirstSpell(nameAry[i]+"");
            String qp = PinyingUtils.cn2Spell(nameAry[i]+"");
            // Characters whose spellings come back blank are skipped.
            if(jp.trim().length() > 0 && qp.trim().length() > 0) {
                for (int j = 0; j < xs.size(); j++) {
                    if (xs.get(j).contains(jp) || xs.get(j).contains(qp)) {
                        filterList.add(nameAry[i]+"");
                        // One matching keyword is enough; break stops a character from being added
                        // once per keyword.
                        break;
                    }
                }
            }
        }
        return filterList;
    }


}
