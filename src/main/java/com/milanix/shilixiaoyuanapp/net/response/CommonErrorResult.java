/*
 * Fixed once built: the constructor sets all three fields and there are no setters. Its NoDataImg
 * is a class separate from CommonResult.NoDataImg, so the failure path converts one into the
 * other.
 */
package com.milanix.shilixiaoyuanapp.net.response;

/**
 * 请求结果不是 10000 时，随 {@link ResultException} 交给回调的错误信息
 */
public class CommonErrorResult {

    private String errorCode;
    private String errorMsg;
    private NoDataImg noDataImg;

    public CommonErrorResult(String errorCode, String errorMsg, NoDataImg noDataImg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.noDataImg = noDataImg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public NoDataImg getNoDataImg() {
        return noDataImg;
    }

    public static class NoDataImg {
        private String noDataImg;

        public NoDataImg(String noDataImg) {
            this.noDataImg = noDataImg;
        }

        public String getNoDataImg() {
            return noDataImg;
        }
    }
}
