/*
 * Shows the class community feed as a lazily loaded list with a header that holds the user's name,
 * avatar, wall background and new-message tip. onRealLoaded wires up the list, the scroll-driven
 * title styling and pull-to-refresh, then calls refresh. refresh and loadMore fetch pages of 20
 * into the adapter through setData, and the two share the page counter. Delete, like and comment
 * actions come back from the adapter with a data index, and each touches the adapter row at that
 * index plus one because the header takes row zero. A background change goes through a photo
 * dialog to either camera capture or a permission-guarded gallery picker. Both paths end in
 * updateWallpath, which uploads the file and then saves its URL.
 */
package com.milanix.shilixiaoyuanapp.fragment.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;
import com.milanix.shilixiaoyuanapp.activity.community.CommunityNewMessageActivity;
import com.milanix.shilixiaoyuanapp.activity.community.SendCommunityActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.PersonalActivity;
import com.milanix.shilixiaoyuanapp.adapter.community.CommunityAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.model.community.CommunityListModel;
import com.milanix.shilixiaoyuanapp.model.community.CommunityModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.util.picture.GlideEngine4;
import com.milanix.shilixiaoyuanapp.util.picture.TakePictureUtils;
import com.milanix.shilixiaoyuanapp.view.DialogProvider;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.SimpleDividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.SendCommentDialog;
import com.tkk.api.RxEventProcessor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区界面
 */
