/*
 * Declares the Retrofit endpoints behind the class study evaluation screens: loading a teacher's
 * class subjects and the grade-to-score table, submitting a student evaluation for a date range,
 * and reading back per-day, per-week, per-student and half-term results. All nine methods are
 * form-encoded POSTs returning cold RxJava Observables, so a request goes out on subscription and
 * again on any re-subscription, commitStuInDate included. Dates travel as plain Strings in Date,
 * Date1 and Date2, and the interface does no formatting or range checking, so the server receives
 * exactly the text the caller passes. Field names are case-sensitive keys, so Date1 and Date2 keep
 * their capital letters on the wire.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.ClassSubjectModel;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.DayInfoModel;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.EvaluationScoreModel;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.EvaluationStuScoreModel;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.EvaluationStuWeekInfoModel;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.StuWeekInfoModel;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.WeekInfoModel;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.WeekShowModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getDayInfo and getWeekInfo build the same request to StudyEvaluate/getStus from the same five
 * fields. They differ only in the generic return type Retrofit hands to its converter, so the
 * caller's choice decides whether the reply is read as DayInfoModel or WeekInfoModel items. Fields
 * are added to the body in parameter order: getScore(5) posts schoolId=5. commitStuInDate(3, 7, 2,
 * s, d1, d2, 1) posts classId=3&subId=7&optionId=2, then stus, Date1 and Date2 with reserved
 * characters percent-encoded, then status=1. A null String for stus or a date omits that key
 * entirely, and schoolId is not sent by commitStuInDate or getTermaAllWeek.
 */
public interface EvaluationService {

    //    获取教师班级科目
    @POST("StudyEvaluate/getTercharClassSub")
    @FormUrlEncoded
    Observable<CommonResult<List<ClassSubjectModel>>> getTercharClassSub(@Field("schoolId") int schoolId);

    //            提交学生学习情况
    @POST("StudyEvaluate/stuInDate")
    @FormUrlEncoded
    Observable<CommonResult<String>> commitStuInDate(@Field("classId") int classId,
                                                     @Field("subId") int subId,
                                                     @Field("optionId") int optionId,
                                                     @Field("stus") String stus,
                                                     @Field("Date1") String Date1,
                                                     @Field("Date2") String Date2,
                                                     @Field("status") int status
    );

    //    切换日期，周 显示该日期教师提交的学生课堂学习情况接口
    @POST("StudyEvaluate/getStus")
    @FormUrlEncoded
    Observable<CommonResult<List<DayInfoModel>>> getDayInfo(@Field("classId") int classId,
                                                            @Field("subId") int subId,
                                                            @Field("optionId") int optionId,
                                                            @Field("Date") String Date,
                                                            @Field("schoolId") int schoolId
    );

    //    切换日期，周 显示该日期教师提交的学生课堂学习情况接口
    @POST("StudyEvaluate/getStus")
    @FormUrlEncoded
    Observable<CommonResult<List<WeekInfoModel>>> getWeekInfo(@Field("classId") int classId,
                                                              @Field("subId") int subId,
                                                              @Field("optionId") int optionId,
                                                              @Field("Date") String Date,
                                                              @Field("schoolId") int schoolId

    );

    //    统计某个单日，周 学生的学习评价占比情况
    @POST("StudyEvaluate/getStu2")
    @FormUrlEncoded
    Observable<CommonResult<List<EvaluationStuScoreModel>>> getStuInfo(@Field("classId") int classId,
                                                                       @Field("subId") int subId,
                                                                       @Field("optionId") int optionId,
                                                                       @Field("Date1") String Date1,
                                                                       @Field("Date2") String Date2,
                                                                       @Field("status") int status,
                                                                       @Field("schoolId") int schoolId
    );

    //    获取学生周评价报表
    @POST("StudyEvaluate/getTermaAllWeek")
    @FormUrlEncoded
    Observable<CommonResult<StuWeekInfoModel>> getTermaAllWeek(@Field("classId") int classId,
                                                               @Field("subId") int subId,
                                                               @Field("stuId") int stuId
    );

    //    获取班级评价界面总展示接口
    @POST("StudyEvaluate/getStudyPage")
    @FormUrlEncoded
    Observable<CommonResult<WeekShowModel>> getStudyPage(@Field("classId") int classId,
                                                             @Field("subId") int subId,
                                                             @Field("Date1") String Date1,
                                                             @Field("Date2") String Date2,
                                                             @Field("schoolId") int schoolId
    );                                                     
    //    获取等第对应分数表接
    @POST("StudyEvaluate/getScore")
    @FormUrlEncoded
    Observable<CommonResult<List<EvaluationScoreModel>>> getScore(@Field("schoolId") int schoolId
    );

    //    获取学生半学期评价报表
    @POST("StudyEvaluate/getStuSLE")
    @FormUrlEncoded
    Observable<CommonResult<EvaluationStuWeekInfoModel>> getStuSLE(@Field("classId") int classId,
                                                @Field("subId") int subId,
                                                @Field("stuId") int stuId,
                                                @Field("Date1") String Date1,
                                                @Field("Date2") String Date2,
                                                @Field("schoolId") int schoolId
    );
}
