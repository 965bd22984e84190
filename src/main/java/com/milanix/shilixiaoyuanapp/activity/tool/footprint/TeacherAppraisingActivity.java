/*
 * Shows a teacher an activity page drawn over themed background images, with a list of students'
 * pictures that the teacher can select and submit. init reads the DetailModel extra, stores the
 * screen size and stretches the upper background to full screen, then starts two independent
 * requests: one for the theme and one for the student images. When the upper background bitmap
 * arrives, its proportions and the stored screen size set the top margins of the title, content,
 * end tip and end time. The edit button appears only after a non-empty image list loads and is_end
 * is nonzero. startEdit and cancle toggle the adapter's selection mode, and sure posts the
 * adapter's selected items.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.ShowPicAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.AddTeacherAppraisingModel;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintThemeModel;
import com.milanix.shilixiaoyuanapp.model.tool.StuImgsModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师评图界面
 */

@ActivityInfo(layout = R.layout.activity_tool_teacher_appraising)
public class TeacherAppraisingActivity extends BaseActivity {
    public static final String tag = "TeacherAppraisingActivity";
    StateLayout statelayout;
    NestedScrollView nsv;
    TextView tvContent;
    TextView tv_endTip;
    TextView tvEndTime;
    TextView tvTitle;
    TextView tvEdit;
    LinearLayout ll_button;
    RecyclerView pic_list;
    ImageView iv_mainbg;
    ImageView iv_bgup;
    RelativeLayout rl_bottom;
    /**
     * Filled from the image request and cleared and refilled only when a non-empty list arrives;
     * initRecyclerview hands it to the adapter.
     */
    private List<StuImgsModel> dataPic = new ArrayList<>();//存放图片列表
    /**
     * Top margins in pixels for the title, content, end tip and end time, computed in setTextView
     * from the upper background's proportions.
     */
    private int toTop1;
    private int toTop2;
    private int toTop3;
    private int toTop4;
    /**
     * Left and right margin of the content text: 60dp converted to pixels in init.
     */
    private int toLeft;
    private boolean isCanSelect = false;
    private ShowPicAdapter adapter;
    /**
     * Set in init from the display metrics before the theme request starts, so setTextView can
     * rely on them.
     */
    private int width;//屏幕宽
    private int height;//屏幕高
    /**
     * Read from the "DetailModel" intent extra and used at once in init, so the extra must be
     * present.
     */
    private FootprintModel.DetailModel detailModel;

    @Override
    protected void init() {
        // 设置状态栏透明
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        detailModel = (FootprintModel.DetailModel) getIntent().getSerializableExtra("DetailModel");
        // An is_end of 0 keeps the edit button hidden; initPicList hides it anyway and reveals it
        // only for a nonzero is_end once images load.
        if (detailModel.getIs_end() == 0) {
            tvEdit.setVisibility(View.GONE);
        }
        //根据屏幕宽高、背景图片宽高计算整列表出边距
        // 获取宽高
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        //计算间距
        toLeft = DisplayUtil.dip2px(this, 60);
        //设置图片Iv的宽和高
        ViewGroup.LayoutParams layoutParams = iv_bgup.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        iv_bgup.setLayoutParams(layoutParams);
        //初始化主题
        initThemeView();
        initPicList();
    }