public class CommunityFragment extends LazyFragment implements CommunityAdapter.CallBack {
    @BindView(R.id.recycer)
    RecyclerView recycer;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.send)
    ImageView send;

    CommunityAdapter adapter;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    List<CommunityModel> communityModelList;
    LinearLayoutManager linearLayoutManager;

    private View headView;
    TextView tv_name;
    ImageView iv_bg;
    ImageView iv_head;
    TextView tv_tip;
    LinearLayout ll_new_tip;
    TextView tv_redPoint;
    private TakePictureUtils takePictureUtils;

    /**
     * Next page to request. refresh resets it to 1 and setData increments it after each successful
     * load, so loadMore asks for the page after the last one received.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a reply shorter than this is taken as the final page.
     */
    private int count = 20;
    /**
     * Adapter row of the post last opened for commenting (data index plus one), or -1 until then;
     * the layout listener scrolls back to it.
     */
    private int position = -1;


    @Override
    protected void onRealLoaded() {
        // Registers this fragment with the event processor; onDestroy unbinds it, so the two calls
        // must stay paired.
        RxEventProcessor.get().bind(this);
        send.setOnClickListener(v -> startActivity(SendCommunityActivity.class));
        linearLayoutManager = new LinearLayoutManager(getContext());
        recycer.setLayoutManager(linearLayoutManager);
        adapter = new CommunityAdapter(communityModelList, getActivity());
        // The single header pushes every post down one row, which is why the callbacks below
        // notify pos + 1.
        initHeadView();
        adapter.addHeaderView(headView);
        adapter.setHeaderNum(1);

        recycer.setAdapter(adapter);
        recycer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once any row past the header is the first visible one, the title bar becomes
                // opaque white with dark text and a dark camera icon, and the host activity is
                // switched to its dark mode.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    ll_title.setBackgroundResource(R.color.color_white);
                    tv_title.setTextColor(getResources().getColor(R.color.color_text_333));
                    // mutate() gives this drawable its own state, so the colour filter does not
                    // tint other uses of the same resource.
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_camera).mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.color_text_333), PorterDuff.Mode.SRC_ATOP);
                    send.setImageDrawable(drawable);
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setThemDark(true);
                    }
                } else if (recyclerView.getChildAt(0) != null) {
                    int[] local = new int[2];
                    recyclerView.getChildAt(0).getLocationInWindow(local);
                    int[] top = new int[2];
                    ll_title.getLocationInWindow(top);

                    // While the header is still first, its window y is compared with the negated
                    // title y minus 150dp. For example, with the title at y 60 and 150dp being
                    // 450px, the bar turns white only once the header top passes above -510;
                    // otherwise it keeps the translucent gradient with white text.
                    if (local[1] < -(top[1] + DisplayUtil.dip2px(getContext(), 150))) {
                        ll_title.setBackgroundResource(R.color.color_white);
                        tv_title.setTextColor(getResources().getColor(R.color.color_text_333));
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_camera).mutate();
                        drawable.setColorFilter(getResources().getColor(R.color.color_text_333), PorterDuff.Mode.SRC_ATOP);
                        send.setImageDrawable(drawable);
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setThemDark(true);
                        }
                    } else {
                        ll_title.setBackgroundResource(R.drawable.shape_40_to_0);
                        tv_title.setTextColor(getResources().getColor(R.color.color_white));
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_camera).mutate();
                        drawable.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
                        send.setImageDrawable(drawable);

                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setThemDark(false);
                        }
                    }
                }
            }
        });

        recycer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A shrinking bottom edge, for example when the keyboard opens for a comment,
                // triggers a scroll back to the commented post; posting the scroll makes it run
                // after the new layout.
                if (bottom < oldBottom) {
                    recycer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.getItemCount() > 0) {
                                // position > 0 skips both the initial -1 and the header row.
                                if (position > 0) {
                                    recycer.smoothScrollToPosition(position);
                                }
                            }
                        }
                    });
                }
            }
        });
        ((SimpleItemAnimator) recycer.getItemAnimator()).setSupportsChangeAnimations(false);//消除动画刷新
        recycer.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        refreshLayout.setOnRefreshListener(this::refresh);
        adapter.setCallBack(this);

        adapter.setOnLoadMoreListener(this::loadMore, recycer);

        // Lets pull-to-refresh start only when the list cannot scroll further up, that is, when
        // the header is fully in view.
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return ViewCompat.canScrollVertically(recycer, -1);
            }
        });

        // Loads the first page as soon as the view is set up.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tv_name stays null until initHeadView has run, so a resume before the lazy load skips
        // this; otherwise the name and avatar are reloaded to pick up profile changes.
        if (tv_name != null) {
            tv_name.setText(UserRequest.getInstance().getUser().getNickName());
            Glide.with(this)
                    .load(UserRequest.getInstance().getUser().getHeadimg())
                    .placeholder(R.mipmap.icon)
                    .error(R.mipmap.icon)
                    .into(iv_head);
        }

    }

    /**
     * 初始化头布局
     */
    private void initHeadView() {

        // Inflates and wires the header only once; the avatar, name and background below are
        // reloaded on every call.
        if (headView == null) {
            headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_community_list, null);
            tv_name = headView.findViewById(R.id.tv_name);
            iv_bg = headView.findViewById(R.id.iv_bg);
            iv_head = headView.findViewById(R.id.iv_head);
            tv_tip = headView.findViewById(R.id.tv_tip);
            tv_redPoint = headView.findViewById(R.id.tv_redPoint);
            ll_new_tip = headView.findViewById(R.id.ll_new_tip);
            ll_new_tip.setOnClickListener(v -> {
                startActivity(CommunityNewMessageActivity.class);
                // Opening the new-message screen clears the tip and red dot locally; the next
                // refresh shows them again if the server still reports a non-zero count.
                tv_tip.setText("");
                tv_tip.setVisibility(View.GONE);
                tv_redPoint.setVisibility(View.GONE);
            });

            //修改背景
            takePictureUtils = TakePictureUtils.Builder.from(this)
                    .isCompressor(false)
                    .isTailor(false)
                    .creat();
            // A captured photo's file path goes straight to the background upload.
            takePictureUtils.setTakeCallBacklistener(new TakePictureUtils.TakePictureListener() {
                @Override
                public void successful(File file) {
                    updateWallpath(file.getPath());
                }

                @Override
                public void failed(int i, List<String> list) {

                }
            });
            iv_bg.setOnClickListener(v -> showPhotoDialog());
        }

        Glide.with(this)
                .load(UserRequest.getInstance().getUser().getHeadimg())
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into(iv_head);

        iv_head.setOnClickListener(v -> startActivity(PersonalActivity.class));
        tv_name.setText(UserRequest.getInstance().getUser().getNickName());

        // The server returns the wall image as a URL string, which Glide loads into the header
        // background.
        HttpHeper.get().communityService()
                .getBackgroundWall()
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String images) {
                        Glide.with(CommunityFragment.this)
                                .load(images)
                                .placeholder(R.color.little_transparent)
                                .error(R.color.little_transparent)
                                .into(iv_bg);
                    }
                });
    }


    /**
     * 刷新
     */
    public void refresh() {
        page = 1;
        // Load-more is turned off while the first page is in flight, so a scroll cannot request a
        // page before the list is replaced.
        adapter.setEnableLoadMore(false);
        HttpHeper.get().communityService()
                .getClassDynamic(UserRequest.getInstance().getUser().getUserId(), 2, count, page, 1)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<CommunityListModel>() {
                    @Override
                    public void onCallBackSuccess(CommunityListModel model) {
                        // The new-message count drives the header tip: for example, 3 shows
                        // "3条新消息" with a red dot, and 0 hides both.
                        if (model.getNewMessageCount() == 0) {
                            tv_tip.setVisibility(View.GONE);
                            tv_redPoint.setVisibility(View.GONE);

                        } else {
                            tv_tip.setText(model.getNewMessageCount() + "条新消息");
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_redPoint.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.setRefreshing(false);
                        // An empty or missing list clears the adapter without going through
                        // setData, so page stays at 1.
                        if (model.getList() != null && model.getList().size() > 0) {
                            setData(true, model.getList());
                        } else {
                            adapter.setNewData(null);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Failures and errors also clear the list and stop the spinner, so a
                        // failed refresh leaves an empty feed.
                        adapter.setNewData(null);
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        adapter.setNewData(null);
                    }
                });
    }

    /**
     * 加載更多
     */
    private void loadMore() {
        // Requests the current page value, which setData advanced after the previous load.
        HttpHeper.get().communityService()
                .getClassDynamic(UserRequest.getInstance().getUser().getUserId(), 2, count, page, 1)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<CommunityListModel>() {
                    @Override
                    public void onCallBackSuccess(CommunityListModel model) {
                        setData(false, model.getList());
                    }

                    @Override
                    public void onFail(String message) {
                        // Only the fail path reports back to the adapter; page is not incremented,
                        // so the next attempt repeats the same page.
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * 分页
     */
    private void setData(boolean isRefresh, List data) {
        // The counter advances on every success, even one that returns no posts.
        page++;

        // A null list is treated as size 0.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A short page ends paging. For example, 12 posts with count 20 calls loadMoreEnd, while
        // exactly 20 calls loadMoreComplete so another load can follow.
        if (size < count) {
            adapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxEventProcessor.get().unBind(this);
    }

    /**
     * A finished send just reloads the first page rather than inserting the new post.
     */
    void onSendFinsh(CommunityModel model) {
        refresh();
    }


    /**
     * 是否删除
     *
     * @param dynamicId
     */
    @Override
    public void delete(int dynamicId, int pos) {
        // Deletion is requested only after the user confirms in the dialog.
        PopupDialog.create(getContext(), null, "是否确定删除", "确定",
                v -> HttpHeper.get().communityService()
                        .delectClassDynamic(1, dynamicId)
                        .compose(getThread())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String s) {
                                LoadSuccessAndFailDialog.showSuccess(getContext(), s);
                                // pos indexes the data list, while the adapter row is pos + 1
                                // because of the header.
                                adapter.getData().remove(pos);
                                adapter.notifyItemRemoved(pos + 1);
                            }

                            @Override
                            public void onFail(String s) {
                                super.onFail(s);
                                LoadSuccessAndFailDialog.showFail(getContext(), s);
                            }
                        }), "取消", null, true, false, false).show();

    }

    @Override
    public void fabulous(int dynamicId, int pos) {
        HttpHeper.get().communityService()
                .fabulous(UserRequest.getInstance().getUser().getUserId(), dynamicId)
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<String>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // On success the post's local like state is updated through changeFabulous
                        // and its row redrawn; the response text is not used.
                        adapter.getData().get(pos).changeFabulous();
                        adapter.notifyItemChanged(pos + 1);
                    }
                });
    }

    @Override
    public void comment(CommunityModel.Comment replyComment, int pos, int i) {
        // Stored as an adapter row so the layout listener can scroll to this post when the list
        // area shrinks.
        position = pos + 1;
        int pid = 0;
        String name = "";
        // With no comment to reply to, pid stays 0 and the hint is just ":"; a reply uses the
        // target comment's id and nick name.
        if (replyComment != null) {
            pid = replyComment.getId();
            name = replyComment.getNickName();
        }

        // Copied to an effectively final local so the anonymous callback can capture it.
        int finalPid = pid;
        SendCommentDialog.creat(new SendCommentDialog.CallBack() {
            @Override
            public void content(String content) {
                // Emoji are filtered out of the text before it is sent.
                String replace = StringUtils.filterEmoji(content);
                HttpHeper.get().communityService()
                        .addClassDynamicComment(UserRequest.getInstance().getUser().getUserId(), adapter.getData().get(pos).getId(),
                                replace, finalPid)
                        .compose(bindToLifecycle())
                        .compose(getThread())
                        .subscribe(new CommonCallBack<CommunityModel.Comment>(true, getContext()) {
                            @Override
                            public void onCallBackSuccess(CommunityModel.Comment comment1) {
                                // The returned comment is given the current user's nick name, then
                                // appended to the post's comment list.
                                comment1.setNickName(UserRequest.getInstance().getUser().getNickName());
                                adapter.getData().get(pos).getComment().add(comment1);
                                adapter.notifyItemChanged(pos + 1);
                            }
                        });
            }
        }).showHint(getFragmentManager(), name + ":");
    }

    /**
     * 底部弹出框
     */
    private void showPhotoDialog() {
        DialogProvider.getPhotoDialog(getContext(), new DialogProvider.TakePicTypeListener() {
            @Override
            public void takePhoto() {
                // Camera path: takePictureUtils delivers the file to the listener set in
                // initHeadView.
                takePictureUtils.getByCarema();
            }

            @Override
            public void chosePhoto() {
                // Gallery path goes through the permission dispatcher, which calls
                // onAgreePermission either directly or after storage read access is granted.
                CommunityFragmentPermissionsDispatcher.onAgreePermissionWithPermissionCheck(CommunityFragment.this);
            }
        });
    }

    /**
     * 上传背景图
     */
    private void updateWallpath(String path) {
        List<String> list = new ArrayList<>();
        list.add(path);
        // Uploads the single file to the "MineCenterBack" folder. When the upload result is
        // emitted, the header shows the first returned URL on the main thread; that URL is then
        // saved as the wall background on the io scheduler, followed by a success dialog.
        UpdataFileUtil.upLoadObservable("MineCenterBack", list)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(new Consumer<CommonResult<List<String>>>() {
                    @Override
                    public void accept(CommonResult<List<String>> listCommonResult) throws Exception {
                        // Runs after the item has passed downstream, so the header image updates
                        // while the save request is made.
                        Glide.with(CommunityFragment.this)
                                .load(listCommonResult.getData().get(0))
                                .placeholder(R.color.little_transparent)
                                .error(R.color.little_transparent)
                                .into(iv_bg);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {

                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> strings) {
                        return HttpHeper.get().communityService().addBackGradeWill(strings.get(0));
                    }
                })
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(getContext(), "上传成功");
                    }
                });
    }


    /**
     * Called once storage read access is held. It opens the picker for one image, allows camera
     * capture through the app's file provider, and returns its result to onActivityResult under
     * request code 456.
     */
    void onAgreePermission() {
        Matisse.from(CommunityFragment.this)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .captureStrategy(new CaptureStrategy(true, "com.milanix.shilixiaoyuanapp.fileprovider"))
                .imageEngine(new GlideEngine4())
                .forResult(456);
    }

    void onDeniedPermission() {
        showToast("读取照片权限获取失败");
    }

    @Override

    protected int getResId() {
        return R.layout.fragment_community;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to takePictureUtils for its own camera requests. Code 456 is the
        // picker opened in onAgreePermission, and its first chosen URI is resolved to a file path
        // for upload.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            List<Uri> uri = Matisse.obtainResult(data);
            String path = FileUtils.getPathByUri(getContext(), uri.get(0));
            updateWallpath(path);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission result is passed both to takePictureUtils and to the dispatcher, which
        // acts only on its own code 6.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommunityFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
