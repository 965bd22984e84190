/*
 * Shows a user's profile page: wallpaper, avatar, nickname, class details, a like counter, and two
 * three-column grids of award and community pictures. The profile shown is the one whose id
 * arrives in the intent, defaulting to the signed-in user, and most edit actions only run when
 * that id equals the signed-in user's id. Each onResume refetches the like count and the profile
 * detail, stores the detail in data, then draws it through initView, which fills both grids.
 * Avatar changes start from a photo dialog: camera shots come back through the picture helper's
 * callback, gallery picks through onActivityResult after the dispatcher checks storage permission,
 * and both paths upload the file, send the returned URL to the server and refresh the avatar.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.community.SendCommunityActivity;
import com.milanix.shilixiaoyuanapp.adapter.mine.CommPictureListAdapter;
import com.milanix.shilixiaoyuanapp.adapter.mine.PictureListAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.UserEntity;
import com.milanix.shilixiaoyuanapp.model.mine.AwardsImgBean;
import com.milanix.shilixiaoyuanapp.model.mine.UserDetailInfoModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.QRCodeUtil;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.GridItemDecoration;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityInfo(isShowActionBar = false, layout = R.layout.activity_personal)
public class PersonalActivity extends BaseActivity {

    @BindView(R.id.main_personality)
    LinearLayout mainPersonality;
    @BindView(R.id.like_buttom)
    LinearLayout likeButtom;
    /**
     * 能力
     **/
    @BindView(R.id.minePersonalized)
    TextView minePersonalized;
    @BindView(R.id.editing_materials)
    Button editingMaterials;
    /**
     * 班级类别
     **/
    @BindView(R.id.className)
    TextView className;
    /**
     * 职位
     **/
    @BindView(R.id.classPost)
    TextView classPost;
    /**
     * 学校
     **/
    @BindView(R.id.classSchool)
    TextView classSchool;
    @BindView(R.id.like_number)
    TextView likeNumber;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * 接受数据
     **/
    private UserDetailInfoModel data;

    /**
     * User id of the profile being shown, compared with the signed-in user's id in almost every
     * handler to decide between owner behaviour and visitor behaviour.
     */
    private int id;
    /**
     * Like count last read from the server. toParise shows count + 1 after a successful like but
     * never stores it, so the text only moves past count + 1 after the next onResume refetch.
     */
    private int count;
    @BindView(R.id.backUp)
    ImageView backUp;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.PrizeWinning)
    TextView PrizeWinning;
    @BindView(R.id.iv_write)
    ImageView iv_write;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.tv_code_name)
    TextView tv_code_name;
    @BindView(R.id.tv_code_position)
    TextView tv_code_position;
    @BindView(R.id.qcCode)
    ImageView qcCode;
    @BindView(R.id.code_head)
    CircleImageView code_head;
    @BindView(R.id.iv_code)
    ImageView iv_code;

    @BindView(R.id.rlv_horPicList)
    RecyclerView rlv_horPicList;
    @BindView(R.id.imageGroupWinning)
    RelativeLayout imageGroupWinning;
    @BindView(R.id.upDateImageWinning)
    Button upDateImageWinning;
    @BindView(R.id.PrizeWinningText)
    TextView PrizeWinningText;

    @BindView(R.id.rlv_commPicList)
    RecyclerView rlv_commPicList;
    @BindView(R.id.imageGroupCommunity)
    RelativeLayout imageGroupCommunity;
    @BindView(R.id.CommunityImages)
    TextView CommunityImages;
    @BindView(R.id.mineIcon)
    CircleImageView mineIcon;
    @BindView(R.id.mineNickname)
    TextView mineNickname;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    private PictureListAdapter pictureListAdapter;
    private CommPictureListAdapter commPictureListAdapter;
    /**
     * Camera helper; its result arrives through the listener set in init, and it also needs every
     * activity result and permission result forwarded to it.
     */
    private TakePictureUtils takePictureUtils;
    /**
     * 图片存储路径
     */
    ArrayList<String> picPaths = new ArrayList<>();

    @Override
    protected void init() {
        // Lets the page draw under a translucent status bar with light icons, which the scroll
        // listener later switches to dark.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        /**接受传值**/
        id = getIntent().getIntExtra("id", UserRequest.getInstance().getUser().getUserId());
        // On another user's profile the personality row is disabled, so its click handler never
        // fires, and the edit button and write icon are hidden.
        if (id != UserRequest.getInstance().getUser().getUserId()) {
            /**不可点击**/
            mainPersonality.setEnabled(false);
            /**状态**/
            editingMaterials.setVisibility(View.GONE);
            iv_write.setVisibility(View.GONE);
        } else {
            /**可点击**/
            mainPersonality.setEnabled(true);
            /**状态**/
            editingMaterials.setVisibility(View.VISIBLE);
            iv_write.setVisibility(View.VISIBLE);
        }

        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two lists; the item decoration is shared by both lists.
        GridLayoutManager LayoutManager = new GridLayoutManager(this, 3);
        GridLayoutManager LayoutManager2 = new GridLayoutManager(this, 3);
        GridItemDecoration decor = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_15)
                .setVerticalSpan(R.dimen.dp_15)
                .setColorResource(R.color.color_white)
                .setShowLastLine(false)
                .build();
        rlv_horPicList.addItemDecoration(decor);
        rlv_horPicList.setLayoutManager(LayoutManager);
        pictureListAdapter = new PictureListAdapter(this);
        rlv_horPicList.setAdapter(pictureListAdapter);

        commPictureListAdapter = new CommPictureListAdapter(this);
        rlv_commPicList.addItemDecoration(decor);
        rlv_commPicList.setLayoutManager(LayoutManager2);
        rlv_commPicList.setAdapter(commPictureListAdapter);

        // Built with isTailor(true); the resulting file is delivered to successful() below.
        takePictureUtils = TakePictureUtils.Builder.from(this).isTailor(true).creat();
        takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
            @Override
            public void successful(File imageFile) {

                // The path is appended, so picPaths must be emptied before each pick (toPic does
                // this) for index 0 to be the new photo.
                picPaths.add(imageFile.getPath());
                // Uploads the file, then chains to updateHeadImg with the first returned URL. The
                // cached user's head image is set before the server confirms, so a failed update
                // still leaves the new URL in the cache.
                UpdataFileUtil.upLoadObservable("MineCenterHead", picPaths)
                        .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                            @Override
                            public ObservableSource<CommonResult<String>> back(final List<String> uploadImgUrl) {
                                UserRequest.getInstance().getUser().setHeadimg(uploadImgUrl.get(0));
                                return HttpHeper.get().userService().updateHeadImg(UserRequest.getInstance().getUser().getUserId(), uploadImgUrl.get(0));
                            }
                        })
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String response) {

                                // Shows the local file at picPaths.get(0), not the uploaded URL,
                                // then reloads the user from the server.
                                Glide.with(PersonalActivity.this).load(picPaths.get(0))
                                        .placeholder(R.color.colorEEE)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.color.colorEEE)
                                        .dontAnimate()
                                        .into(mineIcon);

                                UserRequest.getInstance().upDataUser();
                                LoadSuccessAndFailDialog.showSuccess(PersonalActivity.this, "头像更改成功");
                            }

                        });

            }

            @Override
            public void failed(int errorCode, List<String> errorMsg) {

            }
        });

        // Runs on every scroll event. Past 200dp of scroll (600 px at a density of 3.0) the bar
        // turns white, the status bar turns dark, and the back and QR icons are tinted dark grey.
        // Below that point the gradient bar and untinted icons come back.
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > DisplayUtil.dip2px(PersonalActivity.this, 200)) {
                    StatusBarUtil.setStatusBarDarkTheme(PersonalActivity.this, true);
                    // mutate() gives this drawable its own state, so the colour filter does not
                    // carry over to other drawables loaded from the same resource.
                    Drawable backUpDraw = getResources().getDrawable(R.drawable.back).mutate();
                    backUpDraw.setColorFilter(getResources().getColor(R.color.color_text_333), PorterDuff.Mode.SRC_ATOP);
                    backUp.setImageDrawable(backUpDraw);

                    Drawable qcCodeDraw = getResources().getDrawable(R.drawable.qr_code).mutate();
                    qcCodeDraw.setColorFilter(getResources().getColor(R.color.color_text_333), PorterDuff.Mode.SRC_ATOP);
                    qcCode.setImageDrawable(qcCodeDraw);

                    ll_bar.setBackgroundResource(R.color.color_white);
                } else {
                    StatusBarUtil.setStatusBarDarkTheme(PersonalActivity.this, false);
                    ll_bar.setBackgroundResource(R.drawable.shape_40_to_0);
                    backUp.setImageResource(R.drawable.back);
                    qcCode.setImageResource(R.drawable.qr_code);
                }
            }
        });
    }

    /**
     * Sends two independent requests whose replies can arrive in either order; both are bound to
     * the activity lifecycle.
     */
    private void initHttp() {
        HttpHeper.get().userService()
                .getCountParise(id)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<Object>()
                {
                    @Override
                    public void onCallBackSuccess(Object response)
                    {
                        try
                        {
                            // The reply is read back as JSON text from toString(). A missing
                            // "count" gives 0, and a parse failure leaves the previous count and
                            // text in place.
                            JSONObject jsonObject = new JSONObject(response.toString());
                            count = jsonObject.optInt("count", 0);
                            likeNumber.setText(count + "");
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

        // The profile detail request; its reply is stored in data, which showCode,
        // changePersonality, goToPicture and goToCommPic all need before they do anything.
        HttpHeper.get().userService()
                .getUserInfo(id)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<UserDetailInfoModel>(true, this)
                {
                    @Override
                    public void onCallBackSuccess(UserDetailInfoModel response)
                    {
                        //保存接受的数据
                        data = response;
                        //初始化布局
                        initView();
                    }
                });
    }

    /**
     * Draws the profile from data; does nothing until the first detail reply has arrived.
     */
    private void initView() {
        if (data == null) {
            return;
        }

        Glide.with(this).load(data.getUser().getWallpath())
                .placeholder(R.color.colorEEE)
                .error(R.color.colorEEE)
                .into(iv_bg);

        // On the owner's own profile, copies the server's wallpaper, avatar, nickname and
        // personalized text into the cached signed-in user, so the quick fill in onResume shows
        // them next time.
        if (id == UserRequest.getInstance().getUser().getUserId()) {
            UserEntity mUser = UserRequest.getInstance().getUser();
            mUser.setWallpath(data.getUser().getWallpath());
            mUser.setHeadimg(data.getUser().getHeadImg());
            mUser.setNickName(data.getUser().getNickName());
            mUser.setPersonalized(data.getUser().getPersonalized());
            UserRequest.getInstance().setUser(mUser);
        }

        // The placeholder image is chosen from the signed-in user's sex value: 1 selects the boys
        // image and any other value selects the girls image.
        if (UserRequest.getInstance().getUser().getSex() == 1) {
            Glide.with(PersonalActivity.this).load(data.getUser().getHeadImg()).placeholder(R.mipmap.boys).error(R.mipmap.boys).into(mineIcon);
        } else {
            Glide.with(PersonalActivity.this).load(data.getUser().getHeadImg()).placeholder(R.mipmap.girls).error(R.mipmap.girls).into(mineIcon);
        }


        /**名字**/
        mineNickname.setText(data.getUser().getNickName() + "");

        /**能力**/
        minePersonalized.setText(data.getUser().getPersonalized() + "");
        /**班级名称cnname**/
        className.setText(data.getUser().getCnname() + "");
        /**班级名称职务**/
        classPost.setText(data.getUser().getPosition() + "");
        /**班级名称学校**/
        classSchool.setText(data.getUser().getClassesStr() + "");
        // The counts use the full list sizes, while the grids show at most six items. With 9
        // awards, the title says 9 and the grid shows 6.
        PrizeWinning.setText(String.format("荣誉获奖（%d张)", data.getAwardsImg().size()));
        CommunityImages.setText(String.format("社区图片（%d张)", data.getCommunityImg().size()));

        initHorPicList();

        initCommPicList();
    }

    /**
     * Fills the award grid with at most the first six items. An empty list shows the upload
     * placeholder group instead. The cast needs getAwardsImg to return an ArrayList, or it throws
     * ClassCastException.
     */
    private void initHorPicList() {
        ArrayList<AwardsImgBean> list = (ArrayList<AwardsImgBean>) data.getAwardsImg();
        if (list.size()>6){
            // Copies the sublist so that later changes to list stay independent of the model's
            // list.
            list = new ArrayList<>(list.subList(0, 6));
        }
        if (list.size() < 1) {
            rlv_horPicList.setVisibility(View.GONE);
            imageGroupWinning.setVisibility(View.VISIBLE);
        } else {
            rlv_horPicList.setVisibility(View.VISIBLE);
            imageGroupWinning.setVisibility(View.GONE);
            pictureListAdapter.addAllItem(list);
        }

        // Visitors get no upload placeholder, no header icons beside the two titles, and no QR
        // button.
        if (id != UserRequest.getInstance().getUser().getUserId()) {
            imageGroupWinning.setVisibility(View.GONE);
            CommunityImages.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            PrizeWinning.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            qcCode.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as the award grid, applied to the community image URLs: a cap of six, a
     * placeholder when the list is empty, and the placeholder hidden for visitors.
     */
    private void initCommPicList() {
        ArrayList<String> commList = (ArrayList<String>) data.getCommunityImg();
        if (commList.size()>6){
            commList = new ArrayList<>(commList.subList(0,6));
        }

        if (commList.size() < 1) {
            rlv_commPicList.setVisibility(View.GONE);
            imageGroupCommunity.setVisibility(View.VISIBLE);
        } else {
            rlv_commPicList.setVisibility(View.VISIBLE);
            imageGroupCommunity.setVisibility(View.GONE);
            commPictureListAdapter.addAllItem(commList);
        }

        if (id != UserRequest.getInstance().getUser().getUserId()) {
            imageGroupCommunity.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞次数
     **/
    @OnClick(R.id.like_buttom)
    protected void toParise()
    {
        Log.e("toParise11", String.valueOf(id));
        // A visitor sends a like from the signed-in user to this profile. The owner's own tap
        // opens the like list instead.
        if (id != UserRequest.getInstance().getUser().getUserId())
        {
            HttpHeper.get().userService()
                    .toParise(UserRequest.getInstance().getUser().getUserId(), id)
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>()
                    {
                        @Override
                        public void onCallBackSuccess(String response)
                        {
                            LoadSuccessAndFailDialog.showSuccess(PersonalActivity.this, response);
                            // Shows count + 1 but does not change count itself.
                            likeNumber.setText(count + 1 + "");
                        }

                        @Override
                        public void onFail(String errorMsg)
                        {
                            super.onFail(errorMsg);
                            // Calls the base failure handling first, then shows the message in a
                            // failure dialog.
                            LoadSuccessAndFailDialog.showFail(PersonalActivity.this, errorMsg);
                        }
                    });
        } else
        {
            startActivity(PariseActivity.class);
        }
    }

    @OnClick(R.id.editing_materials)
    protected void toPic() {
        // Only the owner can change the avatar. Clearing picPaths here keeps index 0 as the new
        // photo and lets the gallery picker allow one selection.
        if (id != UserRequest.getInstance().getUser().getUserId()) {
            return;
        }
        picPaths.clear();
        showPhotoDialog();
    }

    /**
     * Opens the QR overlay for the owner only, and only after the profile detail has loaded.
     */
    @OnClick(R.id.qcCode)
    void showCode() {
        if (id != UserRequest.getInstance().getUser().getUserId()) {
            return;
        }
        if (data == null) {
            return;
        }

        rl_code.setVisibility(View.VISIBLE);

        if (UserRequest.getInstance().getUser().getSex() == 1) {
            Glide.with(PersonalActivity.this).load(data.getUser().getHeadImg()).placeholder(R.mipmap.boys).error(R.mipmap.boys).into(code_head);
        } else {
            Glide.with(PersonalActivity.this).load(data.getUser().getHeadImg()).placeholder(R.mipmap.girls).error(R.mipmap.girls).into(code_head);
        }

        tv_code_name.setText(data.getUser().getCnname() + "");
        tv_code_position.setText(data.getUser().getPosition() + "");
        // The QR content is cnname followed directly by position, with no separator, drawn as a
        // 400 by 400 bitmap.
        Bitmap bitmap = QRCodeUtil.generateBitmap(data.getUser().getCnname() + data.getUser().getPosition(), 400, 400);
        iv_code.setImageBitmap(bitmap);
    }

    @OnClick(R.id.hind_code)
    void hideCode() {
        rl_code.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The back key closes an open QR overlay first; only a second press leaves the page.
        if (rl_code.getVisibility() == View.VISIBLE) {
            rl_code.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**编辑资料**/
    @OnClick(R.id.main_personality)
    protected void toEditInfo()
    {
        // No owner check is needed here, because init disables this row on other users' profiles.
        startActivity(EditUserInfomationActivity.class);
    }

    /**
     * 去修改个人能力资料
     **/
    @OnClick(R.id.change_personality)
    protected void changePersonality() {
        if (id != UserRequest.getInstance().getUser().getUserId()) {
            return;
        }
        if (data == null) {
            return;
        }
        String title = data.getUser().getPersonalized();
        Intent intent = new Intent(this, EditPersonalityActivity.class);
        // A null personalized text is passed on as an empty string.
        intent.putExtra("personalized", title == null ? "" : title);
        startActivity(intent);
    }

    /**
     * 返回上一界面
     **/
    @OnClick(R.id.backUp)
    protected void back() {
        onBackPressed();
    }

    /**
     * 跳转到荣誉获奖图片
     ***/
    @OnClick(R.id.upDateImageWinning)
    protected void goToPicture() {
        if (id != UserRequest.getInstance().getUser().getUserId()) {
            return;
        }
        if (data == null) {
            return;
        }
        startActivity(PictureActivity.class);
    }

    /**
     * 去发社区
     * */
    @OnClick(R.id.toCommunity)
    void goToSq(){
        // Unlike the other navigation handlers, this one runs without an owner check or a
        // loaded-data check.
        startActivity(SendCommunityActivity.class);
    }

    /*跳转到社区圈子*/
    @OnClick(R.id.toCommPic)
    protected void goToCommPic() {
        if (id != UserRequest.getInstance().getUser().getUserId()) {
            return;
        }
        if (data == null) {
            return;
        }
        Intent intent = new Intent(this, CommPictureActivity.class);
        // Passes the full community list, not the six-item slice shown in the grid. It relies on
        // the same ArrayList cast as initCommPicList.
        intent.putStringArrayListExtra("CommunityImg", (ArrayList<String>) data.getCommunityImg());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For the owner, fills the header from the cached user right away, so edits made on other
        // screens show before the network replies. The detail reply later overwrites these values.
        // Because onResume also follows init, this fetch doubles as the first load.
        if (mineIcon != null && id == UserRequest.getInstance().getUser().getUserId()){
            Glide.with(this).load(UserRequest.getInstance().getUser().getHeadimg()).into(mineIcon);
            /**名字**/
            mineNickname.setText(UserRequest.getInstance().getUser().getNickName() + "");
            /**能力**/
            minePersonalized.setText(UserRequest.getInstance().getUser().getPersonalized() + "");
        }
        initHttp();
    }

    /**
     * 显示选择头像弹框
     */
    private void showPhotoDialog() {
        // Camera goes straight to the picture helper. Gallery first passes through the storage
        // permission check, which leads to onAgreePermission.
        DialogProvider.getPhotoDialog(this, new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                PersonalActivityPermissionsDispatcher.onAgreePermissionWithPermissionCheck(PersonalActivity.this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the camera helper first. Only request 123, the code used by
        // onAgreePermission, with RESULT_OK is then handled as a gallery pick.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<Uri> list = Matisse.obtainResult(data);
            for (int i = 0; i < list.size(); i++) {
                // Converts each picked Uri to a file path. With maxSelectable at 1 the list
                // normally holds a single entry.
                String path = FileUtils.getPathByUri(this, list.get(i));
                picPaths.add(path);
            }
            // Same upload-then-update chain as the camera path: the cached user's head image is
            // set to the first returned URL before the server confirms.
            UpdataFileUtil.upLoadObservable("MineCenterHead", picPaths)
                    .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                        @Override
                        public ObservableSource<CommonResult<String>> back(final List<String> uploadImgUrl) {
                            UserRequest.getInstance().getUser().setHeadimg(uploadImgUrl.get(0));
                            return HttpHeper.get().userService().updateHeadImg(UserRequest.getInstance().getUser().getUserId(), uploadImgUrl.get(0));
                        }
                    })
                    .compose(getThread())
                    .compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<String>() {
                        @Override
                        public void onCallBackSuccess(String response) {

                            Glide.with(PersonalActivity.this).load(picPaths.get(0))
                                    .placeholder(R.color.colorEEE)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.color.colorEEE)
                                    .dontAnimate()
                                    .into(mineIcon);

                            UserRequest.getInstance().upDataUser();
                            LoadSuccessAndFailDialog.showSuccess(PersonalActivity.this, "头像更改成功");
                        }

                    });

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the camera helper and the dispatcher receive every permission result; the
        // dispatcher only acts on its own request code.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PersonalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    /**
     * Opens the image picker with request code 123. The selection limit is 1 - picPaths.size(), so
     * 1 after toPic has cleared the list. A capture entry in the picker saves files through the
     * app's file provider authority.
     */
    void onAgreePermission() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1 - picPaths.size())
                .captureStrategy(
                        new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(123);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }
}
