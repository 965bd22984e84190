/*
 * Retrofit endpoints for the home page: display data, the contact list and a paged notice list.
 * Each is wrapped in CommonResult and returned as an Observable that sends its request when
 * subscribed.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.entity.MainShowUiEntity;
import com.milanix.shilixiaoyuanapp.entity.MessageListEntity;
import com.milanix.shilixiaoyuanapp.entity.mail_list.MailListEntity;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * getNoticeList sends page and count as form fields; the two GET calls take no parameters.
 */
public interface MainPageService {
    //    首页展示数据
    @GET("mainPage/getShowData")
    Observable<CommonResult<MainShowUiEntity>> getShowData();

    //    通讯录
    @GET("mainPage/getMailList")
    Observable<CommonResult<MailListEntity>> getMailList();

    //    通知列表
    @FormUrlEncoded
    @POST("mainPage/getNoticeList")
    Observable<CommonResult<List<MessageListEntity>>> getNoticeList(@Field("page") int page,
                                                                    @Field("count") int count);
}
