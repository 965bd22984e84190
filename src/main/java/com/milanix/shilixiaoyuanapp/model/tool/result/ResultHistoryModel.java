/*
 * Upload history grouped by title. The Item(type, title) constructor builds local header rows with
 * type -1, which can be placed between server items in one flat list. getItemType then tells the
 * adapter which layout each row uses.
 */
package com.milanix.shilixiaoyuanapp.model.tool.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 成绩上传历史：一组（title，如学年）及其中的记录
 */
public class ResultHistoryModel {
    private String title;
    private List<Item> data;

    public String getTitle() {
        return title;
    }

    public List<Item> getData() {
        return data;
    }

    /**
     * 一条上传记录；type 为 -1 的是分组标题行，否则 type 为打分方式（1.分数 2.等级）
     */
    public static class Item implements MultiItemEntity {
        private int id;
        private int type;
        private String title;
        private String date;
        private String name;
        private String data;
        private String image;

        /**
         * Only type and title are set here. id, date, name, data and image stay 0 or null for such
         * rows.
         */
        public Item(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public String getData() {
            return data;
        }

        public String getImage() {
            return image;
        }

        @Override
        public int getItemType() {
            // Example: type -1 gives 0 and is drawn as a header. Types 1 and 2 both give 1, so
            // score records and level records share one row layout.
            return type == -1 ? 0 : 1;//对应 ResultHistoryAdapter.HEAD / ITEM
        }
    }
}
