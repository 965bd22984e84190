/*
 * Shows one class's score summary. The fragment reads the class list, name and id from its
 * arguments, requests that class's data from the tool service, and fills text fields, progress
 * bars, a star rating and up to four honor bars from the returned model. Picking another class in
 * the two-level picker updates classId and runs refresh again; when the host is
 * ClassMagnifierActivity, the new id and label are also passed to it. The StateLayout shows a
 * loading view during each request, and its reload listener calls refresh. After each successful
 * load, a scroll listener moves ll_anim by the scroll offset.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.classmagnifier;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.homepage.ClassMagnifierActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.RxFragment;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.ClassHonor;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.ClassInfoModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SelectClassModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.ReboundScrollView;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.RulerDialogUtil;
import com.milanix.shilixiaoyuanapp.view.progress.DegreeProgressBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassMagnifierFragment extends RxFragment {

    @BindView(R.id.tv_class_name)
    TextView tvClassName;

    @BindView(R.id.iv_triangle)
    ImageView iv_triangle;

    @BindView(R.id.scrollView)
    ReboundScrollView scrollView;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.custom_progress_bar)
    DegreeProgressBar custom_progress_bar;
    @BindView(R.id.tv_addScore)
    TextView tv_addScore;
    @BindView(R.id.progress_1)
    ProgressBar progress_1;
    @BindView(R.id.progress_2)
    ProgressBar progress_2;
    @BindView(R.id.progress_4)
    ProgressBar progress_4;
    @BindView(R.id.tv_horNum)
    TextView tv_horNum;
    @BindView(R.id.progress_5)
    RatingBar progress_5;

    @BindView(R.id.tv_6_info)
    TextView tv_6_info;
    @BindView(R.id.tv_7_info)
    TextView tv_7_info;
    @BindView(R.id.tv_py)
    TextView tv_py;
    @BindView(R.id.tv_jy)
    TextView tv_jy;
    @BindView(R.id.tv_sys)
    TextView tv_sys;
    @BindView(R.id.ll_anim)
    LinearLayout ll_anim;
    @BindView(R.id.iv_gz_1)
    ImageView iv_gz_1;
    @BindView(R.id.iv_gz_2)
    ImageView iv_gz_2;

    @BindView(R.id.ll_h)
    LinearLayout ll_h;

    /**
     * The three lists are index-aligned: entry i of lls, vhs and tvhs together form honor row i.
     * Because each list has four entries, at most four honors can appear.
     */
    @BindViews({R.id.l_h1, R.id.l_h2, R.id.l_h3, R.id.l_h4})
    List<LinearLayout> lls;

    @BindViews({R.id.v_h1, R.id.v_h2, R.id.v_h3, R.id.v_h4})
    List<View> vhs;

    @BindViews({R.id.tv_h1, R.id.tv_h2, R.id.tv_h3, R.id.tv_h4})
    List<TextView> tvhs;
    @BindView(R.id.v_line)
    View v_line;
    /**
     * classId starts as the argument value and is replaced whenever a class is picked. Every
     * refresh queries with the current value.
     */
    private int classId;
    private String className;
    Unbinder unbinder;

    /**
     * The class list is stored through a Serializable cast, so the passed List must implement
     * Serializable (ArrayList does). Otherwise the cast throws ClassCastException.
     */
    public static ClassMagnifierFragment getInstance(List<SelectClassModel> classModels, String className, int classId) {
        ClassMagnifierFragment fragment = new ClassMagnifierFragment();
        Bundle bundle = new Bundle();
        bundle.putString("className", className);
        bundle.putInt("classId", classId);
        bundle.putSerializable("class", (Serializable) classModels);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_class_magnifier, container, false);
        // The Unbinder is kept so that onDestroyView can release every bound view reference.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    List<SelectClassModel> classModels;

    /**
     * Arguments must already be set, as getInstance does; otherwise getArguments() returns null.
     * With a missing or empty class list, only a toast appears: no request is made and no reload
     * listener is installed.
     */
    private void initView() {
        classModels = (List<SelectClassModel>) getArguments().getSerializable("class");
        className = getArguments().getString("className");
        classId = getArguments().getInt("classId");
        if (classModels == null || classModels.size() < 1) {
            showToast("班级数据为空");
            return;
        }
        tvClassName.setText(className);
        statelayout.setOnReLoadListener(() -> refresh());
        refresh();
    }


    /**
     * 选择班级
     */
    @OnClick(R.id.ll_choose_class)
    void chooseClass() {
        if (classModels != null) {
            // Builds the second picker level parallel to classModels, so list.get(i) holds the
            // classes under classModels.get(i). The selection callback relies on this to resolve
            // options1 and option2.
            List<List<SelectClassModel.ClaseeData>> list = new ArrayList<>();
            for (int i = 0; i < classModels.size(); i++) {
                list.add(classModels.get(i).getClaseeData());
            }

            PickerViewProvider.getWinTypePicker(getContext(), classModels, list, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tvClassName.setText(classModels.get(options1).getPickerViewText() + list.get(options1).get(option2).getName());
                    classId = list.get(options1).get(option2).getId();
                    refresh();
                    // Only this host activity is told about the new class. Under any other host,
                    // the fragment just updates itself.
                    if (getActivity() instanceof ClassMagnifierActivity) {
                        ((ClassMagnifierActivity) getActivity()).setClassId(classId, tvClassName.getText().toString());
                    }
                }
            }, o -> iv_triangle.setImageResource(R.mipmap.triangle_white)).show();

            // The arrow points up while the picker is open. The dismiss listener passed above
            // turns it back down.
            iv_triangle.setImageResource(R.mipmap.triangle_white_top);
        }
    }


    private void refresh() {
        statelayout.showLoadingView();
        // The school id comes from the logged-in user. bindToLifecycle drops the subscription when
        // the fragment's lifecycle ends, so this callback does not touch views that are gone.
        HttpHeper.get().toolService().getClassMagnifyingGlass(classId, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ClassInfoModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(ClassInfoModel model) {
                        final double addScore = model.getAddScore();//加分
                        // The int cast truncates, so an added score of 12.7 is shown as "12".
                        tv_addScore.setText((int) addScore + "");
                        tv_6_info.setText(model.getPhysicalHealth());
                        // A colour is applied only when the server sends one; Color.parseColor
                        // throws IllegalArgumentException on an unrecognised format.
                        if (!TextUtils.isEmpty(model.getPhysicalBackground()))
                            tv_6_info.setTextColor(Color.parseColor(model.getPhysicalBackground()));
                        tv_7_info.setText(model.getMentalHealth());
                        if (!TextUtils.isEmpty(model.getMentalBackground()))
                            tv_7_info.setTextColor(Color.parseColor(model.getMentalBackground()));
                        tv_py.setText(model.getRemark());
                        tv_jy.setText(model.getComment());
                        // Strips the percent sign, so "85%" is shown as "85".
                        String sys = model.getSystemLiveness().replace("%", "");
                        tv_sys.setText(sys);
                        // Each bar value is the score as a percentage of its standard, truncated:
                        // an added score of 45 against a standard of 60 gives 75.
                        int progress = (int) ((addScore / model.getBzSddScore()) * 100);
                        custom_progress_bar.setProgress(progress, true);
                        int xx = (int) ((model.getStudyScore() / model.getBzStudyScore()) * 100);
                        progress_1.setProgress(xx);
                        // The float cast makes the division fractional even when both getters
                        // return whole numbers: 18 against 24 gives 0.75, then 75.
                        int xy = (int) (((float) model.getLearningAttitude() / model.getBzLearningAttitude()) * 100);
                        progress_2.setProgress(xy);
                        final int addNun = model.getAddNun();
                        tv_horNum.setText(addNun + "");//荣誉数量
                        int dn = (int) (((float) model.getActivityperformance() / model.getBzActivityperformance()) * 100);
                        progress_4.setProgress(dn);
                        // Maps 0–100 percent onto 0–5 stars: "60%" gives 60 / 20 = 3.0 stars.
                        float iv = Float.valueOf(model.getAttention().replace("%", "")) / 20;
                        progress_5.setRating(iv);//百分比换算为五星评分

                        // Both listeners are replaced on every refresh, so each dialog shows the
                        // rule text of the latest loaded class.
                        iv_gz_1.setOnClickListener(view1 -> RulerDialogUtil.showCommDialog(getContext(), R.layout.layout_ruler_detail_1, "规则说明", model.getRule1()));
                        iv_gz_2.setOnClickListener(view1 -> RulerDialogUtil.showCommDialog(getContext(), R.layout.layout_ruler_detail_1, "规则说明", model.getRule2()));
                        setScroll();

                        final List<ClassHonor> classHonorList = model.getClassHonorList();
                        // With no honors, the divider and honor section are hidden and the method
                        // returns.
                        if (classHonorList == null || classHonorList.size() < 1) {
                            v_line.setVisibility(View.GONE);
                            ll_h.setVisibility(View.GONE);
                            return;
                        }

                        v_line.setVisibility(View.VISIBLE);
                        ll_h.setVisibility(View.VISIBLE);
                        // Hides all four rows first, so rows left over from a class with more
                        // honors do not stay visible.
                        for (LinearLayout linearLayout : lls) {
                            linearLayout.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < classHonorList.size(); i++) {
                            // Stops after index 3, because only four rows exist.
                            if (i > 3) return;
                            lls.get(i).setVisibility(View.VISIBLE);
                            tvhs.get(i).setText(classHonorList.get(i).getHonorTypeName());
                            // The share of all honors held by this type: 3 of 12 gives 0.25.
                            final float rate = classHonorList.get(i).getNun() / (float) addNun;
                            final View view = vhs.get(i);
                            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

                            // The layout height is saved in the tag the first time, so every
                            // refresh scales from that base and not from the already resized
                            // height. With a base of 200px, a rate of 0.25 gives 50px; a later
                            // rate of 0.5 gives 100px, not 25px.
                            if (view.getTag() == null) view.setTag(layoutParams.height);
                            layoutParams.height = (int) ((Integer) view.getTag() * rate);
                            view.setLayoutParams(layoutParams);

                        }


                    }
                });
    }


    /**
     * In this listener, i1 is the new vertical scroll offset and i3 the old one. At the top, the
     * margin is reset to 180dp.
     */
    private void setScroll() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            if (i1 == 0) {
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_anim.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 180);
                ll_anim.setLayoutParams(layoutParams);
            }
            // Past 180dp of scroll, the margin stops changing.
            if (i1 > DisplayUtil.dip2px(getContext(), 180)) return;
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_anim.getLayoutParams();
            // Otherwise the margin moves by the scroll change: scrolling from 40px to 60px adds
            // 20px.
            layoutParams.topMargin += (i1 - i3);
            ll_anim.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the view fields and detaches the picker click listener.
        unbinder.unbind();
        super.onDestroyView();
    }
}
