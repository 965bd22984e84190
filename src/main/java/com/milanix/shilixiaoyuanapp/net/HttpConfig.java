/*
 * The property is read on every call, so setting it later still takes effect.
 */
package com.milanix.shilixiaoyuanapp.net;

/**
 * 接口地址：系统属性 slxy.api.url（启动命令和测试把它指向本机的接口替身）
 */
public class HttpConfig {

    public static String getURL() {
        return System.getProperty("slxy.api.url", "http://127.0.0.1:8080/");
    }
}
