/*
 * Maps integer tool codes to ToolInfo records: a display name from a string-array resource, a
 * drawable id and the Activity class to open. The static block runs on first use of the class. It
 * reads three string arrays through SlxyApplication's context and pairs entry i of each with entry
 * i of the matching image and activity arrays. Level 1 codes start at 1001, level 2 uses 1000 and
 * then 1008 onward, and level 3 starts at 1017. getToolData then looks a code up in the filled
 * map.
 */
package com.milanix.shilixiaoyuanapp.entity.code;

import android.content.res.Resources;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.SlxyApplication;
import com.milanix.shilixiaoyuanapp.ui.tool.OutWork.AplyyOutWorkActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.teacherAttendance.TeacherAttendanceActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.association.AssociationActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.getsth.GetSomethingActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.homework.AssignmentActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.leave.AplyyLeaveActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.meeting.ApplyMeetingActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.notice.SendNoticeActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.officialSeal.ApplyOfficialSealActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.reimbursement.ApplyReimbursementActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.repair.AplyyRepairActivity;

import java.util.HashMap;

public class ToolCode {
    //主页工具（一级类）
    public static final int TOOL_BZZY = 1001; //班主作业
    public static final int TOOL_XSKQ = 1002; //学生考勤
    public static final int TOOL_JLJC = 1003; //纪律检查
    public static final int TOOL_WSJC = 1004; //卫生检查
    public static final int TOOL_DKJ = 1005; //打卡机
    public static final int TOOL_FBTZ = 1006; //发布通知

    /**
     * This is the last level 1 code and also the base for level 2: TOOL_CLSH + i gives 1008 when i
     * is 1.
     */
    public static final int TOOL_CLSH = 1007; //处理审核

    //我的审批（二级类）
    public static final int TOOL_WDSP = 1000; //我的审批
    public static final int TOOL_JSKQ = 1008; //教师考勤
    public static final int TOOL_WPLY = 1009; //物品领用
    public static final int TOOL_CG = 1010; //采购
    public static final int TOOL_BIAOXIAO = 1011; //报销
    public static final int TOOL_CC = 1012; //出差
    public static final int TOOL_QJ = 1013; //请假
    public static final int TOOL_YT = 1014; //会议
    public static final int TOOL_GZ = 1015; //用印
    public static final int TOOL_BX = 1016; //报修

    //三级类
    public static final int TOOL_STHD = 1017; //社团活动
    /**
     * Equal to TOOL_STHD + 1, so it is the code given to the second level 3 entry.
     */
    public static final int TOOL_XYBWG =1018 ;

    /**
     * Index-aligned with oneTools and oneToolsActivitys, and holds seven entries. If
     * main_tool_level1 has more than seven strings, the loop throws ArrayIndexOutOfBoundsException
     * during class initialisation.
     */
    static int[] oneImgs={R.drawable.tool_homework
            ,R.drawable.tool_attendance
            ,R.drawable.tool_discipline
            ,R.drawable.tool_brush
            ,R.drawable.tool_swing
            ,R.drawable.tool_paperplane
            ,R.drawable.tool_approval};
    /**
     * Activity opened for each level 1 code, using the same index as oneImgs.
     */
    static Class[] oneToolsActivitys={
            AssignmentActivity.class // 班主作业
            ,AssignmentActivity.class// 学生考勤
            ,AssignmentActivity.class// 纪律检查
            ,AssignmentActivity.class// 卫生检查
            ,AssignmentActivity.class// 打卡机
            ,SendNoticeActivity.class// 发布通知
            ,SendNoticeActivity.class// 待我审核
    };
    /**
     * Filled from R.array.main_tool_level1 in the static block, and its length drives the level 1
     * loop.
     */
    static String[] oneTools;
    //二级类
    static int[] twoImgs={
              R.drawable.tool_approval
            , R.drawable.tool_clockin
            , R.drawable.tool_stationery
            , R.drawable.tool_purchase
            , R.drawable.tool_bill
            , R.drawable.tool_plane
            , R.drawable.tool_vacation
            , R.drawable.tool_meeting
            , R.drawable.tool_cachet
            ,  R.drawable.tool_bx};
    /**
     * Ten activities, index-aligned with twoImgs and twoTools. Index 0 belongs to code 1000 and
     * indices 1 to 9 belong to codes 1008 to 1016.
     */
    static Class[] twoToolsActivitys={
            TeacherAttendanceActivity.class//我的审批
            ,TeacherAttendanceActivity.class//教师考勤
            ,GetSomethingActivity.class//物品领用
            ,AssignmentActivity.class//采购
            ,ApplyReimbursementActivity.class//报销
            ,AplyyOutWorkActivity.class//出差
            ,AplyyLeaveActivity.class//请假
            ,ApplyMeetingActivity.class//会议
            ,ApplyOfficialSealActivity.class// 用印
            ,AplyyRepairActivity.class// 报修
    };
    static String[] twoTools;

