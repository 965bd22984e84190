/*
 * Pairs a display name with a web address, both set once through the constructor and only read
 * afterwards.
 */
package com.milanix.shilixiaoyuanapp.entity;

/**
 * 首页展示分类（名称 + 网页地址）
 */
public class MainShowZsEntity {
    private String name;
    private String url;

    public MainShowZsEntity(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
