/*
 * Data for the tools page: the tool groups plus a banner configuration holding image strings.
 * Every nested type is Serializable.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

import java.io.Serializable;
import java.util.List;

/**
 * 工具页数据：各分类的工具 + 轮播图配置
 */
public class ToolsTypeModel implements Serializable {
    private List<ToolModel> applyTools;
    private Allocation allocation;

    public List<ToolModel> getApplyTools() {
        return applyTools;
    }

    public Allocation getAllocation() {
        return allocation;
    }

    public static class Allocation implements Serializable {
        /**
         * Null until assigned, and returned as stored.
         */
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }
    }
}
