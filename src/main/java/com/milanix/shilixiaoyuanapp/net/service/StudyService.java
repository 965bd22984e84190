/*
 * Retrofit declarations for the study-evaluation endpoints. Each method posts form-encoded fields
 * to a relative path, resolved against the base URL set on the Retrofit builder. Each returns an
 * RxJava Observable of CommonResult, and no request is sent until that Observable is subscribed.
 * Field keys go out exactly as written, so mixed-case keys such as Date1 must match the server.
 * Methods typed with Object leave parsing to whoever reads data, while the others rely on the
 * converter to map JSON onto the entity classes.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.model.learn.LearnAnalyzeRedarEntity;
import com.milanix.shilixiaoyuanapp.model.learn.LearnAnalyzeUpEntity;
import com.milanix.shilixiaoyuanapp.model.learn.ScoreTypeEntity;
import com.milanix.shilixiaoyuanapp.model.learn.StudyAnalyzeLineChartEntity;
import com.milanix.shilixiaoyuanapp.model.learn.StudyDetailEntity;
import com.milanix.shilixiaoyuanapp.model.learn.StudyHomeCardEntity;
import com.milanix.shilixiaoyuanapp.model.learn.StudyInputDetailHelpEntity;
import com.milanix.shilixiaoyuanapp.model.learn.StudyWeekEntity;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyService {
    //    学习评价首页：用户的班级科目（结果按 TeacherClassSub2Entity 解析）
    @FormUrlEncoded
    @POST("StudyEvaluate/getTercharClassSub")
    Observable<CommonResult<Object>> getTercharClassSub(@Field("userType") String userType,
                                                        @Field("schoolId") String schoolId);

    //    学习评价首页图表（结果按 StudyHomeChartEntity 解析）
    @FormUrlEncoded
    @POST("StudyEvaluate/getHomePageData")
    Observable<CommonResult<Object>> getHomePageData(@Field("classId") String classId,
                                                     @Field("subId") String subId,
                                                     @Field("userId") String userId,
                                                     @Field("userType") String userType,
                                                     @Field("Date1") String Date1,
                                                     @Field("Date2") String Date2,
                                                     @Field("groupId") String groupId,
                                                     @Field("schoolId") String schoolId);

    //    学习评价首页的评价项卡片
    @FormUrlEncoded
    @POST("StudyEvaluate/getEvaluateoption2")
    Observable<CommonResult<List<StudyHomeCardEntity>>> getEvaluateoption2(@Field("classId") String classId,
                                                                           @Field("subId") String subId,
                                                                           @Field("userType") String userType,
                                                                           @Field("schoolId") String schoolId);

    //    等第对应分数
    @FormUrlEncoded
    @POST("StudyEvaluate/getScoreType")
    Observable<CommonResult<List<ScoreTypeEntity>>> getScoreType(@Field("schoolId") String schoolId);

    //    评价录入的帮助说明
    @FormUrlEncoded
    @POST("StudyEvaluate/getStudyHelp")
    Observable<CommonResult<StudyInputDetailHelpEntity>> getStudyHelp(@Field("optionId") String optionId,
                                                                      @Field("schoolId") String schoolId);

    //    切换日期，周 显示该日期教师提交的学生课堂学习情况
    @FormUrlEncoded
    @POST("StudyEvaluate/getStus")
    Observable<CommonResult<List<StudyWeekEntity>>> getStus(@Field("classId") String classId,
                                                            @Field("subId") String subId,
                                                            @Field("optionId") String optionId,
                                                            @Field("Date") String Date,
                                                            @Field("schoolId") String schoolId);

    //    统计某段时间学生的学习评价
    @FormUrlEncoded
    @POST("StudyEvaluate/getStu3")
    Observable<CommonResult<StudyDetailEntity>> getStu3(@Field("Date1") String Date1,
                                                        @Field("Date2") String Date2,
                                                        @Field("classId") String classId,
                                                        @Field("subId") String subId,
                                                        @Field("userType") String userType,
                                                        @Field("optionId") String optionId,
                                                        @Field("userId") String userId,
                                                        @Field("schoolId") String schoolId);

    //    提交学生学习情况
    @FormUrlEncoded
    @POST("StudyEvaluate/stuInDate")
    Observable<CommonResult<Object>> stuInDate(@Field("classId") String classId,
                                               @Field("subId") String subId,
                                               @Field("optionId") String optionId,
                                               @Field("stus") String stus,
                                               @Field("Date1") String Date1,
                                               @Field("Date2") String Date2,
                                               @Field("status") String status);

    //    学习分析：雷达图对比
    @FormUrlEncoded
    @POST("StudyEvaluate/getStudyEvaluateContrast")
    Observable<CommonResult<LearnAnalyzeRedarEntity>> getStudyEvaluateContrast(@Field("userId") String userId,
                                                                               @Field("subId") String subId,
                                                                               @Field("status") String status,
                                                                               @Field("classId") String classId,
                                                                               @Field("stuId") String stuId);

    //    学习分析：评价分析文字
    @FormUrlEncoded
    @POST("StudyEvaluate/getEvaluationAnalysis")
    Observable<CommonResult<List<String>>> getEvaluationAnalysis(@Field("classId") String classId,
                                                                 @Field("subId") String subId,
                                                                 @Field("status") String status,
                                                                 @Field("userId") String userId,
                                                                 @Field("userType") String userType,
                                                                 @Field("stuId") String stuId);

    //    学习分析：与上周（月、学期）对比
    @FormUrlEncoded
    @POST("StudyEvaluate/getOnWeekComparison")
    Observable<CommonResult<LearnAnalyzeUpEntity>> getOnWeekComparison(@Field("subId") String subId,
                                                                       @Field("schoolId") String schoolId,
                                                                       @Field("classId") String classId,
                                                                       @Field("stuId") String stuId,
                                                                       @Field("status") String status);

    //    学习分析：评价趋势折线图（3 本周, 2 本月, 1 本学期）
    @FormUrlEncoded
    @POST("StudyEvaluate/getEvaluationTrend")
    Observable<CommonResult<StudyAnalyzeLineChartEntity>> getEvaluationTrend(@Field("userId") String userId,
                                                                             @Field("subId") String subId,
                                                                             @Field("classId") String classId,
                                                                             @Field("type") String type,
                                                                             @Field("stuId") String stuId);
}
