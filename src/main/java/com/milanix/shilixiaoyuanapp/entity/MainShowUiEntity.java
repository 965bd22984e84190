/*
 * Carries the home screen data in two lists: carousel image addresses, and recommended articles.
 * Each article has a title, a head image path, a summary text and a link, all read-only strings.
 */
package com.milanix.shilixiaoyuanapp.entity;

import java.util.List;

/**
 * 首页展示数据：轮播图 + 推荐资讯
 */
public class MainShowUiEntity {
    /**
     * Plain address strings, kept in the order given.
     */
    private List<String> sowingmap;//轮播图地址
    private List<MainShowTjEntity> infoemation;//推荐

    public List<String> getSowingmap() {
        return sowingmap;
    }

    public List<MainShowTjEntity> getInfoemation() {
        return infoemation;
    }

    /**
     * One recommended article; it has only getters.
     */
    public static class MainShowTjEntity {
        private String title;
        private String headPath;
        private String headBody;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getHeadPath() {
            return headPath;
        }

        public String getHeadBody() {
            return headBody;
        }

        public String getUrl() {
            return url;
        }
    }
}