    //三级类
    static int[] threeImgs={
            R.drawable.tool_bicycle
            ,R.drawable.tool_museum};
    /**
     * Two entries aligned with threeImgs, for codes 1017 and 1018.
     */
    static Class[] threeToolsActivitys={
            AssociationActivity.class //社团活动
            ,AssignmentActivity.class
    };
    static String[] threeTools;


    /**
     * Filled once by the static block, and read only through getToolData.
     */
    static HashMap<Integer, ToolInfo> hashMap = new HashMap<>();
    static {
        // The application context must already exist when ToolCode is first touched. If
        // getContext() returns null, class initialisation fails.
        Resources mResources = SlxyApplication.getContext().getResources();
        oneTools = mResources.getStringArray(R.array.main_tool_level1);
        twoTools = mResources.getStringArray(R.array.main_tool_level2);
        threeTools = mResources.getStringArray(R.array.main_tool_level3);

        // For example, i = 0 gives 1001 (TOOL_BZZY), i = 5 gives 1006 (TOOL_FBTZ) and i = 6 gives
        // 1007 (TOOL_CLSH).
        for (int i = 0; i < oneTools.length; i++) {
            hashMap.put(1001+i, new ToolInfo(1001+i,oneTools[i],oneToolsActivitys[i],oneImgs[i]));
        }
        // the first level-2 entry is "my approvals" (1000); the rest continue from 1008
        for (int i = 0; i < twoTools.length; i++) {
            if(i==0){
                hashMap.put(TOOL_WDSP, new ToolInfo(TOOL_WDSP,twoTools[i],twoToolsActivitys[i],twoImgs[i]));
            }else{
                // For example, i = 1 gives 1008 (TOOL_JSKQ) and i = 9 gives 1016 (TOOL_BX).
                hashMap.put(TOOL_CLSH+i, new ToolInfo(TOOL_CLSH+i,twoTools[i],twoToolsActivitys[i],twoImgs[i]));
            }
        }
        for (int i = 0; i < threeTools.length; i++) {
            // i = 0 gives 1017 (TOOL_STHD) and i = 1 gives 1018 (TOOL_XYBWG).
            hashMap.put(TOOL_STHD+i, new ToolInfo(TOOL_STHD+i,threeTools[i],threeToolsActivitys[i],threeImgs[i]));
        }
    }

    /**
     * One registered tool: its code, the display name, the drawable resource id and the Activity
     * class to open.
     */
    public static class ToolInfo {
        private String name;
        private int res;
        private int code;

        /**
         * The arguments come in the order code, name, activity, image, which differs from the
         * order the fields are declared.
         */
        public ToolInfo(int code,String name, Class activityClass, int res) {
            this.name = name;
            this.res = res;
            this.code=code;
            this.activityClass=activityClass;
        }

        private Class activityClass;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public Class getActivityClass() {
            return activityClass;
        }

        public void setActivityClass(Class activityClass) {
            this.activityClass = activityClass;
        }
    }


    /**
     * Returns null for any code that the static block never put in the map, such as 999.
     */
    public static ToolInfo getToolData(int key){
        return  hashMap.get(key);
    }
}
