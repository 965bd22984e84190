/*
 * Retrofit endpoints for the personal center and account settings: profile, avatar and wall image,
 * nickname and signature, award photos, likes and ranking, favourites, wages and their arrival
 * notice, feedback, version history, phone and password changes, and logout. Each form-encoded
 * POST sends every argument as the form field named in its annotation, and the GET calls take no
 * arguments. Every call returns an Observable of CommonResult, so nothing is sent until it is
 * subscribed.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.model.mine.CollectEntity;
import com.milanix.shilixiaoyuanapp.model.mine.PariseRankModel;
import com.milanix.shilixiaoyuanapp.model.mine.PictureListModel;
import com.milanix.shilixiaoyuanapp.model.mine.UserDetailInfoModel;
import com.milanix.shilixiaoyuanapp.model.mine.UserPariseModel;
import com.milanix.shilixiaoyuanapp.model.mine.VersionHistoryEntity;
import com.milanix.shilixiaoyuanapp.model.mine.WageModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Form field names such as wallpath and suggestTyp are sent exactly as written, so renaming them
 * changes what the server receives. deleteAwardsImg takes all ids as a single String, so several
 * ids have to be joined by the caller. getCountParise, getCountParise's neighbour toParise and
 * getPariseRank identify their subject by id or schoolId rather than the caller's userId.
 * getCountParise and toAccountRead return CommonResult of Object, so callers read their payload
 * without a model type.
 */
public interface UserService {
    //    个人资料
    @FormUrlEncoded
    @POST("personalCenter/getUserInfo")
    Observable<CommonResult<UserDetailInfoModel>> getUserInfo(@Field("userId") int userId);

    //    修改头像
    @FormUrlEncoded
    @POST("personalCenter/updateHeadImg")
    Observable<CommonResult<String>> updateHeadImg(@Field("userId") int userId,
                                                   @Field("headImg") String headImg);

    //    修改背景墙
    @FormUrlEncoded
    @POST("personalCenter/updateWallImg")
    Observable<CommonResult<String>> updateWallImg(@Field("userId") int userId,
                                                   @Field("wallpath") String wallpath);

    //    修改昵称
    @FormUrlEncoded
    @POST("personalCenter/updateNickName")
    Observable<CommonResult<String>> updateNickName(@Field("userId") int userId,
                                                    @Field("nickName") String nickName);

    //    修改个性签名
    @FormUrlEncoded
    @POST("personalCenter/updatePersonalized")
    Observable<CommonResult<String>> updatePersonalized(@Field("userId") int userId,
                                                        @Field("personalized") String personalized);

    //    获奖照片列表
    @FormUrlEncoded
    @POST("personalCenter/getAllAwardsImg")
    Observable<CommonResult<PictureListModel>> getAllAwardsImg(@Field("userId") int userId);

    //    上传获奖照片
    @FormUrlEncoded
    @POST("personalCenter/updateAwardsImg")
    Observable<CommonResult<String>> updateAwardsImg(@Field("userId") int userId,
                                                     @Field("awardsImg") String awardsImg);

    //    删除获奖照片
    @FormUrlEncoded
    @POST("personalCenter/deleteAwardsImg")
    Observable<CommonResult<String>> deleteAwardsImg(@Field("userId") int userId,
                                                     @Field("ids") String ids);

    //    获赞数
    @FormUrlEncoded
    @POST("personalCenter/getCountParise")
    Observable<CommonResult<Object>> getCountParise(@Field("id") int id);

    //    点赞
    @FormUrlEncoded
    @POST("personalCenter/toParise")
    Observable<CommonResult<String>> toParise(@Field("userId") int userId,
                                              @Field("id") int id);

    //    点赞记录（赞我的、我赞的）
    @FormUrlEncoded
    @POST("personalCenter/getParise")
    Observable<CommonResult<UserPariseModel>> getParise(@Field("userId") int userId);

    //    点赞排行
    @FormUrlEncoded
    @POST("personalCenter/getPariseRank")
    Observable<CommonResult<List<PariseRankModel>>> getPariseRank(@Field("schoolId") int schoolId);

    //    我的收藏
    @FormUrlEncoded
    @POST("personalCenter/getCollect")
    Observable<CommonResult<List<CollectEntity>>> getCollect(@Field("userId") int userId);

    //    我的工资
    @FormUrlEncoded
    @POST("personalCenter/getWages")
    Observable<CommonResult<WageModel>> getWages(@Field("userId") int userId,
                                                 @Field("month") String month,
                                                 @Field("nowM") int nowM);

    //    工资到账提示
    @FormUrlEncoded
    @POST("personalCenter/toAccount")
    Observable<CommonResult<Integer>> toAccount(@Field("userId") int userId);

    //    工资到账提示已读
    @FormUrlEncoded
    @POST("personalCenter/toAccountRead")
    Observable<CommonResult<Object>> toAccountRead(@Field("userId") int userId);

    //    意见反馈
    @FormUrlEncoded
    @POST("personalCenter/addYjfk")
    Observable<CommonResult<String>> addYjfk(@Field("content") String content,
                                             @Field("userId") int userId,
                                             @Field("suggestTyp") String suggestTyp,
                                             @Field("email") String email);

    //    功能介绍（历史版本）
    @FormUrlEncoded
    @POST("systemVersion/getHistoryVersion")
    Observable<CommonResult<List<VersionHistoryEntity>>> getHistoryVersion(@Field("port") int port);

    //    修改手机号
    @FormUrlEncoded
    @POST("users/updatePhone")
    Observable<CommonResult<String>> updatePhone(@Field("userId") int userId,
                                                 @Field("phone") String phone,
                                                 @Field("password") String password);

    //    修改密码
    @FormUrlEncoded
    @POST("users/updatePassword")
    Observable<CommonResult<String>> updatePassword(@Field("userId") int userId,
                                                    @Field("oldPassword") String oldPassword,
                                                    @Field("newPassword") String newPassword);

    //    退出登录
    @GET("users/logOut")
    Observable<CommonResult<Object>> logOut();
}
