/*
 * Declares the Retrofit HTTP endpoints for the class feed: paged listing, details, posting,
 * commenting, liking, deleting, the background wall image and the per-user message list. Retrofit
 * turns the interface into a client. Each method builds one request from its annotations and
 * returns an RxJava Observable. That Observable sends nothing until it is subscribed, and it sends
 * the request again on every new subscription, so retrying or re-subscribing to the comment, like,
 * insert or delete calls repeats that write on the server. Every call but getBackgroundWall is a
 * form-encoded POST whose @Field names become the body keys in parameter order. Only
 * getClassNewMessage adds the api-version 2.0 header.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.model.community.CommunityListModel;
import com.milanix.shilixiaoyuanapp.model.community.CommunityModel;
import com.milanix.shilixiaoyuanapp.model.community.CommunityNewMessageModel;
import com.milanix.shilixiaoyuanapp.model.community.CommuntiyDetailsModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Obtained through Retrofit.create, which needs an RxJava 2 call adapter on the Retrofit instance
 * to return Observable; the relative paths resolve against that instance's base URL. Int fields
 * are written as decimal text, so getClassDynamic(8, 1, 10, 2, 3) sends
 * userId=8&type=1&count=10&page=2&loginType=3. A null String argument, such as a null comment or
 * image, drops that key from the body instead of sending an empty value.
 */
public interface CommunityService {
    //    获取社区列表信息
    @FormUrlEncoded
    @POST("classDynamic/classDynamic")
    Observable<CommonResult<CommunityListModel>> getClassDynamic(@Field("userId") int userId,
                                                                 @Field("type") int type,
                                                                 @Field("count") int count,
                                                                 @Field("page") int page,
                                                                 @Field("loginType") int loginType);

//    评论
    @FormUrlEncoded
    @POST("classDynamic/addClassDynamicComment")
    Observable<CommonResult<CommunityModel.Comment>>addClassDynamicComment(@Field("userId") int userId,
                                                                              @Field("classDynamicId") int classDynamicId,
                                                                              @Field("comment") String comment,
                                                                              @Field("commentId") int commentId);
//    社区详情
    @FormUrlEncoded
    @POST("classDynamic/getDetails")
    Observable<CommonResult<CommuntiyDetailsModel>>getCommunityDetails(@Field("classDynamicId") int classDynamicId);

//    获得背景图接口
    @GET("classDynamic/getBackgroundWall")
    Observable<CommonResult<String>>getBackgroundWall();

//    新增社区信息
    @FormUrlEncoded
    @POST("classDynamic/insert")
    Observable<CommonResult<CommunityModel>>addCommunity(@Field("body") String body,
                                                                      @Field("address") String address,
                                                                      @Field("image") String image,
                                                                      @Field("l_equipment") int l_equipment,
                                                                      @Field("classId") int classId);
//    学生端/教师端/家长端查看自己点赞列表
    @FormUrlEncoded
    @Headers("api-version:2.0")
    @POST("classDynamic/getMessage")
    Observable<CommonResult<List<CommunityNewMessageModel>>>getClassNewMessage(@Field("userId") int userId,
                                                                               @Field("type") int type,
                                                                               @Field("count") int count,
                                                                               @Field("page") int page,
                                                                               @Field("loginType") int loginType);

//    点赞
    @FormUrlEncoded
    @POST("classDynamic/addfabulous")
    Observable<CommonResult<String>>fabulous(@Field("userId") int userId,
                                                              @Field("classDynamicId") int classDynamicId);
//    上传家长 背景墙 图片
    @FormUrlEncoded
    @POST("users/addBackGradeWill")
    Observable<CommonResult<String>>addBackGradeWill(@Field("backGradeImg") String backGradeImg);
//    删除社区信息
    @FormUrlEncoded
    @POST("classDynamic/delectClassDynamic")
    Observable<CommonResult<String>>delectClassDynamic(@Field("l_equipment") int l_equipment,
                                                       @Field("classDynamicId") int classDynamicId);
}
