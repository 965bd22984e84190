/*
 * Declares the task-module server calls as a Retrofit interface. It covers the task list and
 * sign-in, points, classroom and homework performance records, and the mailbox. Each method maps
 * one server path to a call whose response body is parsed into a CommonResult wrapper holding the
 * typed payload, and the result is delivered through an RxJava Observable. getSubId leaves its
 * payload as Object, so callers must check its runtime type. The interface keeps no state and
 * enforces no call order, so callers decide any sequence, such as when subId values are obtained.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.model.task.ScoreAllModel;
import com.milanix.shilixiaoyuanapp.model.task.SignScoreModel;
import com.milanix.shilixiaoyuanapp.model.task.TaskItemModel;
import com.milanix.shilixiaoyuanapp.model.task.classroom_performance.ClassHistoryModel;
import com.milanix.shilixiaoyuanapp.model.task.classroom_performance.ClassRoomItem;
import com.milanix.shilixiaoyuanapp.model.task.mail.BeSentMailModel;
import com.milanix.shilixiaoyuanapp.model.task.mail.DraftMailModel;
import com.milanix.shilixiaoyuanapp.model.task.mail.MailDetailModel;
import com.milanix.shilixiaoyuanapp.model.task.mail.MailMessageModel;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.QuestionModel;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.WorkHistoryModel;
import com.milanix.shilixiaoyuanapp.model.task.work_performance.WorkPerformanceModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskService {
    //    任务列表
    @FormUrlEncoded
    @POST("task/getTaskList")
    Observable<CommonResult<List<TaskItemModel>>> getTaskList(@Field("schoolId") int schoolId);

    //    签到
    @GET("task/signIn")
    Observable<CommonResult<SignScoreModel>> signIn();

    //    积分
    @FormUrlEncoded
    @POST("task/addScore")
    Observable<CommonResult<ScoreAllModel>> addScore(@Field("schoolId") int schoolId);

    //    当前教师的科目id（课堂表现、作业表现）
    @GET("task/getSubId")
    Observable<CommonResult<Object>> getSubId();

    //    课堂表现首页
    @FormUrlEncoded
    @POST("classroomCase/getClassRoomHomePage")
    Observable<CommonResult<List<ClassRoomItem>>> getClassRoomHomePage(@Field("schoolId") int schoolId);

    //    课堂表现的表扬/批评事项
    @FormUrlEncoded
    @POST("classroomCase/getClassRoomSelectContent")
    Observable<CommonResult<List<QuestionModel.ContentItem>>> getClassRoomSelectContent(@Field("subId") int subId,
                                                                                        @Field("type") int type,
                                                                                        @Field("schoolId") int schoolId);

    //    提交课堂表现
    @FormUrlEncoded
    @POST("classroomCase/addClassroomCase")
    Observable<CommonResult<String>> addClassroomCase(@Field("stuId") int stuId,
                                                      @Field("ids") String ids,
                                                      @Field("type") int type,
                                                      @Field("task_id") int task_id,
                                                      @Field("schoolId") int schoolId);

    //    课堂表现历史记录
    @FormUrlEncoded
    @POST("classroomCase/getClassRoomHistory")
    Observable<CommonResult<List<ClassHistoryModel>>> getClassRoomHistory(@Field("month") String month);

    //    添加自定义事项
    @FormUrlEncoded
    @POST("classroomCase/addRemark")
    Observable<CommonResult<String>> addRemark(@Field("subId") String subId,
                                               @Field("content") String content,
                                               @Field("type") String type);

    //    作业表现首页
    @FormUrlEncoded
    @POST("workCase/getWorkHomePage")
    Observable<CommonResult<WorkPerformanceModel>> getWorkHomePage(@Field("schoolId") int schoolId);

    //    作业表现的表扬/批评事项
    @FormUrlEncoded
    @POST("workCase/getWorkSelectContent")
    Observable<CommonResult<QuestionModel>> getWorkSelectContent(@Field("subId") int subId,
                                                                 @Field("type") int type,
                                                                 @Field("schoolId") int schoolId);

    //    提交作业表现
    @FormUrlEncoded
    @POST("workCase/addWorkCase")
    Observable<CommonResult<String>> addWorkCase(@Field("path") String path,
                                                 @Field("stuId") int stuId,
                                                 @Field("ids") String ids,
                                                 @Field("type") int type,
                                                 @Field("task_id") int task_id,
                                                 @Field("contentItem") String contentItem,
                                                 @Field("schoolId") int schoolId);

    //    作业表现历史记录
    @FormUrlEncoded
    @POST("workCase/getWorkHistory")
    Observable<CommonResult<List<WorkHistoryModel>>> getWorkHistory(@Field("month") String month);

    //    分享到班级圈
    @FormUrlEncoded
    @POST("workCase/praiseContent")
    Observable<CommonResult<String>> praiseContent(@Field("classId") int classId,
                                                   @Field("stuId") int stuId);

    //    写信（is_draft 存草稿）
    @FormUrlEncoded
    @POST("mailbox/commitMail")
    Observable<CommonResult<String>> commitMail(@Field("userId") int userId,
                                                @Field("content") String content,
                                                @Field("is_draft") int is_draft,
                                                @Field("img_path") String img_path,
                                                @Field("addressee_id") int addressee_id,
                                                @Field("type") int type,
                                                @Field("is_anonymity") int is_anonymity,
                                                @Field("schoolId") int schoolId,
                                                @Field("mailbox_id") int mailbox_id);

    //    邮件详情
    @FormUrlEncoded
    @POST("mailbox/getMailDetail")
    Observable<CommonResult<MailDetailModel>> getMailDetail(@Field("mailbox_id") int mailbox_id);

    //    收件箱
    @GET("mailbox/getInBox")
    Observable<CommonResult<List<MailDetailModel>>> getInBox();

    //    清除已查看和已回复的邮件
    @GET("mailbox/deletMailbox")
    Observable<CommonResult<String>> deletMailbox();

    //    已发送
    @FormUrlEncoded
    @POST("mailbox/getSentBox")
    Observable<CommonResult<List<BeSentMailModel>>> getSentBox(@Field("userId") int userId);

    //    草稿箱
    @FormUrlEncoded
    @POST("mailbox/getDraftBox")
    Observable<CommonResult<DraftMailModel>> getDraftBox(@Field("userId") int userId);

    //    删除草稿
    @FormUrlEncoded
    @POST("mailbox/deleteMail")
    Observable<CommonResult<String>> deleteMail(@Field("ids") String ids);

    //    信箱首页：未读邮件数、草稿数
    @FormUrlEncoded
    @POST("mailbox/getMailMessage")
    Observable<CommonResult<MailMessageModel>> getMailMessage(@Field("userId") int userId);
}
