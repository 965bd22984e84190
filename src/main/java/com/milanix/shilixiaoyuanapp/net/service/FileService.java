/*
 * Declares Retrofit calls for downloading files by URL, fetching version info for a port and
 * platform, and uploading images as multipart form data.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.model.VersionEntity;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileService {
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String fileUrl);

    @FormUrlEncoded
    @POST("systemVersion/allVersion")
    Observable<CommonResult<VersionEntity>> allVersion(@Field("port") int port, @Field("platform") int platform);

    /**
     * Each PartMap entry becomes a part named by its key. File parts are sent as given, with their
     * own headers, and zero parts is allowed.
     */
    @Multipart
    @POST("commonality/imageUpload")
    Observable<CommonResult<List<String>>> updateImg(@PartMap Map<String, RequestBody> bodyMap,
                                                     @Part MultipartBody.Part... file);
}
