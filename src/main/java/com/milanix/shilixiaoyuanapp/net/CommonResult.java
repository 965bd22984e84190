/*
 * Generic response wrapper. BaseFunctionCallBack checks errorCode against "10000" to go on. On any
 * other code it copies the code, the message and noDataImg into a CommonErrorResult.
 */
package com.milanix.shilixiaoyuanapp.net;

/**
 * 接口返回的通用结构：{"errorCode":"10000","errorMsg":"","data":...}
 */
public class CommonResult<T> {

    private String errorCode;
    private String errorMsg;
    private String status;
    private T data;
    private NoDataImg noDataImg;

    /**
     * This is the only constructor and it takes data alone. A result built locally therefore has a
     * null errorCode and fails the "10000" check unless setErrorCode is called.
     */
    public CommonResult(T data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public NoDataImg getNoDataImg() {
        return noDataImg;
    }

    /**
     * 无数据时显示的图片
     */
    public static class NoDataImg {
        private String noDataImg;

        public String getNoDataImg() {
            return noDataImg;
        }
    }
}
