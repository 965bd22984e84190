/*
 * Carries a server error result inside a checked IOException; getResult hands back exactly the
 * object the constructor received, null included.
 */
package com.milanix.shilixiaoyuanapp.net.response;

import java.io.IOException;

public class ResultException extends IOException {

    private CommonErrorResult result;

    public ResultException(CommonErrorResult result) {
        this.result = result;
    }

    public CommonErrorResult getResult() {
        return result;
    }
}
