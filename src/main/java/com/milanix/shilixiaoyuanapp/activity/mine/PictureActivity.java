/*
 * Shows the user's award photos in a four-column pull-to-refresh grid and lets the user add or
 * delete them. initData fetches the list for the current user, fills the adapter and the count in
 * the title, and returns the screen to normal mode. The right title button switches between normal
 * mode, with the upload button, and selection mode, with the delete button and adapter selectors;
 * model tracks the mode, and back press also leaves selection mode. New photos come from the
 * camera through TakePictureUtils or from a Matisse gallery picker behind a read-storage
 * permission check. Both paths upload the files, send the returned paths to updateAwardsImg and
 * reload the list.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.mine.PictureListAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.mine.AwardsImgBean;
import com.milanix.shilixiaoyuanapp.model.mine.PictureListModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
@ActivityInfo(layout = R.layout.activity_mine_picture)
public class PictureActivity extends BaseActivity {

  @BindView(R.id.rlv_list)
  RecyclerView rlv_list;//照片列表
  @BindView(R.id.ptr_classic)
  SmartRefreshLayout ptr_classic;
  @BindView(R.id.delete)
  ImageButton delete;//删除
  @BindView(R.id.upload_pic)
  Button upload_pic;//新增图片
  @BindView(R.id.empty)
  View empty;

  private PictureListAdapter pictureListAdapter;
  /**
   * Paths from the latest gallery pick; cleared and rebuilt on each picker result before upload.
   */
  ArrayList<String> picPaths = new ArrayList<>();

  private TakePictureUtils takePictureUtils;
  /**
   * Read by onBackPressed and reset by initData; it must stay in step with the upload/delete
   * visibility and the adapter's selector flag.
   */
  private int model = 0;//0普通 1可编辑模式

  @Override
  protected void init() {
    setTitle("荣誉获奖");
    ExtButton button = setRightTitle("编辑");
    // Four columns, with a white decoration of 10 horizontal and 10 vertical span and its
    // last-line option off.
    final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
    final GridItemDecoration divider = new GridItemDecoration.Builder(this)
            .setHorizontalSpan(10)
            .setVerticalSpan(10)
            .setColorResource(R.color.color_white)
            .setShowLastLine(false)
            .build();
    rlv_list.addItemDecoration(divider);
    rlv_list.setLayoutManager(gridLayoutManager);
    pictureListAdapter = new PictureListAdapter(this);
    rlv_list.setAdapter(pictureListAdapter);
    // Only pull-down refresh is used; each pull reruns initData, whose success, fail and error
    // callbacks all call finishRefresh.
    ptr_classic.setEnableLoadMore(false);
    ptr_classic.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
    ptr_classic.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
      }
    });
    button.setOnClickListener(view -> {
      // Selection mode is refused while the grid is empty, because there would be nothing to
      // select.
      if (pictureListAdapter.getItemCount() < 1) {
        showToast("您还没上传过图片");
        return;
      }
      if (model == 0) {
        button.setText("取消");
        upload_pic.setVisibility(View.GONE);
        delete.setVisibility(View.VISIBLE);
        model = 1;
        pictureListAdapter.setShowSelector(true);
      } else {
        button.setText("编辑");
        upload_pic.setVisibility(View.VISIBLE);
        delete.setVisibility(View.GONE);
        model = 0;
        pictureListAdapter.setShowSelector(false);
      }
    });
    initData();
    // Camera capture is configured with isCompressor and isTailor off; successful captures arrive
    // in the listener below.
    takePictureUtils = TakePictureUtils.Builder.from(this)
            .isCompressor(false)
            .isTailor(false)
            .creat();
    takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
      @Override
      public void successful(File file) {
        // The single captured file is wrapped in a list so it goes through the same upload chain
        // as gallery picks.
        List<String> files = new ArrayList<>();
        files.add(file.getPath());
        // Files upload first; flatMap then joins the returned list with StringUtils.listToString
        // and passes it to updateAwardsImg for the current user, and the chain is tied to the
        // activity lifecycle.
        UpdataFileUtil.upLoadObservable("HonoraryAward", files)
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                  @Override
                  public ObservableSource<CommonResult<String>> back(List<String> strings) {
                    return HttpHeper.get().userService().updateAwardsImg(UserRequest.getInstance().getUser().getUserId(), StringUtils.listToString(strings));
                  }
                }).compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, PictureActivity.this) {
                  @Override
                  public void onCallBackSuccess(String s) {
                    // Reloading also leaves selection mode and updates the count in the title.
                    initData();
                    LoadSuccessAndFailDialog.showSuccess(PictureActivity.this, "上传成功");
                  }
                });
      }

      @Override
      public void failed(int type, List<String> paths) {

      }
    });
  }

  @OnClick(R.id.upload_pic)
  protected void SelectPic() {
    showPhotoDialog();
  }

  @OnClick(R.id.delete)
  protected void delete() {
    ArrayList<AwardsImgBean> selectList = pictureListAdapter.getSelectList();
    // Pressing delete with nothing checked does nothing.
    if (selectList.size() < 1) return;
    List<Integer> list = new ArrayList<>();
    for (int i = 0; i < selectList.size(); i++) {
      list.add(selectList.get(i).getId());
    }
    // The selected ids become one JSON array string, e.g. ids 5 and 9 give [5,9].
    JSONArray jsonArray = new JSONArray(list);
    // The count goes into the confirm text, and the delete request runs only when the confirm
    // button is pressed.
    PopupDialog.create(this, null, String.format("确定要删除这%d张照片吗？", selectList.size()), "确定", view -> {
      HttpHeper.get().userService()
              .deleteAwardsImg(UserRequest.getInstance().getUser().getUserId(), jsonArray.toString())
              .compose(getThread())
              .compose(bindToLifecycle())
              .subscribe(new CommonCallBack<String>() {
                @Override
                public void onCallBackSuccess(String s) {
                  // The reload shows the shortened list and resets to normal mode.
                  initData();
                  showToast(s);
                }
              });
    }, "取消", null, true, false, false).show();
  }

  /**
   * 拍照弹出框
   */
  private void showPhotoDialog() {
    DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
      @Override
      public void takePhoto() {
        // Camera results come back through the onActivityResult and onRequestPermissionsResult
        // calls forwarded to takePictureUtils.
        takePictureUtils.getByCarema();
      }

      @Override
      public void chosePhoto() {
        // The gallery path goes through the dispatcher, which opens the picker at once or after
        // the permission is granted.
        PictureActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(PictureActivity.this);
      }
    });
  }

  /**
   * 初始化数据
   */
  final void initData() {
    // Depends on UserRequest holding a user; resetting the mode here means every reload, including
    // after an upload or delete, leaves selection mode.
    int userid = UserRequest.getInstance().getUser().getUserId();
    upload_pic.setVisibility(View.VISIBLE);
    delete.setVisibility(View.GONE);
    model = 0;
    pictureListAdapter.setShowSelector(false);
    HttpHeper.get().userService().getAllAwardsImg(userid)
            .compose(getThread())
            .compose(bindToLifecycle())
            .subscribe(new CommonCallBack<PictureListModel>() {
              @Override
              public void onCallBackSuccess(PictureListModel model) {
                ptr_classic.finishRefresh();
                // A null model or an empty list both clear the adapter and show the empty view;
                // otherwise the count goes in the title, e.g. 3 images give 荣誉获奖（3张).
                if (model == null || model.getImgList().size() == 0) {
                  setTitle("荣誉获奖");
                  pictureListAdapter.addAllItem(new ArrayList<>());
                  empty.setVisibility(View.VISIBLE);
                } else {
                  empty.setVisibility(View.GONE);
                  setTitle(String.format("荣誉获奖（%d张)", model.getImgList().size()));
                  // This cast requires getImgList to hold an ArrayList; any other List type throws
                  // ClassCastException.
                  pictureListAdapter.addAllItem((ArrayList<AwardsImgBean>) model.getImgList());
                }
              }

              @Override
              public void onFail(String msg) {
                super.onFail(msg);
                // On failure the adapter keeps its previous items, but the empty view is shown and
                // the refresh spinner stops.
                empty.setVisibility(View.VISIBLE);
                ptr_classic.finishRefresh();
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                empty.setVisibility(View.VISIBLE);
                ptr_classic.finishRefresh();
              }
            });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes to takePictureUtils first so camera captures are handled; the branch below
    // handles only gallery picks.
    takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
    // 123 matches forResult in onAgreePermission; cancelled picks fail the RESULT_OK check and are
    // ignored.
    if (requestCode == 123 && resultCode == RESULT_OK) {
      List<Uri> mSelected = Matisse.obtainResult(data);
      // only upload the images picked this time
      picPaths.clear();
      for (int i = 0; i < mSelected.size(); i++) {
        // Each picked content Uri is turned into a file path, because the upload works on paths.
        String filePath = FileUtils.getPathByUri(this, mSelected.get(i));
        picPaths.add(filePath);
      }
      UpdataFileUtil.upLoadObservable("HonoraryAward", picPaths)
              .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                @Override
                public ObservableSource<CommonResult<String>> back(List<String> strings) {
                  return HttpHeper.get().userService().updateAwardsImg(UserRequest.getInstance().getUser().getUserId(), StringUtils.listToString(strings));
                }
              }).compose(getThread())
              .compose(bindToLifecycle())
              .subscribe(new CommonCallBack<String>(true, this) {
                @Override
                public void onCallBackSuccess(String s) {
                  initData();
                  LoadSuccessAndFailDialog.showSuccess(PictureActivity.this, "上传成功");
                }
              });
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results go to both takePictureUtils and the dispatcher; the dispatcher acts only on its own
    // request code.
    takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PictureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
  void onAgreePermission() {
    // Images only, at most 9 per pick, with selection counters shown; the capture strategy names
    // the file provider authority used for capture inside the picker.
    Matisse.from(PictureActivity.this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(9)
            .captureStrategy(
                    new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
            .imageEngine(new GlideEngine4())
            .forResult(123);
  }

  @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
  void onDeniedPermission() {
    showToast("读取照片权限获取失败");
  }

  @Override
  public void onBackPressed() {
    // In selection mode, back press leaves that mode instead of closing the screen.
    if (model == 1) {
      upload_pic.setVisibility(View.VISIBLE);
      delete.setVisibility(View.GONE);
      model = 0;
      pictureListAdapter.setShowSelector(false);
    } else {
      super.onBackPressed();
    }
  }
}