    /**
     * Finds the internal status_bar_height dimension by reflection and converts it to pixels; any
     * exception is printed and 0 is returned.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            @SuppressWarnings("unchecked")
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    void initThemeView() {
        // Requests the theme for the send and activity ids, reporting through statelayout, with
        // the subscription bound to the activity lifecycle.
        HttpHeper.get().toolService().frontPage(detailModel.getSend_id(),
                detailModel.getAct_id())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<FootprintThemeModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(final FootprintThemeModel data) {
                        // The lower background loads straight into its view, while the upper one
                        // is fetched as a Bitmap so its pixel size is known before it is shown.
                        Glide.with(TeacherAppraisingActivity.this).load(data.getBackgroundDown()).into(iv_mainbg);
                        Glide.with(TeacherAppraisingActivity.this)
                                .asBitmap()
                                .load(data.getBackgroundUp())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        int bitmapWidth = resource.getWidth();
                                        int bitmapHeight = resource.getHeight();
                                        // Margins are set from the bitmap's real size before the
                                        // bitmap is put in the view.
                                        setTextView(data, bitmapWidth, bitmapHeight);

                                        iv_bgup.setImageBitmap(resource);
                                    }
                                });
                        tvTitle.setText(data.getTheme());
                        tvContent.setText(data.getContent());
                        tvEndTime.setText(data.getEnd_time());
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot parse.
                        tvTitle.setTextColor(Color.parseColor(data.getTitleFontColor()));
                        tv_endTip.setTextColor(Color.parseColor(data.getOverFontColor()));
                        tvEndTime.setTextColor(Color.parseColor(data.getOverFontColor()));
                    }
                });
    }

    //根据背景图大小和屏幕大小设置文字位置
    private void setTextView(FootprintThemeModel data, int bitmapWidth, int bitmapHeight) {
        // topHeight is the bitmap's height when scaled to the screen width, used only when the
        // bitmap is taller than the screen, and tt2 centres that height on the screen. Example: a
        // 1080x1920 screen and a 1000x2000 bitmap give topHeight 2000/1000*1080 = 2160 and tt2
        // (1920-2160)/2 = -120.
        double topHeight = 0;
        if (height < bitmapHeight) {
            // Turning both ints into Doubles makes the division floating point, so fractional
            // ratios are kept.
            topHeight = (Double.valueOf(bitmapHeight + "") / Double.valueOf(bitmapWidth + "")) * width;
        } else {
            // When the bitmap is no taller than the screen, topHeight is 0 and every margin
            // becomes tt2, which is half the screen height, for example 960 on a 1920-pixel
            // screen.
            topHeight = 0;
        }
        double tt2 = (height - topHeight) / 2;

        // Regulation 0 and any other value choose different fixed offsets, each scaled by
        // topHeight/2668 and shifted by tt2. In the example above, toTop1 = 300*2160/2668 - 120 ≈
        // 122.9, which is truncated to 122.
        if (data.getRegulation() == 0) {
            toTop1 = (int) (300 * topHeight / 2668 + tt2);
            toTop2 = (int) (820 * topHeight / 2668 + tt2);
            toTop3 = (int) (2100 * topHeight / 2668 + tt2);
            toTop4 = (int) (2200 * topHeight / 2668 + tt2);

        } else {
            toTop1 = (int) (310 * topHeight / 2668 + tt2);
            toTop2 = (int) (865 * topHeight / 2668 + tt2);
            toTop3 = (int) (2020 * topHeight / 2668 + tt2);
            toTop4 = (int) (2280 * topHeight / 2668 + tt2);

        }
        // The casts require each text view to sit in a RelativeLayout; only the content view also
        // gets toLeft on both sides.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.setMargins(0, toTop1, 0, 0);
        tvTitle.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsContent = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
        layoutParamsContent.setMargins(toLeft, toTop2, toLeft, 0);
        tvContent.setLayoutParams(layoutParamsContent);

        RelativeLayout.LayoutParams layoutParamsEndTip = (RelativeLayout.LayoutParams) tv_endTip.getLayoutParams();
        layoutParamsEndTip.setMargins(0, toTop3, 0, 0);
        tv_endTip.setLayoutParams(layoutParamsEndTip);

        RelativeLayout.LayoutParams layoutParamsEndTime = (RelativeLayout.LayoutParams) tvEndTime.getLayoutParams();
        layoutParamsEndTime.setMargins(0, toTop4, 0, 0);
        tvEndTime.setLayoutParams(layoutParamsEndTime);
    }

    /**
     * Hides and disables the edit button until images load, then requests the student images for
     * the send and class ids.
     */
    void initPicList() {
        tvEdit.setVisibility(View.GONE);
        tvEdit.setClickable(false);
        HttpHeper.get().toolService().getStuImgs(detailModel.getSend_id(), detailModel.getClass_id())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<StuImgsModel>>() {
                    @Override
                    public void onCallBackSuccess(List<StuImgsModel> list) {
                        // A null or empty response leaves dataPic, the edit button and the bottom
                        // area as they were.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        dataPic.clear();
                        dataPic.addAll(list);
                        if(detailModel.getIs_end()==0){
                            tvEdit.setVisibility(View.GONE);
                        }else {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdit.setClickable(true);
                        }


                        // Each successful response builds a new adapter, replacing any earlier
                        // one.
                        initRecyclerview();
                        rl_bottom.setVisibility(View.VISIBLE);
                    }

                    // Failures are ignored, which leaves the edit button hidden.
                    @Override
                    public void onFail(String mess) {
                    }
                });
    }

    private void initRecyclerview() {
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // instead of scrolling by itself.
        pic_list.setNestedScrollingEnabled(false);
        pic_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShowPicAdapter(dataPic, this, detailModel.getAct_id());
        pic_list.setAdapter(adapter);
    }

    /**
     * Enters selection mode: hides the edit button, shows the button bar and lets the adapter
     * select; the adapter is skipped if images never loaded.
     */
    void startEdit() {
        tvEdit.setVisibility(View.GONE);
        ll_button.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.setSeclet(true);
        }
    }

    /**
     * Leaves selection mode by reversing startEdit.
     */
    void cancle() {
        ll_button.setVisibility(View.GONE);
        tvEdit.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.setSeclet(false);
        }
    }

    /**
     * Sends the adapter's chosen items as one JSON array string; if none are chosen, it only shows
     * a toast asking the user to pick pictures.
     */
    void sure() {
        List<AddTeacherAppraisingModel> listDatas = adapter.getListDatas();
        if (listDatas == null || listDatas.size() == 0) {
            showToast("请选择图片");
            return;
        }
        Gson gson = new Gson();
        HttpHeper.get().toolService().addTeacherAppraising(gson.toJson(listDatas)).compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // On success the server's message is shown in a success dialog and the
                        // activity closes through clearFinish.
                        LoadSuccessAndFailDialog.showSuccess(TeacherAppraisingActivity.this, s);
                        clearFinish();
                    }
                });
    }
}
