/*
 * Declares the Retrofit endpoints for the messaging area: address-book groups; notification,
 * comment and like lists for a user; marking all messages read; viewing single items; an elective
 * sign-in detail; and a student's profile. Every method returns a cold RxJava Observable, so each
 * subscription sends the request again.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.model.message.ChildrenModel;
import com.milanix.shilixiaoyuanapp.model.message.ClassModel;
import com.milanix.shilixiaoyuanapp.model.message.CommentModel;
import com.milanix.shilixiaoyuanapp.model.message.ElectiveCheckModel;
import com.milanix.shilixiaoyuanapp.model.message.LikeModel;
import com.milanix.shilixiaoyuanapp.model.message.MineGroupModel;
import com.milanix.shilixiaoyuanapp.model.message.NotifyModel;
import com.milanix.shilixiaoyuanapp.model.message.NotifyTitleModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * All calls except getMyGroup are form-encoded POSTs whose ints go as decimal text, for example
 * getNotify(12) posts userId=12.
 */
public interface MessageService {
    @FormUrlEncoded
    @POST("addressBook/getGroup")
    Observable<CommonResult<List<ClassModel>>> getGroup(@Field("loginType") int loginType);

    /**
     * Takes no arguments and sends no query or body fields of its own.
     */
    @GET("addressBook/getMyGroup")
    Observable<CommonResult<List<MineGroupModel>>> getMyGroup();

    /**
     * Decodes into ArrayList rather than List, as do getComment and getLike.
     */
    @FormUrlEncoded
    @POST("newsList/getAllMessage")
    Observable<CommonResult<ArrayList<NotifyModel>>> getNotify(@Field("userId") int userId);

    /**
     * Returns one NotifyTitleModel for the user, not a list.
     */
    @FormUrlEncoded
    @POST("userInform/getAllInform")
    Observable<CommonResult<NotifyTitleModel>> getNotifyTitle(@Field("userId") int userId);

    @FormUrlEncoded
    @POST("newsComment/getAllComment")
    Observable<CommonResult<ArrayList<CommentModel>>> getComment(@Field("userId") int userId);

    @FormUrlEncoded
    @POST("newsPraise/getAllPraise")
    Observable<CommonResult<ArrayList<LikeModel>>> getLike(@Field("userId") int userId);

    /**
     * 消息已读
     */
    @FormUrlEncoded
    @POST("newsList/changeAllRead")
    Observable<CommonResult<String>> changeAllRead(@Field("userId") int userId);

    // 查看详情
    @FormUrlEncoded
    @POST("userInform/viewDetail")
    Observable<CommonResult<String>> userInform(@Field("userId") int userId, @Field("informId") int informId);

    /**
     * Like the other viewDetail endpoints here, sends only the item id and decodes a String
     * result; userInform above also sends userId.
     */
    @FormUrlEncoded
    @POST("newsList/viewDetail")
    Observable<CommonResult<String>> newsList(@Field("newsId") int newsId);

    @FormUrlEncoded
    @POST("newsComment/viewDetail")
    Observable<CommonResult<String>> newsComment(@Field("newsCommentId") int newsCommentId);

    @FormUrlEncoded
    @POST("newsPraise/viewDetail")
    Observable<CommonResult<String>> newsPraise(@Field("newsPraiseId") int newsPraiseId);

    /**
     * The key is newListId, not the newsId used by newsList.
     */
    @FormUrlEncoded
    @POST("course/TercherSginInDetails")
    Observable<CommonResult<ElectiveCheckModel>> getSginInDetails(@Field("newListId") int newListId);

    /**
     * Returns a single ChildrenModel for one studentId.
     */
    @FormUrlEncoded
    @POST("personalCenter/getStudentDetail")
    Observable<CommonResult<ChildrenModel>> getStudentDetail(@Field("studentId") int studentId);
}
