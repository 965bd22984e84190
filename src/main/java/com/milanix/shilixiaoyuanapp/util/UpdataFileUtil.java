/*
 * Uploads local files as multipart parts, with a dir field, to the file service and emits the
 * server's result. An empty selection is answered locally without any request.
 */
package com.milanix.shilixiaoyuanapp.util;

import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传本地文件（commonality/imageUpload），返回服务端的文件地址列表
 */
public class UpdataFileUtil {

    /**
     * @param dir   服务端存放的目录，作为表单字段 dir 一起提交
     * @param paths 本地文件路径；为空时不请求服务端，直接返回成功和空列表
     */
    public static Observable<CommonResult<List<String>>> upLoadObservable(String dir, List<String> paths) {
        // defer builds the parts at subscribe time, so files are read for each subscription and
        // not when the Observable is created.
        return Observable.defer(() -> {
            List<MultipartBody.Part> parts = new ArrayList<>();
            if (paths != null) {
                for (String path : paths) {
                    // Null or empty paths are skipped; other paths are not checked for existence
                    // here.
                    if (path == null || path.length() == 0) {
                        continue;
                    }
                    File file = new File(path);
                    // The media type comes from the file name's extension through mimeType.
                    RequestBody body = RequestBody.create(MediaType.parse(mimeType(file.getName())), file);
                    // Every part uses the same form field name, "file".
                    parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
                }
            }
            // With no usable paths, no request is made and a result with an empty list, errorCode
            // "10000" and an empty message is emitted.
            if (parts.isEmpty()) {
                CommonResult<List<String>> result = new CommonResult<List<String>>(new ArrayList<String>());
                result.setErrorCode("10000");
                result.setErrorMsg("");
                return Observable.just(result);
            }
            Map<String, RequestBody> bodyMap = new HashMap<>();
            // A null dir is sent as an empty string.
            bodyMap.put("dir", RequestBody.create(MediaType.parse("text/plain"), dir == null ? "" : dir));
            return HttpHeper.get().updateFileService()
                    .updateImg(bodyMap, parts.toArray(new MultipartBody.Part[0]));
        });
    }

    /**
     * 同 {@link #upLoadObservable(String, List)}
     */
    public static Observable<CommonResult<List<String>>> UpImgObservable(String dir, List<String> paths) {
        // Kept as a second name for the same call.
        return upLoadObservable(dir, paths);
    }

    private static String mimeType(String name) {
        // Matching ignores case: "A.JPG" gives image/jpeg, and unknown extensions fall back to
        // application/octet-stream.
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".webp")) {
            return "image/webp";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }
}
