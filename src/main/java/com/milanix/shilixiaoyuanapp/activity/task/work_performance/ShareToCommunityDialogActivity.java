/*
 * Shows a full-screen card with a student's name, an optional photo and a list of checked items.
 * Tapping the upload button requests praise content for that student, captures the card as a PNG
 * and opens the community post screen with the text and image path. onCreate reads the intent
 * extras before initView, which depends on student and photo. initToCommunity then wires the
 * button, and the loading flag blocks overlapping requests. Event registration made in onCreate is
 * released in onDestroy, and every close goes through onBackPressed, which posts the "8" event.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.community.SendCommunityActivity;
import com.milanix.shilixiaoyuanapp.model.community.CommunityModel;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.QuestionModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.tkk.api.RxEventProcessor;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ShareToCommunityDialogActivity extends Activity {


  TextView type;
  TextView name;
  ImageView img;

  CustomStateText tv_up;
  RecyclerView recycer;
  private String icon;
  private StudentModel.AllStuBeansBean student;
  private List<QuestionModel.ContentItem> checkList;

  private String photo;

  LinearLayout ll_main;
  /**
   * Set while a praiseContent request is in flight; each of the three callbacks clears it so the
   * button works again.
   */
  boolean loading = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share_to_community);
    // Makes the window match the parent in both directions instead of keeping its default size.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    // Registers before any event can arrive; onDestroy releases this registration.
    RxEventProcessor.get().bind(this);

    icon = getIntent().getStringExtra("icon");
    student = getIntent().getParcelableExtra("student");
    // May be null when the extra is absent; initView then leaves the list without an adapter.
    checkList = (List<QuestionModel.ContentItem>) getIntent().getSerializableExtra("checkList");

    photo = getIntent().getStringExtra("photo");
    initView();

    initToCommunity();



  }

  protected void initView() {

    findViewById(R.id.iv_close).setOnClickListener(v -> onBackPressed());
    ll_main = findViewById(R.id.ll_main);
    recycer = findViewById(R.id.recycer);
    tv_up = findViewById(R.id.tv_up);

    name = findViewById(R.id.name);
    img = findViewById(R.id.img);

    name.setText(student.getStuName() + "");

    // The image view is shown only for a non-empty photo path; if loading fails, the colorEEE
    // resource is displayed instead.
    if (!TextUtils.isEmpty(photo)) {
      img.setVisibility(View.VISIBLE);
      Glide.with(this).load(photo).error(R.color.colorEEE).into(img);
    }
    if(checkList == null){
      return;
    }
    recycer.setLayoutManager(new LinearLayoutManager(this));
    // Each ContentItem becomes one row whose tv_type text is the item's content.
    recycer.setAdapter(new BaseQuickAdapter<QuestionModel.ContentItem, BaseViewHolder>(R.layout.item_conventional_type, checkList) {
      @Override
      protected void convert(BaseViewHolder helper, QuestionModel.ContentItem item) {
        helper.setText(R.id.tv_type, item.getContent())
        ;
      }
    });
  }

  private void initToCommunity() {
    tv_up.setOnClickListener(v -> {
      if (loading)
        return;
      loading = true;
      // The request runs on the IO scheduler, and results come back on the main thread so the
      // callbacks can touch views.
      HttpHeper.get().taskService()
          .praiseContent(student.getClassId(), student.getStuId())
          .compose(ob -> ob.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()))
          .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
          .subscribe(new CommonCallBack<String>() {
            @Override
            public void onCallBackSuccess(String content) {
              loading = false;
              // The card is captured only after a successful response, then passed to
              // SendCommunityActivity as a file path together with the returned content.
              String path = viewSaveToImage(ll_main);
              Intent intent = new Intent(ShareToCommunityDialogActivity.this, SendCommunityActivity.class);
              intent.putExtra("content", content);
              intent.putExtra("path", path);
              startActivity(intent);
            }

            @Override
            public void onFail(String message) {
              loading = false;
            }

            @Override
            public void onError(Throwable error) {
              loading = false;
            }
          });
    });
  }

  /**
   * Any touch that reaches the activity unconsumed by a child view closes the screen.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    onBackPressed();
    return true;
  }

  /**
   * Renders the view into a bitmap on a white background, writes it as PNG to a path from
   * FileUtils and returns that path. PNG is lossless, so the quality argument of 90 does not
   * change the output.
   */
  public String viewSaveToImage(View view) {
    view.setDrawingCacheEnabled(true);
    view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    view.setDrawingCacheBackgroundColor(Color.WHITE);

    // 把一个View转换成图片
    Bitmap cachebmp = loadBitmapFromView(view);

    FileOutputStream fos;

    String imagePath = FileUtils.generateImgePath(this);
    try {
      File file = new File(imagePath);
      fos = new FileOutputStream(file);

      // 把位图输出到指定的文件中
      cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
      fos.flush();
      fos.close();
    } catch (Exception e) {
    }
    // Frees the drawing cache enabled at the start of this method.
    view.destroyDrawingCache();
    return imagePath;
  }

  /**
   * 将一个控件转图片（即截屏）
   */
  public Bitmap loadBitmapFromView(View view) {
    // The view must already be measured: a zero width or height makes createBitmap throw.
    int w = view.getWidth();
    int h = view.getHeight();
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bmp);
    c.drawColor(Color.WHITE);
    /** 如果不设置canvas画布为白色，则生成透明 */
    view.layout(0, 0, w, h);
    // Laying out at the origin just before drawing puts the content at the bitmap's top-left
    // instead of at its offset inside the parent.
    view.draw(c);
    return bmp;
  }

  /**
   * Called from the subscribe-info binder when a "5" event arrives, and closes the screen through
   * onBackPressed.
   */
  void onSendFinsh(CommunityModel model){
    onBackPressed();
  }

  @Override
  protected void onDestroy() {
    RxEventProcessor.get().unBind(this);
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Each close path posts "8" first, whether it comes from the close icon, an outside touch, the
    // back key or a finished send.
    RxEventProcessor.get().post("8");
    super.onBackPressed();
  }

}
