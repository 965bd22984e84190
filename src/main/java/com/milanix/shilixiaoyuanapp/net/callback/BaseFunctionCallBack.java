/*
 * Its signature fits RxJava's flatMap. A subclass implements back to build the second request's
 * Observable from the first result's data.
 */
package com.milanix.shilixiaoyuanapp.net.callback;

import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.response.CommonErrorResult;
import com.milanix.shilixiaoyuanapp.net.response.ResultException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 串联两个请求：上一个请求成功（10000）时把它的数据交给 back() 发起下一个请求，否则以 ResultException 结束
 */
public abstract class BaseFunctionCallBack<T, R> implements Function<CommonResult<T>, ObservableSource<CommonResult<R>>> {

    @Override
    public ObservableSource<CommonResult<R>> apply(CommonResult<T> result) {
        // The literal comes first, so a null errorCode takes the error path instead of throwing.
        if ("10000".equals(result.getErrorCode())) {
            return back(result.getData());
        }
        // The response's image is copied into CommonErrorResult's own NoDataImg type. A missing
        // image stays null.
        CommonResult.NoDataImg img = result.getNoDataImg();
        return Observable.error(new ResultException(new CommonErrorResult(result.getErrorCode(), result.getErrorMsg(),
                img == null ? null : new CommonErrorResult.NoDataImg(img.getNoDataImg()))));
    }

    public abstract ObservableSource<CommonResult<R>> back(T data);
}
