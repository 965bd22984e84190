/*
 * Declares the Retrofit endpoints under FiltrateApp: two filter lists, from searchArt and
 * getClassItem, and sixteen chart queries scoped by school, class and an artTwoId value. All
 * eighteen methods are form-encoded POSTs returning cold RxJava Observables. searchArt and
 * getClassItem send no extra header, while the other sixteen add api-version: 2.0. Most chart
 * calls share the triple schoolId, classId, artTwoId; getYuWenInfo, getStrongSubj and
 * getStuProgress add a type field, and getPraiseCriticism adds a state field. Many replies are
 * HomeResult with two type arguments. Retrofit passes that full generic type to its converter, so
 * editing those arguments changes how the reply is parsed.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.model.home.DownData10;
import com.milanix.shilixiaoyuanapp.model.home.DownData11;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.SearchArtModel;
import com.milanix.shilixiaoyuanapp.model.home.UpData10;
import com.milanix.shilixiaoyuanapp.model.home.UpData11;
import com.milanix.shilixiaoyuanapp.model.home.art.ArtAttainmentModel;
import com.milanix.shilixiaoyuanapp.model.home.art.ArtGradeModel;
import com.milanix.shilixiaoyuanapp.model.home.body.DownData15;
import com.milanix.shilixiaoyuanapp.model.home.body.DownData16;
import com.milanix.shilixiaoyuanapp.model.home.body.UpData15;
import com.milanix.shilixiaoyuanapp.model.home.body.UpData16;
import com.milanix.shilixiaoyuanapp.model.home.ideal.DownData2;
import com.milanix.shilixiaoyuanapp.model.home.ideal.UpData2;
import com.milanix.shilixiaoyuanapp.model.home.ideal.UpData4;
import com.milanix.shilixiaoyuanapp.model.home.school.DownData9;
import com.milanix.shilixiaoyuanapp.model.home.school.LeftStuModel;
import com.milanix.shilixiaoyuanapp.model.home.school.LineModel;
import com.milanix.shilixiaoyuanapp.model.home.school.RadarModel;
import com.milanix.shilixiaoyuanapp.model.home.school.SubjectModel;
import com.milanix.shilixiaoyuanapp.model.home.school.UpData7;
import com.milanix.shilixiaoyuanapp.model.home.school.YuWenModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SelectClassModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Meant for Retrofit.create with an RxJava 2 call adapter; paths are relative to the base URL.
 * Each header line is written name:value, so Retrofit sends a header named api-version with value
 * 2.0. Removing it from one method changes only that method's request.
 */
public interface ShowService {
    /**
     * Sends only schoolId and no version header, unlike the chart queries below.
     */
    @FormUrlEncoded
    @POST("FiltrateApp/searchArt")
    Observable<CommonResult<List<SearchArtModel>>> searchArt(@Field("schoolId") int schoolId);

    /**
     * Returns the class options for a school, decoded as SelectClassModel items.
     */
    @FormUrlEncoded
    @POST("FiltrateApp/Class")
    Observable<CommonResult<List<SelectClassModel>>> getClassItem(@Field("schoolId") int schoolId);

