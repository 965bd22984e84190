/*
 * Shows the teacher's personal page and lets the user change its background picture. On first load
 * it draws the cached user from `UserRequest`, builds the picture helper, and sends two requests:
 * one decides whether the wage tip shows, and the other copies fresh profile fields into the
 * shared user before redrawing. Clicks pass through `onViewClicked`, which either opens another
 * screen or starts the background flow. That flow goes through the bottom dialog to either the
 * camera helper or the permission-checked Matisse album. Both paths end in `updataWallPath`, which
 * uploads the file, saves its returned address on the server and reloads the image. Activity and
 * permission results are forwarded to both the picture helper and the dispatcher.
 */
package com.milanix.shilixiaoyuanapp.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.exam.ExamActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.EditPersonalityActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.MyCollectionsActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.MyFileActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.MyWagesActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.PersonalActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.SettingActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.model.UserEntity;
import com.milanix.shilixiaoyuanapp.model.mine.UserDetailInfoModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.click.AntiShake;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.ButtomDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TeacherMyFragment extends LazyFragment {
    /**
     * The view fields are assigned by `TeacherMyFragment_ViewBinding` and set back to null by its
     * `unbind`, so code that may run outside that window has to check them first.
     */
    CircleImageView mineIcon;
    TextView mineNickname;
    TextView minePersonalized;
    ImageView iv_mainbg;     //主界面头像背景图
    LinearLayout ll_wage_tip;
    /**
     * Created in `onRealLoaded`; the click, activity-result and permission-result handlers all use
     * it, so they rely on that load having run first.
     */
    private TakePictureUtils takePictureUtils;
    /**
     * A local reference to the shared user, re-read on load, on resume and after the profile
     * fetch; `setUserInfoView` draws only from this field.
     */
    UserEntity user;

    @Override
    protected int getResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onRealLoaded() {
        // Drawing the cached user first fills the page before either network call returns.
        user = UserRequest.getInstance().getUser();
        setUserInfoView();
        //初始化图片选择Util类
        takePictureUtils = TakePictureUtils.Builder.from(this).isTailor(true)
                .creat();
        //是否显示工资单开通提示
        HttpHeper.get().userService().toAccount(UserRequest.getInstance().getUser().getUserId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Integer>() {
                    @Override
                    public void onCallBackSuccess(Integer data) {
                        // Only the value 1 shows the tip; any other value hides it, and INVISIBLE
                        // keeps its space in the layout.
                        if (data== 1) {
                            ll_wage_tip.setVisibility(View.VISIBLE);
                        }else{
                            ll_wage_tip.setVisibility(View.INVISIBLE);
                        }
                    }
                });
        //获取用户信息
        HttpHeper.get().userService().getUserInfo(UserRequest.getInstance().getUser().getUserId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<UserDetailInfoModel>() {
                    @Override
                    public void onCallBackSuccess(UserDetailInfoModel data) {
                        // Only these five fields are copied onto the shared user, so fields the
                        // response does not carry (such as id and sex) keep their cached values;
                        // `upDataUser` is called only after all five are set.
                        UserRequest.getInstance().getUser().setPersonalized(data.getUser().getPersonalized());
                        UserRequest.getInstance().getUser().setWallpath(data.getUser().getWallpath());
                        UserRequest.getInstance().getUser().setNickName(data.getUser().getNickName());
                        UserRequest.getInstance().getUser().setHeadimg(data.getUser().getHeadImg());
                        UserRequest.getInstance().getUser().setCnname(data.getUser().getCnname());
                        UserRequest.getInstance().upDataUser();
                        // Re-read so the redraw uses the object that was just updated.
                        user = UserRequest.getInstance().getUser();
                        setUserInfoView();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume shows any change made to the shared user while another screen
        // was on top.
        user = UserRequest.getInstance().getUser();
        setUserInfoView();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onViewClicked(View view) {
        // When `AntiShake` reports a repeat click on the same view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.main_personality:
                String personalized = user.getPersonalized();
                Intent intent = new Intent(getContext(), EditPersonalityActivity.class);
                // A null signature is sent as an empty string so the editor always receives a
                // non-null extra.
                intent.putExtra("personalized", personalized == null ? "" : personalized);
                startActivity(intent);
                break;
            case R.id.mine_backgrand:
                // The listener is set before the dialog opens so that a successful camera or album
                // pick lands in `updataWallPath`; a failed pick is ignored.
                takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
                    @Override
                    public void successful(File outputFile) {
                        updataWallPath(outputFile.getPath());
                    }

                    @Override
                    public void failed(int type, List<String> permissions) {
                    }
                });
                showPhotoDialog();
                break;
            case R.id.main_salay:
                startActivity(MyWagesActivity.class);
                // The server is told the tip was read only while it is visible; hiding it first
                // means later clicks skip this call, and both the result and any error are
                // ignored.
                if (ll_wage_tip.getVisibility()==View.VISIBLE) {
                    ll_wage_tip.setVisibility(View.INVISIBLE);
                    HttpHeper.get().userService().toAccountRead(UserRequest.getInstance().getUser().getUserId())
                            .compose(getThread()).compose(bindToLifecycle())
                            .subscribe(result -> {
                            }, throwable -> {
                            });
                }
                break;
            case R.id.mine_file:
                startActivity(MyFileActivity.class);
                break;
            case R.id.mine_Collection:
                startActivity(MyCollectionsActivity.class);
                break;
            case R.id.main_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.btn_test:
                startActivity(new Intent(getActivity(), ExamActivity.class));
                break;
            case R.id.mine_icon:
                startActivity(PersonalActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 设置个人信息界面
     */
    private void setUserInfoView() {
        // Returns early when the views are not bound yet, or have been unbound, and when no user
        // is cached.
        if (mineNickname == null) {
            return;
        }
        if (user == null) {
            return;
        }
        mineNickname.setText(user.getNickName());
        //主界面头像背景图
        Glide.with(this)
                .load(user.getWallpath())
                .error(R.color.little_transparent)
                .placeholder(R.color.little_transparent).into(iv_mainbg);
        minePersonalized.setText(user.getPersonalized());


        // A sex value of 1 uses the boy placeholder; any other value, including unset, uses the
        // girl one.
        if (user.getSex() == 1) {
            Glide.with(this)
                    .load(user.getHeadimg())
                    .error(R.mipmap.boys)
                    .placeholder(R.mipmap.boys).into(mineIcon);
        } else {
            Glide.with(this)
                    .load(user.getHeadimg())
                    .error(R.mipmap.girls)
                    .placeholder(R.mipmap.girls).into(mineIcon);
        }

    }

    private void showPhotoDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(
                R.layout.buttom_dialog_item, null);
        ButtomDialog dialog = new ButtomDialog(getContext(), dialogView);
        TextView mine_background_from_Album = dialogView.findViewById(R.id.mine_background_from_Album);
        TextView mine_background_from_camare = dialogView.findViewById(R.id.mine_background_from_camare);
        TextView mine_background_dialog_close = dialogView.findViewById(R.id.mine_background_dialog_close);
        // The album path goes through the permission dispatcher, while the camera path calls the
        // helper directly; the dialog closes right after either tap, whatever the permission
        // outcome.
        mine_background_from_Album.setOnClickListener(v -> {
            //读取存储权限获取
            TeacherMyFragmentPermissionsDispatcher.onAgreePermissionWithPermissionCheck(TeacherMyFragment.this);
            dialog.dismiss();
        });
        mine_background_from_camare.setOnClickListener(v -> {
            takePictureUtils.getByCarema();
            dialog.dismiss();
        });
        mine_background_dialog_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Uploads one file under the "MineCenterBack" key. On the main thread, the first returned
     * address is stored in the local user. On an io thread, the same address is written to the
     * shared user and sent to `updateWallImg`. On success, `upDataUser` is called, the background
     * reloads from the stored address and the server's message is shown.
     */
    private void updataWallPath(String filePath) {
        List<String> list = new ArrayList<>();
        list.add(filePath);
        UpdataFileUtil.upLoadObservable("MineCenterBack",list)
                .observeOn(AndroidSchedulers.mainThread()).doAfterNext(new Consumer<CommonResult<List<String>>>() {
            @Override
            public void accept(CommonResult<List<String>> listCommonResult) throws Exception {
                // Index 0 matches the single path placed in the upload list.
                user.setWallpath(listCommonResult.getData().get(0));
            }
        })
                .observeOn(Schedulers.io())
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> data) {
                        UserRequest.getInstance().getUser().setWallpath(data.get(0));
                        return HttpHeper.get().userService()
                                .updateWallImg(UserRequest.getInstance().getUser().getUserId(),data.get(0));
                    }
                }).compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<String>() {
            @Override
            public void onCallBackSuccess(String data) {
                UserRequest.getInstance().upDataUser();
                Glide.with(TeacherMyFragment.this)
                        .load(user.getWallpath())
                        .error(R.color.little_transparent)
                        .placeholder(R.color.little_transparent)
                        .into(iv_mainbg);
                LoadSuccessAndFailDialog.showSuccess(getContext(),data);
            }
        });
    }

    /**
     * Reached from the dispatcher once storage read permission is held. It opens the picker for a
     * single image, and the chosen Uri comes back in `onActivityResult` under
     * `REQUEST_CODE_CHOOSE`.
     */
    void onAgreePermission() {
        Matisse.from(TeacherMyFragment.this)
                .choose(MimeType.ofImage())
                .countable(false)//不显示选择序号
                .maxSelectable(1)//最大选择数量
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))//适配Android7.0文件权限
                .imageEngine(new GlideEngine4())//图片加载引擎
                .forResult(REQUEST_CODE_CHOOSE);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    /**
     * Shared by `forResult` in `onAgreePermission` and the switch in `onActivityResult`; the two
     * must stay equal.
     */
    private static final int REQUEST_CODE_CHOOSE = 456;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picture helper first, so camera results reach it; after that,
        // only the Matisse request code is handled here.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                if (Activity.RESULT_OK == resultCode) {
                    // Taking the first Uri is enough, because `maxSelectable(1)` allows only one
                    // pick.
                    List<Uri> uris = Matisse.obtainResult(data);
                    updataWallPath(FileUtils.getPathByUri(getContext(),uris.get(0)));
                    break;
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both receive every result; the dispatcher reacts only to its own request code.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TeacherMyFragmentPermissionsDispatcher.onRequestPermissionsResult(TeacherMyFragment.this, requestCode, grantResults);
    }
}
