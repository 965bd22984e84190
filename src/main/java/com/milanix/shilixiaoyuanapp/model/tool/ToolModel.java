/*
 * A named group of tools, where each tool is an ItemModel that is also a MultiItemEntity. isHead
 * can only be set through the constructor. When true, the item is a blank header between groups
 * instead of a tool, and getItemType maps it to TYPE_HEAD; otherwise it maps to TYPE_TOOL.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 工具分类及其工具
 */
public class ToolModel implements Serializable {
    private String name;
    /**
     * Null until assigned; the getter returns the stored list itself.
     */
    private List<ItemModel> tools;

    public String getName() {
        return name;
    }

    public List<ItemModel> getTools() {
        return tools;
    }

    /**
     * 工具；isHead 为 true 的是分类之间的空白头
     */
    public static class ItemModel implements MultiItemEntity, Serializable {
        public static final int TYPE_TOOL = 1;
        public static final int TYPE_HEAD = 2;

        private int toolsId;
        private String toolsName;
        private String toolsImg;
        private String url;
        private int taskId;
        private String taskImg;
        private boolean isHead;

        /**
         * The only constructor. The other fields keep their default values (0 or null) as far as
         * this class is concerned.
         */
        public ItemModel(boolean isHead) {
            this.isHead = isHead;
        }

        public int getToolsId() {
            return toolsId;
        }

        public String getToolsName() {
            return toolsName;
        }

        public String getToolsImg() {
            return toolsImg;
        }

        public String getUrl() {
            return url;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTaskImg() {
            return taskImg;
        }

        @Override
        public int getItemType() {
            // Example: new ItemModel(true).getItemType() is 2 and new
            // ItemModel(false).getItemType() is 1.
            return isHead ? TYPE_HEAD : TYPE_TOOL;
        }
    }
}