    /**
     * getArtGrade(4, 9, 2) posts schoolId=4&classId=9&artTwoId=2 with the api-version header, with
     * fields in parameter order.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/ArtGrade")
    Observable<CommonResult<ArtGradeModel>> getArtGrade(@Field("schoolId") int schoolId,
                                                        @Field("classId") int classId,
                                                        @Field("artTwoId") int artTwoId);

    /**
     * Uses the same HomeResult<List<UpData10>, DownData10> type as getActionInfo, so both replies
     * are parsed into one shape.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/MoralCharacter")
    Observable<CommonResult<HomeResult<List<UpData10>, DownData10>>> getIdeolInfo(@Field("schoolId") int schoolId,
                                                                                   @Field("classId") int classId,
                                                                                   @Field("artTwoId") int artTwoId);

    /**
     * Decodes straight into ArtAttainmentModel, the same type getSportAward uses for a different
     * path.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/artAttainment")
    Observable<CommonResult<ArtAttainmentModel>> artAttainment(@Field("schoolId") int schoolId,
                                                               @Field("classId") int classId,
                                                               @Field("artTwoId") int artTwoId);

    /**
     * Differs from getIdeolInfo only in its path, actUpData.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/actUpData")
    Observable<CommonResult<HomeResult<List<UpData10>, DownData10>>> getActionInfo(@Field("schoolId") int schoolId,
                                                                                    @Field("classId") int classId,
                                                                                    @Field("artTwoId") int artTwoId);

    /**
     * Both HomeResult parts are Object, so the converter picks a generic form and callers must
     * inspect it themselves.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/MindHealthMentality")
    Observable<CommonResult<HomeResult<Object, Object>>> getHealthInfo(@Field("schoolId") int schoolId,
                                                                       @Field("classId") int classId,
                                                                       @Field("artTwoId") int artTwoId);

    /**
     * Adds a type int between classId and artTwoId, so type=1 yields schoolId, classId, type=1,
     * then artTwoId in the body.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/CourseSubject")
    Observable<CommonResult<HomeResult<List<LineModel>, YuWenModel>>> getYuWenInfo(@Field("schoolId") int schoolId,
                                                                                    @Field("classId") int classId,
                                                                                    @Field("type") int type,
                                                                                    @Field("artTwoId") int artTwoId);
    /**
     * Sends the same four fields as getYuWenInfo, but the first part decodes as RadarModel items
     * and the second as DownData9.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/CourseSuperioritySubject")
    Observable<CommonResult<HomeResult<List<RadarModel>, DownData9>>> getStrongSubj(@Field("schoolId") int schoolId,
                                                                                    @Field("classId") int classId,
                                                                                    @Field("type") int type,
                                                                                    @Field("artTwoId") int artTwoId);
    /**
     * Uses state instead of type as its extra field, placed before artTwoId.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/PraiseCriticism")
    Observable<CommonResult<HomeResult<List<UpData2>, DownData2>>> getPraiseCriticism(@Field("schoolId") int schoolId,
                                                                                      @Field("classId") int classId,
                                                                                      @Field("state") int state,
                                                                                      @Field("artTwoId") int artTwoId);
    /**
     * Here both HomeResult parts are lists: UpData4 items and LeftStuModel items.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/MindHealthSorce")
    Observable<CommonResult<HomeResult<List<UpData4>, List<LeftStuModel>>>> getMindHealthSorce(@Field("schoolId") int schoolId,
                                                                                                @Field("classId") int classId,
                                                                                                @Field("artTwoId") int artTwoId);
    /**
     * The second HomeResult part is Object, so only the UpData7 list is typed.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/CourseProgress")
    Observable<CommonResult<HomeResult<List<UpData7>, Object>>> getStuProgress(@Field("schoolId") int schoolId,
                                                                                      @Field("classId") int classId,
                                                                                      @Field("type") int type,
                                                                                      @Field("artTwoId") int artTwoId);

    /**
     * Parses a list of UpData16 items plus one DownData16 object.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/MindHealthSportsSorce")
    Observable<CommonResult<HomeResult<List<UpData16>, DownData16>>> getSportResult(@Field("schoolId") int schoolId,
                                                                                    @Field("classId") int classId,
                                                                                    @Field("artTwoId") int artTwoId);

    /**
     * Parses a list of UpData15 items plus one DownData15 object.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/MindHealthPhysicalHealt")
    Observable<CommonResult<HomeResult<List<UpData15>, DownData15>>> getBodyHealthInfo(@Field("schoolId") int schoolId,
                                                                                        @Field("classId") int classId,
                                                                                        @Field("artTwoId") int artTwoId);

    /**
     * Shares ArtAttainmentModel with artAttainment, so a change to that class affects both
     * replies.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/MindHealthBearThePalm")
    Observable<CommonResult<ArtAttainmentModel>> getSportAward(@Field("schoolId") int schoolId,
                                                               @Field("classId") int classId,
                                                               @Field("artTwoId") int artTwoId);

    /**
     * The second part is a list of DownData11, not a single object.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/scienceCourse")
    Observable<CommonResult<HomeResult<List<UpData11>, List<DownData11>>>> getScienceCourse(@Field("schoolId") int schoolId,
                                                                                     @Field("classId") int classId,
                                                                                     @Field("artTwoId") int artTwoId);

    /**
     * Uses the same generic type as getScienceCourse; only the path differs.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/scienceGrade")
    Observable<CommonResult<HomeResult<List<UpData11>, List<DownData11>>>> getScienceGrade(@Field("schoolId") int schoolId,
                                                                                         @Field("classId") int classId,
                                                                                         @Field("artTwoId") int artTwoId);

    /**
     * Returns one SubjectModel rather than a HomeResult.
     */
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("FiltrateApp/subjectsComprehensive")
    Observable<CommonResult<SubjectModel>> subjectsComprehensive(@Field("schoolId") int schoolId,
                                                                 @Field("classId") int classId,
                                                                 @Field("artTwoId") int artTwoId);
}
