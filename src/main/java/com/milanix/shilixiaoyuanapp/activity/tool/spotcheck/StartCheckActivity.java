/*
 * Runs a random spot check on students. The user picks a class, draws one, three or five students
 * on five spinning wheels, then grades each drawn student in a paged gallery and submits the
 * results. init reads the check id from the intent, styles the wheels, hooks up the three draw
 * buttons and loads the grading options into gradeModels. selectClass fetches the classes once,
 * shows a grade and class picker, and loads the chosen class's students into stuBeansBeanList and
 * every wheel. A draw fills selectBeanList through randomList and spins the wheels. When wheel
 * index 4 stops, message 1 reaches MyHandler, which builds the gallery, and commitData later sends
 * the gallery's selection as JSON.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.spotcheck;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.spotcheck.SpotCheckRemarkAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SelectClassModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SpotCheckGradeModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.WheelView;
import com.milanix.shilixiaoyuanapp.view.viewpager.GallerViewPager;
import com.milanix.shilixiaoyuanapp.view.viewpager.ScaleGallerTransformer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityInfo(layout = R.layout.activity_tool_start_check)
public class StartCheckActivity extends BaseActivity {

    @BindView(R.id.tv_checkclass)
    TextView tv_checkclass;
    @BindView(R.id.ll_mark)
    LinearLayout ll_mark;
    @BindView(R.id.rl_select_checkclass)
    RelativeLayout rl_select_checkclass;
    /**
     * List order follows the ids here, so wheel one has index 0 and wheel five has index 4, which
     * the scroll setters rely on.
     */
    @BindViews({R.id.wheelview_one, R.id.wheelview_two, R.id.wheelview_three, R.id.wheelview_four, R.id.wheelview_five})
    List<WheelView> wheelViews;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_three)
    RadioButton rb_three;
    @BindView(R.id.rb_other)
    RadioButton select_other;
    @BindView(R.id.galler)
    GallerViewPager galler;
    @BindView(R.id.rg_select_number)
    RadioGroup rg_select_number;
    @BindView(R.id.ll_wheel)
    LinearLayout ll_wheel;
    @BindView(R.id.statelayout)
    StateLayout statelayout;

    /**
     * Spot-check id from the intent, -1 when absent; it is used both to fetch the grades and as
     * checkId in every submitted record.
     */
    private int id;
    /**
     * classId and year are set by the class picker and written into each submitted record.
     */
    private int classId;
    private int year;
    private List<SelectClassModel> classList;
    /**
     * stuBeansBeanList stays null until a class with students loads. selectBeanList is the drawn
     * subset, cleared and refilled in place by randomList and shared with the gallery adapter.
     */
    private List<StudentModel.AllStuBeansBean> stuBeansBeanList, selectBeanList = new ArrayList<>();
    private SpotCheckRemarkAdapter spotCheckRemarkAdapter;
    /**
     * Null until the grade request succeeds; MyHandler will not open the gallery without at least
     * one entry.
     */
    List<SpotCheckGradeModel> gradeModels;


    @Override
    protected void init() {
        setTitle(getIntent().getStringExtra("title"));
        id = getIntent().getIntExtra("id", -1);
        ButterKnife.apply(wheelViews, initWheelView);
        // The wheels stay hidden until a class's students are loaded.
        ll_wheel.setVisibility(View.GONE);
        // Each listener acts only when its button becomes checked, not when it is unchecked.
        rb_one.setOnCheckedChangeListener((b, is) -> {
            //随机抽取一人
            if (is) {
                setSelectButton(false);
                List<Integer> result = randomList(1);
                ButterKnife.apply(wheelViews, scrollAction1, result);
            }
        });

        rb_two.setOnCheckedChangeListener((b, is) -> {
            //随机抽取3人
            if (is) {
                setSelectButton(false);
                List<Integer> result = randomList(3);
                // randomList returns an empty list when the class has fewer students than
                // requested, so these guards skip the spin instead of reading missing indices.
                if (result.size() > 2)
                    ButterKnife.apply(wheelViews, scrollAction2, result);
            }
        });
        rb_three.setOnCheckedChangeListener((b, is) -> {
            //随机抽取5人
            if (is) {
                setSelectButton(false);
                List<Integer> result = randomList(5);
                if (result.size() > 4)
                    ButterKnife.apply(wheelViews, scrollAction3, result);
            }
        });
        // Grades are fetched once per screen for this check id; a null result leaves gradeModels
        // null.
        HttpHeper.get().toolService().getAllSpotCheckGrade(id).compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<SpotCheckGradeModel>>() {
                    @Override
                    public void onCallBackSuccess(List<SpotCheckGradeModel> spotCheckGradeModels) {
                        if (spotCheckGradeModels != null) {
                            gradeModels = spotCheckGradeModels;
                        }
                    }
                });
    }

    /**
     * 选择班级
     */

    void selectClass() {
        // The first call fetches the classes, stores them and calls selectClass again, which then
        // takes this branch and shows the picker. An empty result shows nothing.
        if (classList != null) {
            // Holds each grade's classes in the same order as classList, giving the picker its
            // second column.
            List<List<SelectClassModel.ClaseeData>> list = new ArrayList<>();
            for (int i = 0; i < classList.size(); i++) {
                list.add(classList.get(i).getClaseeData());
            }
            PickerViewProvider.getWinTypePicker(this, classList, list, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes the grade and option2 the class inside it; the label joins
                    // the grade's picker text with the class name.
                    tv_checkclass.setText(classList.get(options1).getPickerViewText() + list.get(options1).get(option2).getName());
                    year = classList.get(options1).getYear();
                    classId = list.get(options1).get(option2).getId();
                    rg_select_number.setVisibility(View.VISIBLE);
                    ll_mark.setVisibility(View.GONE);
                    rl_select_checkclass.setSelected(true);
                    HttpHeper.get().toolService().getAllclassStudent(classId)
                            .compose(getThread()).compose(bindToLifecycle())
                            .subscribe(new CommonCallBack<List<StudentModel.AllStuBeansBean>>() {
                                @Override
                                public void onCallBackSuccess(List<StudentModel.AllStuBeansBean> allStuBeansBeans) {
                                    // Only a non-empty list enables the draw buttons and fills the
                                    // wheels; an empty class disables the buttons and hides the
                                    // wheels.
                                    if (allStuBeansBeans != null && allStuBeansBeans.size() > 0) {
                                        stuBeansBeanList = allStuBeansBeans;
                                        setSelectButton(true);
                                        for (WheelView wheelView : wheelViews) {
                                            wheelView.setData(stuBeansBeanList);
                                            // Each wheel starts at the first student before any
                                            // draw.
                                            wheelView.setSelectedItemPosition(0);
                                        }
                                        ll_wheel.setVisibility(View.VISIBLE);
                                        statelayout.showContentView();
                                    } else {
                                        statelayout.showEmptyView();
                                        setSelectButton(false);
                                        ll_wheel.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    super.onFail(errMsg);
                                    statelayout.showEmptyView();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    statelayout.showEmptyView();
                                }
                            });
                }
            }, null).show();

        } else {
            HttpHeper.get().toolService().getAllClass(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(getThread()).compose(bindToLifecycle())
                    .subscribe(new CommonCallBack<List<SelectClassModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(List<SelectClassModel> selectClassModels) {
                            if (selectClassModels != null && selectClassModels.size() > 0) {
                                classList = selectClassModels;
                                selectClass();
                            }
                        }
                    });
        }
    }


    /**
     * 初始化wheview
     */

    private ButterKnife.Action<WheelView> initWheelView = (view, index) -> {
        // Cyclic mode lets a wheel keep turning past its last student; the scroll setters move by
        // several multiples of the list size.
        view.setCyclic(true);
        view.setShowDivider(false);
        view.setVisibleItems(3);
        view.setTextSize(18, true);
        view.setLineSpacing(20, true);
        view.setCurved(false);
        view.setNormalItemTextColorRes(R.color.color_text_999);
        view.setSelectedItemTextColorRes(R.color.colorPrimary);
    };

    /**
     * Spins all five wheels to the same drawn index. With 30 students and index 12, each wheel
     * moves 3*30+12 = 102 items over 3000 + (1000/30)*12 = 3000 + 33*12 = 3396 ms. Integer
     * division makes the extra time zero above 1000 students. After that delay, wheel 4 sends
     * message 1.
     */
    private ButterKnife.Setter<WheelView, List<Integer>> scrollAction1 = (view, result, index) -> {
        view.setVisibility(View.VISIBLE);
        view.scrollAll(3 * stuBeansBeanList.size() + result.get(0), 3000 + 1000 / stuBeansBeanList.size() * result.get(0));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index == 4)
                    handler.sendEmptyMessage(1);
            }
        }, 3000 + 1000 / stuBeansBeanList.size() * result.get(0));
    };
    /**
     * Shows three results on wheels 0, 2 and 4. They spin 3, 4 and 5 list lengths plus the drawn
     * index, with base times of 3, 4 and 5 seconds. The index term stays under 1000 ms, so wheel 4
     * always stops last and is the only one that sends message 1. Wheels 1 and 3 get a single "X"
     * entry instead of a student.
     */
    private ButterKnife.Setter<WheelView, List<Integer>> scrollAction2 = (view, result, index) -> {
        switch (index) {
            case 0:
                view.scrollAll(3 * stuBeansBeanList.size() + result.get(0), 3000 + 1000 / stuBeansBeanList.size() * result.get(0));
                break;
            case 1:
                List<StudentModel.AllStuBeansBean> initResult = new ArrayList<>();
                StudentModel.AllStuBeansBean nullone = new StudentModel.AllStuBeansBean();
                nullone.setStuName("X");
                initResult.add(nullone);
                view.setData(initResult);
                break;
            case 2:
                view.scrollAll(4 * stuBeansBeanList.size() + result.get(1), 4000 + 1000 / stuBeansBeanList.size() * result.get(1));
                break;
            case 3:
                List<StudentModel.AllStuBeansBean> initResult2 = new ArrayList<>();
                StudentModel.AllStuBeansBean nullone2 = new StudentModel.AllStuBeansBean();
                nullone2.setStuName("X");
                initResult2.add(nullone2);
                view.setData(initResult2);
                break;
            case 4:
                view.scrollAll(5 * stuBeansBeanList.size() + result.get(2), 5000 + 1000 / stuBeansBeanList.size() * result.get(2));
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }, 5000 + 1000 / stuBeansBeanList.size() * result.get(2));
                break;
        }
    };
    /**
     * Wheel i shows result[i] after (3+i) list lengths, taking 1000*(3+i) ms plus the index term,
     * so the wheels stop in order from about 3 s to about 7 s and wheel 4 sends message 1.
     * Example: with 10 students, wheel 2 at index 7 moves 5*10+7 = 57 items in 5000 + 100*7 = 5700
     * ms.
     */
    private ButterKnife.Setter<WheelView, List<Integer>> scrollAction3 = (view, result, index) -> {
        view.setVisibility(View.VISIBLE);
        view.scrollAll((3 + index) * stuBeansBeanList.size() + result.get(index), 1000 * (3 + index) + 1000 / stuBeansBeanList.size() * result.get(index));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index == 4)
                    handler.sendEmptyMessage(1);
            }
        }, 1000 * (3 + index) + 1000 / stuBeansBeanList.size() * result.get(index));
    };

    /**
     * 处理抽查动画
     */

    private MyHandler handler = new MyHandler(this);

    @Override
    protected void onDestroy() {
        // Removes any messages and callbacks still queued on this handler before the activity goes
        // away.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Opens the grading step once a draw has finished spinning. It holds the activity weakly and
     * ignores the message if the activity is gone or the bound views have been cleared.
     */
    class MyHandler extends Handler {
        private WeakReference<StartCheckActivity> weakReference;

        public MyHandler(StartCheckActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StartCheckActivity activity = weakReference.get();
            if (activity != null && msg.what == 1) {
                if (rg_select_number == null)
                    return;
                // Without at least one grade model, a toast says grading has not finished loading
                // and the draw result stays on the wheels.
                if (gradeModels != null && gradeModels.size() >= 1) {
                    // A new adapter is built for each draw, so commitData reads from the one built
                    // last.
                    initGaller();
                    rg_select_number.setVisibility(View.GONE);
                    ll_mark.setVisibility(View.VISIBLE);
                    tv_progress.setText("1/" + selectBeanList.size());
                    spotCheckRemarkAdapter.notifyDataSetChanged();
                } else {
                    showToast("评分系统未加载完成");
                }
            }
        }
    }

    /**
     * Needs initGaller to have run, because it reads the selection from spotCheckRemarkAdapter. An
     * empty grade is sent as "A" and an evaluate of 0 as 1. A JSONException ends the loop, and the
     * records added before it are still submitted.
     */
    void commitData() {
        List<StudentModel.AllStuBeansBean> list = spotCheckRemarkAdapter.getSelectList();
        JSONArray array = new JSONArray();
        try {
            for (StudentModel.AllStuBeansBean model : list) {
                JSONObject object = new JSONObject();
                object.put("name", model.getStuName());
                object.put("stuId", model.getStuId());
                object.put("classId", classId);
                object.put("year", year);
                object.put("checkId", id);
                object.put("grade", TextUtils.isEmpty(model.getGrade()) ? "A" : model.getGrade());
                object.put("evaluate", model.getEvaluate() == 0 ? 1 : model.getEvaluate());
                object.put("schoolId", UserRequest.getInstance().getUser().getSchoolId());
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole array is posted as one JSON string; on success a success dialog is shown and
        // clearFinish is called.
        HttpHeper.get().toolService().addSpotCheck(array.toString()).compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(StartCheckActivity.this, "提交成功");
                        clearFinish();
                    }
                });
    }


    private void initGaller() {
        spotCheckRemarkAdapter = new SpotCheckRemarkAdapter(this, selectBeanList);
        spotCheckRemarkAdapter.setGradeModels(gradeModels);
        // Keeps up to five pages alive, the most a single draw produces.
        galler.setOffscreenPageLimit(5);
        galler.setAdapter(spotCheckRemarkAdapter);
        galler.setPageTransformer(true, new ScaleGallerTransformer());
        galler.setSliderTransformDuration(1500, null);
        galler.setCurrentItem(0);
        galler.setChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position onto the drawn list and makes it 1-based: with three
                // students, position 7 gives 7 % 3 = 1 and shows "2/3". The negative fix keeps the
                // index in range for a negative position.
                int mPageIndex = position % selectBeanList.size();
                if (mPageIndex < 0) {
                    mPageIndex += selectBeanList.size();
                }
                mPageIndex++;
                tv_progress.setText(mPageIndex + "/" + selectBeanList.size());
            }
        });
    }


    /**
     * Called with false at the start of each draw and after an empty class load, and with true
     * once a class's students load. It also checks select_other each time.
     */
    private void setSelectButton(boolean isEnable) {
        select_other.setChecked(true);
        rb_one.setEnabled(isEnable);
        rb_two.setEnabled(isEnable);
        rb_three.setEnabled(isEnable);
    }

    /**
     * Picks num distinct indices in [0, size) by retrying repeats, sorts them and refills
     * selectBeanList with those students. For example, 4 students and num 3 with draws 2, 0, 2, 3
     * keep 2, 0, 3 and return [0, 2, 3]. With fewer students than num, it returns an empty list
     * and leaves selectBeanList as it was.
     */
    private List<Integer> randomList(int num) {
        List<Integer> result = new ArrayList<>();
        if (stuBeansBeanList.size() >= num) {
            Random rand = new Random();
            while (result.size() < num) {
                int randomNumber = rand.nextInt(stuBeansBeanList.size());
                if (!result.contains(randomNumber))
                    result.add(randomNumber);
            }
            Collections.sort(result);
            selectBeanList.clear();
            for (int i : result) {
                selectBeanList.add(stuBeansBeanList.get(i));
            }
        }
        return result;
    }
}
