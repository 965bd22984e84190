/*
 * Shows award images in a RecyclerView, with an optional checkbox mode for picking some of them.
 * addAllItem replaces the data, and setShowSelector switches checkbox mode; both clear any earlier
 * selection. onBindViewHolder loads each image with Glide and routes checkbox changes and row taps
 * into the shared selectList. Outside checkbox mode, a row tap opens ImageAndContentPagerActivity
 * with every image, starting at the tapped one, unless setCanLookBigPic(false) was called.
 */
package com.milanix.shilixiaoyuanapp.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ImageAndContentPagerActivity;
import com.milanix.shilixiaoyuanapp.model.mine.AwardsImgBean;
import com.milanix.shilixiaoyuanapp.model.other.ExtraLargeImageInfoModel;

import java.util.ArrayList;

public class PictureListAdapter extends RecyclerView.Adapter<PictureListAdapter.PictureViewHolder> {
    private Context context;
    private ArrayList<AwardsImgBean> list;
    private boolean isShowSelector =false;
    /**
     * Beans picked in checkbox mode, held by reference. getSelectList hands out this same list, so
     * callers see later changes to it.
     */
    private ArrayList<AwardsImgBean> selectList;
    private boolean isCanLookBigPic =true;
    private int imgLayout=R.layout.list_picture_item;
    public PictureListAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();
        selectList=new ArrayList<>();
    }
    /**
     * When isSmall is true, rows inflate the small item layout. Otherwise this works like the
     * one-argument constructor.
     */
    public PictureListAdapter(Context context,boolean isSmall) {
        this.context=context;
        list=new ArrayList<>();
        selectList=new ArrayList<>();
        if(isSmall){
            imgLayout=R.layout.list_picture_small_item;
        }
    }

    public void addAllItem(ArrayList<AwardsImgBean> list){
        if(this.list==null)return;
        // The selection is cleared first, so no bean from the old data stays selected after the
        // list is replaced.
        selectList.clear();
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();

    }
    public void setShowSelector(Boolean isShowSelector) {
        this.isShowSelector=isShowSelector;
        selectList.clear();

        notifyDataSetChanged();
    }
    public ArrayList<AwardsImgBean> getSelectList(){
        return selectList;
    }


    public void setCanLookBigPic(boolean canLookBigPic) {
        isCanLookBigPic = canLookBigPic;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(imgLayout, viewGroup, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder viewHolder, int i) {
        final AwardsImgBean bean=list.get(i);
        if(bean==null) return;
        Glide.with(context)
                .load(bean.getImgPath())
                .error(R.color.colorEEE)
                .placeholder(R.color.colorEEE)
                .into(viewHolder.img);
        // The old listener is removed before setChecked runs. On a recycled holder, the previous
        // bean's listener would otherwise fire and change selectList.
        viewHolder.cb_selector.setOnCheckedChangeListener(null);
        if(isShowSelector){
            viewHolder.cb_selector.setVisibility(View.VISIBLE);
            // contains compares with equals, so the box shows checked if an equal bean is already
            // in selectList.
            viewHolder.cb_selector.setChecked(selectList.contains(bean));
        }else {
            viewHolder.cb_selector.setVisibility(View.GONE);
            viewHolder.cb_selector.setChecked(false);
        }
        viewHolder.cb_selector.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // The listener fires only when the checked state actually changes, so this path
                // does not add the same bean twice.
                selectList.add(bean);
            }else {
                if(selectList.contains(bean)) {
                    selectList.remove(bean);
                }
            }
        });
        viewHolder.itemView.setOnClickListener((v)->{
            if(isShowSelector){
                // A row tap flips the checkbox, which runs the listener above and so keeps
                // selectList in step.
                if(viewHolder.cb_selector.isChecked()){
                    viewHolder.cb_selector.setChecked(false);
                }else {
                    viewHolder.cb_selector.setChecked(true);
                }

            }else {
                lookPhotoImage(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /****
     * 图片
     */
    private void lookPhotoImage(int index) {
        // Does nothing when large-picture viewing has been turned off.
        if(!isCanLookBigPic)return;
        if(this.list==null) return;
        ArrayList<ExtraLargeImageInfoModel> temp= new ArrayList<>();
        for (AwardsImgBean item:this.list){
            // Every bean becomes a model built from its id and path, with the path also set as the
            // media url. The whole list is sent: tapping the third of five images opens the pager
            // on all five at index 2.
            ExtraLargeImageInfoModel extra= new ExtraLargeImageInfoModel(item.getId(),item.getImgPath());
            extra.setMediaUrl(item.getImgPath());
            temp.add(extra);
        }
        Intent intent = new Intent(context, ImageAndContentPagerActivity.class);
        intent.putExtra("operate_type", 1);
        intent.putExtra("image_info",temp);
        intent.putExtra("image_current_index",index);
        context.startActivity(intent);
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.cb_selector)
        CheckBox cb_selector;

        public PictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
