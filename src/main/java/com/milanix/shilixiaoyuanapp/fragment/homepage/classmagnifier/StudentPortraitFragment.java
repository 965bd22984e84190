/*
 * Shows one student's portrait: the student model passed in the arguments names the screen, and
 * one network call fills every bound view from the returned StudentPortraitsModel. getInstance
 * stores the model under the "student" key. onCreateView binds the views with ButterKnife before
 * init reads that key, sets the title and portrait type, and calls refresh. refresh is also the
 * state layout's reload action, and its result arrives through a CommonCallBack that is given the
 * same state layout. The Unbinder saved at bind time is released in onDestroyView.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.classmagnifier;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.RxFragment;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.ClassHonor;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.StuModel;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.StudentPortraitsModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.dialog.RulerDialogUtil;
import com.milanix.shilixiaoyuanapp.view.portrait.CustomView;
import com.milanix.shilixiaoyuanapp.view.progress.DegreeProgressBar;

import java.util.List;

public class StudentPortraitFragment extends RxFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so it must have been assigned before the
     * view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.student_pic)
    CustomView studentPic;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.custom_progress_bar)
    DegreeProgressBar custom_progress_bar;
    @BindView(R.id.tv_addScore)
    TextView tv_addScore;
    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.level_1)
    ImageView level_1;
    @BindView(R.id.level_2)
    ImageView level_2;
    @BindView(R.id.level_3)
    ImageView level_3;
    @BindView(R.id.level_4)
    ImageView level_4;
    @BindView(R.id.level_5)
    ImageView level_5;
    @BindView(R.id.act_count)
    TextView act_count;
    @BindView(R.id.tv_mental)
    TextView tv_mental;

    @BindView(R.id.tv_physical)
    TextView tv_physical;

    /**
     * Three slots for strong subjects, filled by list index: entry i of the response goes to slot
     * i, in the order tv_s1, tv_s2, tv_s3.
     */
    @BindViews({R.id.tv_s1, R.id.tv_s2, R.id.tv_s3})
    List<TextView> subject;


    /**
     * Same index-for-slot rule as subject, used for weak subjects in tv_s4 to tv_s6.
     */
    @BindViews({R.id.tv_s4, R.id.tv_s5, R.id.tv_s6})
    List<TextView> subject2;
    @BindView(R.id.tv_horNum)
    TextView tv_horNum;

    @BindView(R.id.tv_a1)
    TextView tv_a1;

    @BindView(R.id.tv_a2)
    TextView tv_a2;

    @BindView(R.id.tv_a3)
    TextView tv_a3;

    @BindView(R.id.progress_1)
    RatingBar progress_1;

    @BindView(R.id.progress_2)
    RatingBar progress_2;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.iv_gz_1)
    ImageView iv_gz_1;

    @BindView(R.id.iv_gz_2)
    ImageView iv_gz_2;

    @BindView(R.id.ll_h)
    LinearLayout ll_h;

    /**
     * lls, vhs and tvhs are parallel: honor i uses the row lls[i], the bar vhs[i] and the label
     * tvhs[i], so all three must keep four entries in the same order.
     */
    @BindViews({R.id.l_h1, R.id.l_h2, R.id.l_h3, R.id.l_h4})
    List<LinearLayout> lls;

    @BindViews({R.id.v_h1, R.id.v_h2, R.id.v_h3, R.id.v_h4})
    List<View> vhs;

    @BindViews({R.id.tv_h1, R.id.tv_h2, R.id.tv_h3, R.id.tv_h4})
    List<TextView> tvhs;


    /**
     * Read from the arguments in init; refresh needs it non-null for its stu_id.
     */
    private StuModel student;

    public StudentPortraitFragment() {

    }

    /**
     * Creates the fragment with the student in its argument Bundle under "student", the key init
     * reads back; the model must be Serializable to be stored there.
     */
    public static StudentPortraitFragment getInstance(StuModel student) {
        StudentPortraitFragment fragment = new StudentPortraitFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("student", student);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_portrait, container, false);
        // Binding comes before init because init and refresh write to the bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        student = (StuModel) getArguments().getSerializable("student");
        // With no student, no request is made and the views keep their layout defaults.
        if (student == null)
            return;
        tvTitleName.setText(student.getStuName());
        // Only when the sex value equals this literal does the portrait view get type 1; any other
        // value, including null, keeps its default type.
        if ("女".equals(student.getSex())) {
            studentPic.setType(1);
        }
        // Lets the state layout rerun the same request, for example after a failed load.
        statelayout.setOnReLoadListener(this::refresh);
        refresh();
    }

    private void refresh() {
        // bindToLifecycle ties the subscription to the fragment's lifecycle, so a reply that
        // arrives late is not delivered to views that are gone.
        HttpHeper.get().toolService().studentPortraits(student.getStu_id())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<StudentPortraitsModel>(statelayout) {
                    @Override
                    public void onCallBackSuccess(StudentPortraitsModel data) {
                        int score = data.getAddScore();
                        int max = data.getBzAddScore();
                        // Converts the added score to a percentage of its standard value. For
                        // example, score 45 and max 60 give 0.75 × 100 = 75.0, and the int cast
                        // makes it 75.
                        float p = ((float) score / max) * 100;
                        int progress = (int) p;

                        custom_progress_bar.setProgress(progress, true);
                        // Each of the five level icons is loaded by Glide into its own ImageView,
                        // from the value the model returns for that area.
                        Glide.with(getContext())
                                .load(data.getStudyScore())
                                .placeholder(0)
                                .error(0)
                                .into(level_1);
                        Glide.with(getContext())
                                .load(data.getLearningAttitude())
                                .placeholder(0)
                                .error(0)
                                .into(level_2);
                        Glide.with(getContext())
                                .load(data.getClassroomPerformance())
                                .placeholder(0)
                                .error(0)
                                .into(level_3);
                        Glide.with(getContext())
                                .load(data.getOralEducationLeve())
                                .placeholder(0)
                                .error(0)
                                .into(level_4);
                        act_count.setText("共参加" + data.getActivityPerformanceCount() + "次活动");
                        Glide.with(getContext())
                                .load(data.getActivityPerformance())
                                .placeholder(0)
                                .error(0)
                                .into(level_5);
                        // Appending "" turns the int into text, because setText(int) would treat
                        // the number as a string resource id.
                        tv_addScore.setText(score + "");
                        tv_date.setText("评估时间：" + data.getDate());
                        String ment = data.getMentalHealth();
                        tv_mental.setText(ment);
                        String phy = data.getPhysicalHealth();
                        tv_physical.setText(phy);
                        List<String> pds = data.getPreponderantDiscipline();
                        if (pds != null) {
                            for (int i = 0; i < pds.size(); i++) {
                                // Stops after index 2 because only three subject slots exist.
                                // Blank names are skipped, so their slot keeps its current text.
                                if (i > 2)
                                    break;
                                String subjectName = pds.get(i);
                                if (!TextUtils.isEmpty(subjectName)) {
                                    subject.get(i).setText(subjectName);
                                }
                            }
                        }
                        List<String> wds = data.getWeakDiscipline();
                        if (wds != null) {
                            for (int i = 0; i < wds.size(); i++) {
                                if (i > 2)
                                    break;
                                String subjectName = wds.get(i);
                                if (!TextUtils.isEmpty(subjectName)) {
                                    subject2.get(i).setText(subjectName);
                                }
                            }
                        }

                        // horCount is shown as the total and is also the denominator for the honor
                        // bar heights below.
                        int horCount = data.getAddNun();
                        tv_horNum.setText(horCount + "");
                        List<String> spes = data.getOdyArtSpecialty();
                        // Packs the specialties two per line over three lines. For example, five
                        // items a to e give "a b", "c d", "e". Seven or more items show only the
                        // first four, with "..." on the third line. An empty or null list changes
                        // nothing.
                        if (spes != null && spes.size() > 0) {
                            if (spes.size() < 2) {
                                tv_a1.setText(spes.get(0));
                                tv_a2.setVisibility(View.GONE);
                                tv_a3.setVisibility(View.GONE);
                            } else if (spes.size() < 3) {
                                tv_a1.setText(spes.get(0) + " " + spes.get(1));
                                tv_a2.setVisibility(View.GONE);
                                tv_a3.setVisibility(View.GONE);
                            } else if (spes.size() < 4) {
                                tv_a1.setText(spes.get(0) + " " + spes.get(1));
                                tv_a2.setText(spes.get(2));
                                tv_a3.setVisibility(View.GONE);
                            } else if (spes.size() < 5) {
                                tv_a1.setText(spes.get(0) + " " + spes.get(1));
                                tv_a2.setText(spes.get(2) + " " + spes.get(3));
                                tv_a3.setVisibility(View.GONE);
                            } else if (spes.size() < 6) {
                                tv_a1.setText(spes.get(0) + " " + spes.get(1));
                                tv_a2.setText(spes.get(2) + " " + spes.get(3));
                                tv_a3.setText(spes.get(4));
                            } else if (spes.size() < 7) {
                                tv_a1.setText(spes.get(0) + " " + spes.get(1));
                                tv_a2.setText(spes.get(2) + " " + spes.get(3));
                                tv_a3.setText(spes.get(4) + " " + spes.get(5));
                            } else {
                                tv_a1.setText(spes.get(0) + " " + spes.get(1));
                                tv_a2.setText(spes.get(2) + " " + spes.get(3));
                                tv_a3.setText("...");
                            }
                        }

                        // The attention value is read as a percentage string and scaled to a star
                        // rating by dividing by 20. For example, "85%" becomes 85, then 4.25
                        // stars.
                        float proValue1 = Float.valueOf(data.getAttention().replace("%", ""));
                        proValue1 /= 20;
                        progress_1.setRating(proValue1);

                        float proValue2 = Float.valueOf(data.getTeacheerAttention().replace("%", ""));
                        proValue2 /= 20;
                        progress_2.setRating(proValue2);
                        String coment1 = data.getRemark();
                        tv_remark.setText(coment1);
                        String coment2 = data.getComment();
                        tv_comment.setText(coment2);
                        // The listeners capture this response's data, so each dialog shows the
                        // rules from the most recent successful load.
                        iv_gz_1.setOnClickListener(v -> {
                            RulerDialogUtil.showCommDialog(getContext(), R.layout.layout_ruler_detail_1, "规则说明", data.getRule1());
                        });
                        iv_gz_2.setOnClickListener(v -> {
                            RulerDialogUtil.showCommDialog(getContext(), R.layout.layout_ruler_detail_1, "规则说明", data.getRule2());
                        });
                        List<ClassHonor> hs = data.getClassHonorList();
                        // With no honors, the whole honor block is hidden.
                        if (hs == null || hs.size() < 1) {
                            ll_h.setVisibility(View.GONE);
                        } else {
                            // All four rows are hidden first, so only the rows that receive an
                            // honor below become visible.
                            for (LinearLayout ll : lls) {
                                ll.setVisibility(View.GONE);
                            }
                            for (int i = 0; i < hs.size(); i++) {
                                // At most four honors are shown, matching the four rows.
                                if (i > 3)
                                    break;
                                lls.get(i).setVisibility(View.VISIBLE);
                                tvhs.get(i).setText(hs.get(i).getHonorTypeName());
                                // Each bar's share is this honor's count divided by the total
                                // count. For example, 3 of 12 gives f = 0.25.
                                float f = ((float) hs.get(i).getNun()) / horCount;
                                View v = vhs.get(i);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                                int h = params.height;
                                // The compound assignment multiplies as float and then truncates
                                // back to int. For example, a height of 100 times 0.25 becomes 25.
                                h *= f;
                                params.height = h;
                                v.setLayoutParams(params);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the view goes away, while the fragment instance
        // itself may live on.
        unbinder.unbind();
        super.onDestroyView();
    }
}
