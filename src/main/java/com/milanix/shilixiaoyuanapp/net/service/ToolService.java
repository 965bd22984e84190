/*
 * Declares the Retrofit endpoints behind the app's tool screens, from the approval flows for
 * leave, trips, seals, meetings, repairs, goods and expenses to courses, attendance, grades,
 * awards, class views, activity footprints and homework. Each method returns an RxJava Observable
 * wrapping a CommonResult, so a request is only sent when a caller subscribes. The POST methods
 * are form-encoded and send each @Field argument as a form field, while the GET methods take no
 * arguments. Relative paths resolve against the base URL of the Retrofit instance that builds the
 * service. toolDelete instead takes its whole target from the caller through @Url.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.entity.HomeWorkInfoEntity;
import com.milanix.shilixiaoyuanapp.entity.KnowledgeAllEntity;
import com.milanix.shilixiaoyuanapp.entity.MeetSqrAndPeopleEntity;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.entity.PunchClockHistoryEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolCommonHistoryEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolMeetingDetailEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolNoticeHistoryListEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealChoseEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolOfficialSealDetailEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolOutWorkDetailEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolWorkListEntity;
import com.milanix.shilixiaoyuanapp.entity.ToolWplyDetailEntity;
import com.milanix.shilixiaoyuanapp.entity.WplySqrandBmEntity;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.ClassInfoModel;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.StuModel;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.StudentPortraitsModel;
import com.milanix.shilixiaoyuanapp.model.tool.ApprovalModel;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.AskForSelectTitleModel;
import com.milanix.shilixiaoyuanapp.model.tool.CommentPeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.CommonHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.FileModel;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintThemeModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneMeetingApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneRepairsApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneSealApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.LeaveHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.LeaveTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkModel;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkStatusModel;
import com.milanix.shilixiaoyuanapp.model.tool.ReportCommentModel;
import com.milanix.shilixiaoyuanapp.model.tool.SealModel;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassProGressTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassSubSynopsisTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.StuImgsModel;
import com.milanix.shilixiaoyuanapp.model.tool.StudentAttendanceHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.StudentChecksModel;
import com.milanix.shilixiaoyuanapp.model.tool.StudentListModel;
import com.milanix.shilixiaoyuanapp.model.tool.TeacherChecksModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolHistoryComModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolsTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardInfoModel;
import com.milanix.shilixiaoyuanapp.model.tool.award.AwardShowModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.ConventionalModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.MoralTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.model.tool.outwork.OutWorkDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.purchase.DepartmentModel;
import com.milanix.shilixiaoyuanapp.model.tool.purchase.PurchaseDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.GradeUploadModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.result.ResultInputModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectResultModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SelectClassModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SpotCheckGradeModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SpotCheckItemModel;
import com.milanix.shilixiaoyuanapp.model.tool.test.TestModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ToolService {
    //    工具首页：可用的工具
    @FormUrlEncoded
    @POST("tool/allApply")
    Observable<CommonResult<ToolsTypeModel>> allApply(@Field("schoolId") int schoolId,
                                                      @Field("loginType") int loginType);

    // ---------------- 审批（各类申请共用） ----------------

    //    审批人列表
    @FormUrlEncoded
    @POST("toolApply/getCommonSpr")
    Observable<CommonResult<ArrayList<PeopleModel>>> getCommonSpr(@Field("schoolId") int schoolId);

    //    交接人列表
    @FormUrlEncoded
    @POST("toolApply/getCommonJjr")
    Observable<CommonResult<ArrayList<PeopleModel>>> getCommonJjr(@Field("schoolId") int schoolId);

    //    待我审批 / 审阅 列表
    @FormUrlEncoded
    @POST("toolApply/allWoAskForleave")
    Observable<CommonResult<ArrayList<ApprovalModel>>> allWoAskForleave(@Field("type") int type,
                                                                        @Field("examineType") int examineType);

    //    各类申请的详情（按 toolsId 解析为对应的详情）
    @FormUrlEncoded
    @POST("toolApply/allTypeAskForLeaveDetails")
    Observable<CommonResult<Object>> allTypeAskForLeaveDetails(@Field("applyForId") int applyForId,
                                                               @Field("toolsId") int toolsId);

    //    审批：1 通过 2 不通过（notPassCause 未通过原因）
    @FormUrlEncoded
    @POST("toolApply/updateAskForLeaveExamine")
    Observable<CommonResult<String>> updateAskForLeaveExamine(@Field("toolsId") int toolsId,
                                                              @Field("examineStatus") int examineStatus,
                                                              @Field("notPassCause") String notPassCause,
                                                              @Field("applyForId") int applyForId);

    // ---------------- 请假 ----------------

    //    请假类型
    @FormUrlEncoded
    @POST("askForLeave/getVacateType")
    Observable<CommonResult<List<LeaveTypeModel>>> getVacateType(@Field("schoolId") int schoolId,
                                                                 @Field("type") int type);

    //    提交请假申请
    @FormUrlEncoded
    @POST("askForLeave/addQj")
    Observable<CommonResult<String>> addQj(@Field("stuName") String stuName,
                                           @Field("userId") int userId,
                                           @Field("startTime") String startTime,
                                           @Field("overTime") String overTime,
                                           @Field("content") String content,
                                           @Field("type") int type,
                                           @Field("img") String img,
                                           @Field("day") String day,
                                           @Field("loginType") int loginType,
                                           @Field("successor") String successor,
                                           @Field("approver") String approver,
                                           @Field("toolsId") int toolsId);

    //    请假历史
    @FormUrlEncoded
    @POST("askForLeave/allAskForLeaveHistory")
    Observable<CommonResult<ArrayList<LeaveHistoryModel>>> allAskForLeaveHistory(@Field("userId") int userId,
                                                                                 @Field("type") int type);

    //    请假详情
    @FormUrlEncoded
    @POST("askForLeave/getAskForLeaveDetail")
    Observable<CommonResult<AskForLeaveDetailModel>> getAskForLeaveDetail(@Field("askForLeavesId") int askForLeavesId,
                                                                          @Field("toolsId") int toolsId);

    //    请假撤销(0) / 催办(1)
    @FormUrlEncoded
    @POST("askForLeave/updateAskForLeave")
    Observable<CommonResult<String>> updateAskForLeave(@Field("askForLeavesId") int askForLeavesId,
                                                       @Field("status") int status);

    //    删除请假记录
    @FormUrlEncoded
    @POST("askForLeave/deleteAskForLeave")
    Observable<CommonResult<String>> deleteAskForLeave(@Field("ids") String ids);

    // ---------------- 外出（出差） ----------------

    //    提交外出申请
    @FormUrlEncoded
    @POST("toolTrip/commitTripApply")
    Observable<CommonResult<String>> commitTripApply(@Field("proposerId") int proposerId,
                                                     @Field("proposerName") String proposerName,
                                                     @Field("applyDate") String applyDate,
                                                     @Field("tripPosition") String tripPosition,
                                                     @Field("startTime") String startTime,
                                                     @Field("endTime") String endTime,
                                                     @Field("tripDuration") String tripDuration,
                                                     @Field("tripCase") String tripCase,
                                                     @Field("toolsId") int toolsId,
                                                     @Field("auditors") String auditors);

    //    外出申请记录
    @FormUrlEncoded
    @POST("toolTrip/getTripApply")
    Observable<CommonResult<List<OutWorkDetailModel.ApplyData>>> getTripApply(@Field("type") int type);

    //    外出申请详情
    @FormUrlEncoded
    @POST("toolTrip/getOneTripApply")
    Observable<CommonResult<OutWorkDetailModel>> getOneTripApply(@Field("id") int id);

    //    撤销外出申请
    @FormUrlEncoded
    @POST("toolTrip/cancleTripApply")
    Observable<CommonResult<String>> cancleTripApply(@Field("id") int id);

    //    外出申请催办
    @FormUrlEncoded
    @POST("toolTrip/postUrgeTip")
    Observable<CommonResult<String>> postUrgeTip(@Field("id") int id);

    //    删除外出记录
    @FormUrlEncoded
    @POST("toolTrip/deleteToolTrip")
    Observable<CommonResult<String>> deleteToolTrip(@Field("ids") String ids);

    // ---------------- 公章 ----------------

    //    印章类型
    @FormUrlEncoded
    @POST("toolSeal/getSealType")
    Observable<CommonResult<List<SealModel>>> getSealType(@Field("schoolId") int schoolId);

    //    文件类型
    @GET("toolSeal/getFileType")
    Observable<CommonResult<List<FileModel>>> getFileType();

    //    提交公章申请
    @FormUrlEncoded
    @POST("toolSeal/commitSealApply")
    Observable<CommonResult<String>> commitSealApply(@Field("proposerId") int proposerId,
                                                     @Field("proposerName") String proposerName,
                                                     @Field("applyDate") String applyDate,
                                                     @Field("toolsId") int toolsId,
                                                     @Field("applyDetail") String applyDetail,
                                                     @Field("auditors") String auditors);

    //    公章申请记录
    @FormUrlEncoded
    @POST("toolSeal/alltoolSeal")
    Observable<CommonResult<List<ToolHistoryComModel>>> alltoolSeal(@Field("userId") int userId,
                                                                    @Field("type") int type);

    //    公章申请详情
    @FormUrlEncoded
    @POST("toolSeal/getOneSealApply")
    Observable<CommonResult<GetOneSealApplyModel>> getOneSealApply(@Field("id") int id);

    //    撤销公章申请
    @FormUrlEncoded
    @POST("toolSeal/cancleSealApply")
    Observable<CommonResult<String>> cancleSealApply(@Field("id") int id);

    //    公章申请催办
    @FormUrlEncoded
    @POST("toolSeal/postSealUrgeTip")
    Observable<CommonResult<String>> postSealUrgeTip(@Field("id") int id);

    //    删除公章记录
    @FormUrlEncoded
    @POST("toolSeal/deleteToolSeal")
    Observable<CommonResult<String>> deleteToolSeal(@Field("ids") String ids);

    // ---------------- 议题（会议） ----------------

    //    参会人员
    @FormUrlEncoded
    @POST("toolMeeting/getMeetingSpr")
    Observable<CommonResult<List<CommentPeopleModel>>> getMeetingSpr(@Field("schoolId") int schoolId);

    //    提交议题申请
    @FormUrlEncoded
    @POST("toolMeeting/upMeetingAsk")
    Observable<CommonResult<String>> upMeetingAsk(@Field("proposerId") int proposerId,
                                                  @Field("proposerName") String proposerName,
                                                  @Field("applyDate") String applyDate,
                                                  @Field("meetingTime") String meetingTime,
                                                  @Field("meetingPosition") String meetingPosition,
                                                  @Field("meetingName") String meetingName,
                                                  @Field("meetingDetail") String meetingDetail,
                                                  @Field("toolsId") int toolsId,
                                                  @Field("members") String members,
                                                  @Field("auditors") String auditors);

    //    议题申请记录
    @FormUrlEncoded
    @POST("toolMeeting/alltoolMeeting")
    Observable<CommonResult<List<ToolHistoryComModel>>> alltoolMeeting(@Field("userId") int userId,
                                                                       @Field("type") int type);

    //    议题申请详情
    @FormUrlEncoded
    @POST("toolMeeting/getOneMeetingApply")
    Observable<CommonResult<GetOneMeetingApplyModel>> getOneMeetingApply(@Field("id") int id);

    //    撤销议题申请
    @FormUrlEncoded
    @POST("toolMeeting/cancleMeetingApply")
    Observable<CommonResult<String>> cancleMeetingApply(@Field("id") int id);

    //    议题申请催办
    @FormUrlEncoded
    @POST("toolMeeting/postMeetingUrgeTip")
    Observable<CommonResult<String>> postMeetingUrgeTip(@Field("id") int id);

    //    删除议题记录
    @FormUrlEncoded
    @POST("toolMeeting/deleteToolMeeting")
    Observable<CommonResult<String>> deleteToolMeeting(@Field("ids") String ids);

    // ---------------- 报修 ----------------

    //    提交报修申请
    @FormUrlEncoded
    @POST("toolRepairs/upRepairs")
    Observable<CommonResult<String>> upRepairs(@Field("proposerId") int proposerId,
                                               @Field("proposerName") String proposerName,
                                               @Field("applyDate") String applyDate,
                                               @Field("deviceName") String deviceName,
                                               @Field("toolsId") int toolsId,
                                               @Field("deviceCase") String deviceCase,
                                               @Field("imgList") List<String> imgList,
                                               @Field("auditors") List<Integer> auditors);

    //    报修申请记录
    @FormUrlEncoded
    @POST("toolRepairs/alltoolRepairs")
    Observable<CommonResult<List<ToolHistoryComModel>>> alltoolRepairs(@Field("userId") int userId,
                                                                       @Field("type") int type);

    //    报修申请详情
    @FormUrlEncoded
    @POST("toolRepairs/getOneRepairsApply")
    Observable<CommonResult<GetOneRepairsApplyModel>> getOneRepairsApply(@Field("id") int id);

    //    撤销报修申请
    @FormUrlEncoded
    @POST("toolRepairs/cancleRepairsApply")
    Observable<CommonResult<String>> cancleRepairsApply(@Field("id") int id);

    //    报修申请催办
    @FormUrlEncoded
    @POST("toolRepairs/postRepairsUrgeTip")
    Observable<CommonResult<String>> postRepairsUrgeTip(@Field("id") int id);

    //    删除报修记录
    @FormUrlEncoded
    @POST("toolRepairs/deleteToolRepairs")
    Observable<CommonResult<String>> deleteToolRepairs(@Field("ids") String ids);

    // ---------------- 物品领取 ----------------

    //    使用部门
    @FormUrlEncoded
    @POST("toolGoodsReceive/allDepartemt")
    Observable<CommonResult<List<DepartmentModel>>> allDepartemt(@Field("schoolId") int schoolId);

    //    提交物品领取申请
    @FormUrlEncoded
    @POST("toolGoodsReceive/addToolGoodsReceive")
    Observable<CommonResult<String>> addToolGoodsReceive(@Field("proposerName") String proposerName,
                                                         @Field("proposerId") int proposerId,
                                                         @Field("applyDate") String applyDate,
                                                         @Field("goodsReceive") String goodsReceive,
                                                         @Field("auditors") String auditors,
                                                         @Field("toolsId") int toolsId,
                                                         @Field("status") int status);

    //    重新提交物品领取申请
    @FormUrlEncoded
    @POST("toolGoodsReceive/anewSubmit")
    Observable<CommonResult<String>> anewSubmit(@Field("proposerName") String proposerName,
                                                @Field("proposerId") int proposerId,
                                                @Field("applyDate") String applyDate,
                                                @Field("goodsReceive") String goodsReceive,
                                                @Field("auditors") String auditors,
                                                @Field("toolsId") int toolsId,
                                                @Field("status") int status,
                                                @Field("id") int id);

    //    物品领取记录
    @FormUrlEncoded
    @POST("toolGoodsReceive/allToolGoodsReceive")
    Observable<CommonResult<List<CommonHistoryModel>>> allToolGoodsReceive(@Field("userId") int userId,
                                                                           @Field("type") int type);

    //    物品领取详情
    @FormUrlEncoded
    @POST("toolGoodsReceive/getToolGoodsReceiveDetails")
    Observable<CommonResult<PurchaseDetailModel>> getToolGoodsReceiveDetails(@Field("id") int id,
                                                                             @Field("toolsId") int toolsId);

    //    物品领取撤销 / 催办
    @FormUrlEncoded
    @POST("toolGoodsReceive/updateToolGoodsReceive")
    Observable<CommonResult<String>> updateToolGoodsReceive(@Field("id") int id,
                                                            @Field("status") int status);

    //    删除物品领取记录
    @FormUrlEncoded
    @POST("toolGoodsReceive/deleteToolGoodsReceive")
    Observable<CommonResult<String>> deleteToolGoodsReceive(@Field("ids") String ids);

    // ---------------- 采购 ----------------

    //    提交采购申请
    @FormUrlEncoded
    @POST("toolPurchase/addToolPurchase")
    Observable<CommonResult<String>> addToolPurchase(@Field("proposerName") String proposerName,
                                                     @Field("proposerId") int proposerId,
                                                     @Field("applyDate") String applyDate,
                                                     @Field("goodsReceive") String goodsReceive,
                                                     @Field("auditors") String auditors,
                                                     @Field("toolsId") int toolsId);

    //    采购记录
    @FormUrlEncoded
    @POST("toolPurchase/allToolPurchase")
    Observable<CommonResult<List<CommonHistoryModel>>> allToolPurchase(@Field("userId") int userId,
                                                                       @Field("type") int type);

    //    采购详情
    @FormUrlEncoded
    @POST("toolPurchase/getToolPurchaseDetails")
    Observable<CommonResult<PurchaseDetailModel>> getToolPurchaseDetails(@Field("id") int id,
                                                                         @Field("toolsId") int toolsId);

    //    采购撤销 / 催办
    @FormUrlEncoded
    @POST("toolPurchase/updateToolPurchase")
    Observable<CommonResult<String>> updateToolPurchase(@Field("id") int id,
                                                        @Field("status") int status);

    //    删除采购记录
    @FormUrlEncoded
    @POST("toolPurchase/deleteToolPurchaseGoods")
    Observable<CommonResult<String>> deleteToolPurchaseGoods(@Field("ids") String ids);

    // ---------------- 报销 ----------------

    //    报销类型
    @FormUrlEncoded
    @POST("toolReimbursement/allReimbursementType")
    Observable<CommonResult<List<ReimbursementTypeModel>>> allReimbursementType(@Field("schoolId") int schoolId);

    //    提交报销申请
    @FormUrlEncoded
    @POST("toolReimbursement/addReimbursement")
    Observable<CommonResult<String>> addReimbursement(@Field("proposerName") String proposerName,
                                                      @Field("proposerId") int proposerId,
                                                      @Field("applyDate") String applyDate,
                                                      @Field("reimbursementDetail") String reimbursementDetail,
                                                      @Field("auditors") String auditors,
                                                      @Field("toolsId") int toolsId);

    //    报销记录
    @FormUrlEncoded
    @POST("toolReimbursement/allToolPurchaseReceive")
    Observable<CommonResult<List<CommonHistoryModel>>> allToolPurchaseReceive(@Field("userId") int userId,
                                                                              @Field("type") int type);

    //    报销详情
    @FormUrlEncoded
    @POST("toolReimbursement/getToolReimbursement")
    Observable<CommonResult<ReimbursementDetailModel>> getToolReimbursement(@Field("id") int id,
                                                                            @Field("toolsId") int toolsId);

    //    报销撤销 / 催办
    @FormUrlEncoded
    @POST("toolReimbursement/updateToolReimbursement")
    Observable<CommonResult<String>> updateToolReimbursement(@Field("id") int id,
                                                             @Field("status") int status);

    //    删除报销记录
    @FormUrlEncoded
    @POST("toolReimbursement/deleteToolPurchase")
    Observable<CommonResult<String>> deleteToolPurchase(@Field("ids") String ids);

    // ---------------- 选课 ----------------

    //    选课标题（当前选课类型与状态）
    @FormUrlEncoded
    @POST("course/getAskForSelectTitle")
    Observable<CommonResult<AskForSelectTitleModel>> getAskForSelectTitle(@Field("userId") int userId,
                                                                          @Field("schoolId") int schoolId);

    //    选课类型
    @FormUrlEncoded
    @POST("course/getSelectType")
    Observable<CommonResult<ArrayList<SelectClassTypeModel>>> getSelectType(@Field("userId") int userId,
                                                                            @Field("schoolId") int schoolId);

    //    申请开课
    @FormUrlEncoded
    @POST("course/addSelectClass")
    Observable<CommonResult<String>> addSelectClass(@Field("userId") int userId,
                                                    @Field("type_id") int type_id,
                                                    @Field("courseId") int courseId,
                                                    @Field("name") String name,
                                                    @Field("content") String content,
                                                    @Field("schoolId") int schoolId,
                                                    @Field("number") int number,
                                                    @Field("address") String address,
                                                    @Field("img") List<String> img,
                                                    @Field("loginType") int loginType);

    //    开课申请进度
    @FormUrlEncoded
    @POST("course/addSelectClassProgress")
    Observable<CommonResult<ArrayList<SelectClassProGressTypeModel>>> addSelectClassProgress(@Field("userId") int userId,
                                                                                             @Field("schoolId") int schoolId,
                                                                                             @Field("loginType") int loginType);

    //    删除开课申请
    @FormUrlEncoded
    @POST("course/deleteAskForSelect")
    Observable<CommonResult<String>> deleteAskForSelect(@Field("userId") int userId,
                                                        @Field("ids") String ids,
                                                        @Field("loginType") int loginType);

    //    当前用户的课程概要
    @FormUrlEncoded
    @POST("course/getCourseTeaSelectSubSynopsis")
    Observable<CommonResult<SelectClassSubSynopsisTypeModel>> getCourseTeaSelectSubSynopsis(@Field("userId") int userId);

    //    任课教师的学生
    @FormUrlEncoded
    @POST("course/addClassTeaher")
    Observable<CommonResult<ArrayList<StudentListModel>>> addClassTeaher(@Field("tea_id") int tea_id);

    //    选课学生名单
    @FormUrlEncoded
    @POST("course/addStudentList")
    Observable<CommonResult<ArrayList<StudentListModel>>> addStudentList(@Field("userId") int userId,
                                                                         @Field("subId") int subId);

    //    学生签到
    @FormUrlEncoded
    @POST("course/upStudentSign")
    Observable<CommonResult<String>> upStudentSign(@Field("subId") int subId,
                                                   @Field("ids") String ids,
                                                   @Field("schoolId") int schoolId);

    //    学生评分
    @FormUrlEncoded
    @POST("course/stuRate")
    Observable<CommonResult<AskForSelectResultModel>> stuRate(@Field("courseId") int courseId,
                                                              @Field("schoolId") int schoolId);

    //    学生评分详情
    @FormUrlEncoded
    @POST("course/stuRateDetail")
    Observable<CommonResult<AskForSelectHistoryDetailModel>> stuRateDetail(@Field("courseId") int courseId,
                                                                           @Field("schoolId") int schoolId);

    //    提交学生评分
    @FormUrlEncoded
    @POST("course/commitStuRate")
    Observable<CommonResult<String>> commitStuRate(@Field("type") int type,
                                                   @Field("data") String data);

    //    选课历史（按学年分组的已结束课程）
    @FormUrlEncoded
    @POST("course/getSelectHistory")
    Observable<CommonResult<List<AskForSelectHistoryModel>>> getSelectHistory(@Field("userId") int userId,
                                                                              @Field("schoolId") int schoolId);

    // ---------------- 考勤 ----------------

    //    教师打卡
    @FormUrlEncoded
    @POST("teacherCheck/teacherCheck")
    Observable<CommonResult<String>> teacherCheck(@Field("userId") int userId,
                                                  @Field("num") int num,
                                                  @Field("location") String location,
                                                  @Field("locationInfo") String locationInfo);

    //    今日打卡次数
    @FormUrlEncoded
    @POST("teacherCheck/getCheckCount")
    Observable<CommonResult<Object>> getCheckCount(@Field("userId") int userId,
                                                   @Field("schoolId") int schoolId);

    //    教师考勤记录（按月）
    @FormUrlEncoded
    @POST("teacherCheck/dkHistory")
    Observable<CommonResult<TeacherChecksModel>> dkHistory(@Field("month") String month,
                                                           @Field("userId") int userId);

    //    打卡记录（按月）
    @FormUrlEncoded
    @POST("teacherCheck/dkHistory")
    Observable<CommonResult<PunchClockHistoryEntity>> dkHistory(@Field("month") String month);

    //    学生考勤：班级学生
    @FormUrlEncoded
    @POST("studentCheck/getAllStudent")
    Observable<CommonResult<StudentChecksModel>> getAllStudent(@Field("type") int type,
                                                               @Field("bindClass") int bindClass);

    //    提交学生考勤
    @FormUrlEncoded
    @POST("studentCheck/commitStudentCheck")
    Observable<CommonResult<String>> commitStudentCheck(@Field("studentCheck") String studentCheck);

    //    学生考勤记录（按月）
    @FormUrlEncoded
    @POST("studentCheck/getStuCheckHistory")
    Observable<CommonResult<StudentAttendanceHistoryModel>> getStuCheckHistory(@Field("type") int type,
                                                                               @Field("month") String month);

    // ---------------- 抽查 ----------------

    //    抽查项目
    @FormUrlEncoded
    @POST("spotCheck/getAllspotcheck")
    Observable<CommonResult<List<SpotCheckItemModel>>> getAllspotcheck(@Field("schoolId") int schoolId);

    //    全部班级
    @FormUrlEncoded
    @POST("spotCheck/getAllClass")
    Observable<CommonResult<List<SelectClassModel>>> getAllClass(@Field("schoolId") int schoolId);

    //    班级学生
    @FormUrlEncoded
    @POST("spotCheck/getAllclassStudent")
    Observable<CommonResult<List<StudentModel.AllStuBeansBean>>> getAllclassStudent(@Field("classId") int classId);

    //    抽查等级
    @FormUrlEncoded
    @POST("spotCheck/getAllSpotCheckGrade")
    Observable<CommonResult<List<SpotCheckGradeModel>>> getAllSpotCheckGrade(@Field("id") int id);

    //    提交抽查结果
    @FormUrlEncoded
    @POST("spotCheck/addSpotCheck")
    Observable<CommonResult<String>> addSpotCheck(@Field("data") String data);

    // ---------------- 德育常规 ----------------

    //    全部学生
    @FormUrlEncoded
    @POST("moral/getSelectAllStu")
    Observable<CommonResult<List<StudentModel>>> getSelectAllStu(@Field("schoolId") int schoolId);

    //    德育类别
    @FormUrlEncoded
    @POST("moral/getMoralType")
    Observable<CommonResult<List<MoralTypeModel>>> getMoralType(@Field("state") int state,
                                                                @Field("schoolId") int schoolId);

    //    提交德育常规
    @FormUrlEncoded
    @POST("moral/addDYCG")
    Observable<CommonResult<String>> addDYCG(@Field("loginType") int loginType,
                                             @Field("classId") int classId,
                                             @Field("stuId") int stuId,
                                             @Field("state") int state,
                                             @Field("typeId") int typeId,
                                             @Field("task_id") int task_id,
                                             @Field("img") String img);

    //    德育常规历史
    @FormUrlEncoded
    @POST("moral/getMoralHistory")
    Observable<CommonResult<List<ConventionalModel>>> getMoralHistory(@Field("type") int type,
                                                                      @Field("page") int page,
                                                                      @Field("count") int count);

    //    德育常规详情
    @FormUrlEncoded
    @POST("moral/getHistoryById")
    Observable<CommonResult<ConventionalModel>> getHistoryById(@Field("id") int id);

    // ---------------- 成绩 ----------------

    //    成绩上传：班级、科目
    @GET("grade/getGradeUpload")
    Observable<CommonResult<List<GradeUploadModel>>> getGradeUpload();

    //    成绩录入的学生
    @FormUrlEncoded
    @POST("grade/inputGrade")
    Observable<CommonResult<ResultInputModel>> inputGrade(@Field("classId") int classId,
                                                          @Field("courseId") int courseId,
                                                          @Field("loadType") int loadType,
                                                          @Field("dateType") int dateType);

    //    保存成绩
    @FormUrlEncoded
    @POST("grade/saveGrade")
    Observable<CommonResult<String>> saveGrade(@Field("classId") int classId,
                                               @Field("courseId") int courseId,
                                               @Field("loadType") int loadType,
                                               @Field("dateType") int dateType,
                                               @Field("grade_list") String grade_list);

    //    修改已上传的成绩
    @FormUrlEncoded
    @POST("grade/uploadGrade")
    Observable<CommonResult<String>> uploadGrade(@Field("classId") int classId,
                                                 @Field("courseId") int courseId,
                                                 @Field("loadType") int loadType,
                                                 @Field("dateType") int dateType,
                                                 @Field("grade_list") String grade_list);

    //    成绩上传历史
    @GET("grade/getHistory")
    Observable<CommonResult<List<ResultHistoryModel>>> getHistory();

    //    成绩上传详情（分数或等第）
    @FormUrlEncoded
    @POST("grade/getHistoryDetail")
    Observable<CommonResult<Object>> getHistoryDetail(@Field("historyId") int historyId);

    // ---------------- 获奖 ----------------

    //    获奖展示
    @GET("award/getAwardAllData")
    Observable<CommonResult<AwardShowModel>> getAwardAllData();

    //    获奖上传的选项
    @GET("award/getAwardData")
    Observable<CommonResult<AwardInfoModel>> getAwardData();

    //    上传获奖
    @FormUrlEncoded
    @POST("award/uploadAward")
    Observable<CommonResult<String>> uploadAward(@Field("toolsId") int toolsId,
                                                 @Field("studentId") int studentId,
                                                 @Field("stuName") String stuName,
                                                 @Field("awardName") String awardName,
                                                 @Field("winLevelId") int winLevelId,
                                                 @Field("winGradeId") int winGradeId,
                                                 @Field("time") String time,
                                                 @Field("winTypeBigId") int winTypeBigId,
                                                 @Field("winTypeSmallId") int winTypeSmallId,
                                                 @Field("classId") int classId,
                                                 @Field("type") String type,
                                                 @Field("image") List<String> image);

    //    获奖上传历史
    @GET("award/getAwardHistory")
    Observable<CommonResult<List<AwardHistoryModel>>> getAwardHistory();

    //    获奖详情
    @FormUrlEncoded
    @POST("award/getAwardDetail")
    Observable<CommonResult<AwardDetailModel>> getAwardDetail(@Field("awardId") int awardId,
                                                              @Field("toolsId") int toolsId);

    //    获奖审核通过
    @FormUrlEncoded
    @POST("award/passAward")
    Observable<CommonResult<String>> passAward(@Field("toolsId") int toolsId,
                                               @Field("awardId") int awardId);

    //    获奖审核不通过
    @FormUrlEncoded
    @POST("award/notPassAward")
    Observable<CommonResult<String>> notPassAward(@Field("toolsId") int toolsId,
                                                  @Field("awardId") int awardId,
                                                  @Field("notPassCause") String notPassCause);

    // ---------------- 心理测试 ----------------

    //    阶段测试题
    @GET("psychological/allpsychologicalRoll")
    Observable<CommonResult<TestModel>> allpsychologicalRoll();

    // ---------------- 班级放大镜 ----------------

    //    班级信息
    @FormUrlEncoded
    @POST("classMagnifier/getClassMagnifyingGlass")
    Observable<CommonResult<ClassInfoModel>> getClassMagnifyingGlass(@Field("classId") int classId,
                                                                     @Field("schoolId") int schoolId);

    //    班级学生
    @FormUrlEncoded
    @POST("classMagnifier/getStudentBean")
    Observable<CommonResult<List<StuModel>>> getStudentBean(@Field("classId") int classId);

    //    学生画像
    @FormUrlEncoded
    @POST("classMagnifier/studentPortraits")
    Observable<CommonResult<StudentPortraitsModel>> studentPortraits(@Field("stu_id") int stu_id);

    // ---------------- 足迹（活动） ----------------

    //    活动列表
    @GET("activityTrack/activityTrack")
    Observable<CommonResult<List<FootprintModel>>> activityTrack();

    //    活动主题
    @FormUrlEncoded
    @POST("activityTrack/frontPage")
    Observable<CommonResult<FootprintThemeModel>> frontPage(@Field("send_id") int send_id,
                                                            @Field("act_id") int act_id);

    //    自定义活动
    @FormUrlEncoded
    @POST("activityTrack/addCustom")
    Observable<CommonResult<String>> addCustom(@Field("act_id") int act_id,
                                               @Field("theme") String theme,
                                               @Field("time") String time,
                                               @Field("content") String content,
                                               @Field("loginType") int loginType,
                                               @Field("activiyState") int activiyState,
                                               @Field("send_id") int send_id);

    //    学生上传的图片
    @FormUrlEncoded
    @POST("activityTrack/getStuImgs")
    Observable<CommonResult<List<StuImgsModel>>> getStuImgs(@Field("send_id") int send_id,
                                                            @Field("class_id") int class_id);

    //    教师评选
    @FormUrlEncoded
    @POST("activityTrack/addTeacherAppraising")
    Observable<CommonResult<String>> addTeacherAppraising(@Field("data") String data);

    //    上传团队照片
    @FormUrlEncoded
    @POST("activityTrack/addTeamPicture")
    Observable<CommonResult<String>> addTeamPicture(@Field("data") String data,
                                                    @Field("class_id") int class_id);

    //    发送（type=0）或保存（type=1）评语
    @FormUrlEncoded
    @POST("activityTrack/insertActivityOrSave")
    Observable<CommonResult<String>> insertActivityOrSave(@Field("send_id") int send_id,
                                                          @Field("act_id") int act_id,
                                                          @Field("class_id") int class_id,
                                                          @Field("remarkType") int remarkType,
                                                          @Field("type") int type,
                                                          @Field("loginType") int loginType,
                                                          @Field("remark") String remark);

    //    点评等级及各等级的评语
    @GET("activityTrack/getRemarkType")
    Observable<CommonResult<List<RemarkModel>>> getRemarkType();

    //    班级学生的点评状态（type 为 0 时首次点评）
    @FormUrlEncoded
    @POST("activityTrack/getRemarkStatus")
    Observable<CommonResult<RemarkStatusModel>> getRemarkStatus(@Field("send_id") int send_id,
                                                                @Field("act_id") int act_id,
                                                                @Field("class_id") int class_id);

    //    班级报告的评论
    @FormUrlEncoded
    @POST("activityTrack/allClassReportShow")
    Observable<CommonResult<List<ReportCommentModel>>> allClassReportShow(@Field("all_class_report_id") int all_class_report_id,
                                                                          @Field("type") int type);

    //    一级评论
    @FormUrlEncoded
    @POST("activityTrack/addCommentOne")
    Observable<CommonResult<ReportCommentModel>> addCommentOne(@Field("all_class_report_id") int all_class_report_id,
                                                               @Field("loginType") int loginType,
                                                               @Field("type") int type,
                                                               @Field("comment") String comment);

    //    二级评论（回复）
    @FormUrlEncoded
    @POST("activityTrack/addTwoComment")
    Observable<CommonResult<ReportCommentModel.PraiseOneBean>> addTwoComment(@Field("all_class_report_id") int all_class_report_id,
                                                                             @Field("loginType") int loginType,
                                                                             @Field("type") int type,
                                                                             @Field("comment") String comment,
                                                                             @Field("nickName") String nickName,
                                                                             @Field("activity_one_comment_id") int activity_one_comment_id,
                                                                             @Field("huifurenId") int huifurenId,
                                                                             @Field("huifurenName") String huifurenName,
                                                                             @Field("activity_two_comment_id") int activity_two_comment_id);

    //    删除评论
    @FormUrlEncoded
    @POST("activityTrack/delect_one")
    Observable<CommonResult<String>> delect_one(@Field("id") int id,
                                                @Field("loginType") int loginType);

    //    一级点赞
    @FormUrlEncoded
    @POST("activityTrack/giveALikeOne")
    Observable<CommonResult<String>> giveALikeOne(@Field("all_class_report_id") int all_class_report_id,
                                                  @Field("loginType") int loginType,
                                                  @Field("activity_one_comment_id") int activity_one_comment_id);

    //    取消一级点赞
    @FormUrlEncoded
    @POST("activityTrack/abrogateGiveALikeOne")
    Observable<CommonResult<String>> abrogateGiveALikeOne(@Field("all_class_report_id") int all_class_report_id,
                                                          @Field("loginType") int loginType,
                                                          @Field("activity_one_comment_id") int activity_one_comment_id);

    //    二级点赞
    @FormUrlEncoded
    @POST("activityTrack/dianZanErJi")
    Observable<CommonResult<String>> dianZanErJi(@Field("all_class_report_id") int all_class_report_id,
                                                 @Field("loginType") int loginType,
                                                 @Field("activity_two_comment_id") int activity_two_comment_id);

    //    取消二级点赞
    @FormUrlEncoded
    @POST("activityTrack/cancelZanErJi")
    Observable<CommonResult<String>> cancelZanErJi(@Field("all_class_report_id") int all_class_report_id,
                                                   @Field("loginType") int loginType,
                                                   @Field("activity_two_comment_id") int activity_two_comment_id);

    // ---------------- ui 版工具（外出、会议、公章、请假、物品领用、作业） ----------------

    //    申请记录（state 为空时全部）
    @FormUrlEncoded
    @POST("tool/getCommonHistory")
    Observable<CommonResult<List<ToolCommonHistoryEntity>>> getCommonHistory(@Field("page") int page,
                                                                             @Field("count") int count,
                                                                             @Field("state") String state,
                                                                             @Field("toolType") int toolType);

    //    撤销申请（url 为各工具的撤销接口）
    @FormUrlEncoded
    @POST
    Observable<CommonResult<Object>> toolDelete(@Url String url,
                                                @Field("id") int id);

    //    催办
    @FormUrlEncoded
    @POST("tool/cb")
    Observable<CommonResult<Object>> cb(@Field("auditor") String auditor,
                                        @Field("id") int id);

    //    外出申请的审批人
    @GET("Evection/getCcSqr")
    Observable<CommonResult<ArrayList<PeopleEntity>>> getCcSqr();

    //    提交外出申请
    @FormUrlEncoded
    @POST("Evection/addOutWork")
    Observable<CommonResult<Object>> addOutWork(@Field("site") String site,
                                                @Field("auditor") String auditor,
                                                @Field("startDate") String startDate,
                                                @Field("endDate") String endDate,
                                                @Field("duration") String duration,
                                                @Field("body") String body);

    //    外出申请详情
    @FormUrlEncoded
    @POST("Evection/getCcDetail")
    Observable<CommonResult<ToolOutWorkDetailEntity>> getCcDetail(@Field("id") int id);

    //    提交请假申请
    @FormUrlEncoded
    @POST("askForLeave/addQj")
    Observable<CommonResult<Object>> addQj(@Field("type") int type,
                                           @Field("startDate") String startDate,
                                           @Field("endDate") String endDate,
                                           @Field("duration") String duration,
                                           @Field("body") String body,
                                           @Field("imgs") String imgs,
                                           @Field("auditor") String auditor);

    //    请假详情
    @FormUrlEncoded
    @POST("auditLeave/getLeaveDetail")
    Observable<CommonResult<ToolOutWorkDetailEntity>> getLeaveDetail(@Field("id") int id);

    //    会议的审批人和参会人员
    @GET("meeting/getMeetPeople")
    Observable<CommonResult<MeetSqrAndPeopleEntity>> getMeetPeople();

    //    提交会议申请
    @FormUrlEncoded
    @POST("meeting/addMeeting")
    Observable<CommonResult<Object>> addMeeting(@Field("body") String body,
                                                @Field("title") String title,
                                                @Field("place") String place,
                                                @Field("datetime") String datetime,
                                                @Field("auditor") String auditor,
                                                @Field("teacherName") String teacherName);

    //    会议详情
    @FormUrlEncoded
    @POST("meeting/getMettingDetail")
    Observable<CommonResult<ToolMeetingDetailEntity>> getMettingDetail(@Field("id") int id);

    //    印章类型和审批人
    @GET("commonSeal/getTypeAndAuditor")
    Observable<CommonResult<ToolOfficialSealChoseEntity>> getTypeAndAuditor();

    //    提交公章申请
    @FormUrlEncoded
    @POST("commonSeal/commitOfficialSeal")
    Observable<CommonResult<Object>> commitOfficialSeal(@Field("data") String data,
                                                        @Field("auditor") String auditor);

    //    公章申请详情
    @FormUrlEncoded
    @POST("commonSeal/getOfficialSealDetail")
    Observable<CommonResult<ToolOfficialSealDetailEntity>> getOfficialSealDetail(@Field("id") int id);

    //    物品领用的审批人和部门
    @GET("goods/getWplySqr")
    Observable<CommonResult<WplySqrandBmEntity>> getWplySqr();

    //    提交物品领用申请
    @FormUrlEncoded
    @POST("goods/addWply")
    Observable<CommonResult<Object>> addWply(@Field("get") String get,
                                             @Field("auditor") String auditor,
                                             @Field("department") int department,
                                             @Field("count") String count,
                                             @Field("body") String body);

    //    物品领用详情
    @FormUrlEncoded
    @POST("goods/getWplyDetail")
    Observable<CommonResult<ToolWplyDetailEntity>> getWplyDetail(@Field("id") int id);

    //    布置作业：对象、科目、作业类型
    @GET("homework/getHomeWorkInfos")
    Observable<CommonResult<HomeWorkInfoEntity>> getHomeWorkInfos();

    //    知识点
    @FormUrlEncoded
    @POST("homework/getKnowledge")
    Observable<CommonResult<List<KnowledgeAllEntity>>> getKnowledge(@Field("objId") int objId,
                                                                    @Field("subjectId") int subjectId);

    //    布置作业
    @FormUrlEncoded
    @POST("homework/sendHomeWork")
    Observable<CommonResult<String>> sendHomeWork(@Field("objIds") String objIds,
                                                  @Field("subjectId") int subjectId,
                                                  @Field("homeWorkTypeId") int homeWorkTypeId,
                                                  @Field("content") String content,
                                                  @Field("time") String time,
                                                  @Field("knowledgeId") int knowledgeId,
                                                  @Field("paths") String paths);

    //    布置作业的历史记录
    @GET("homework/getWorkList")
    Observable<CommonResult<List<ToolWorkListEntity>>> getWorkList();

    //    发布通知的历史记录
    @GET("notice/getNoticeHistory")
    Observable<CommonResult<List<ToolNoticeHistoryListEntity>>> getNoticeHistory();
}
