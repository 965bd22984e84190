/*
 * Work-performance home data: the rule text jobRule and a list of types. Each type has an int
 * type_id, a name and img_path. It has getters only, so type_id reads 0 and the other fields null
 * when unfilled.
 */
package com.milanix.shilixiaoyuanapp.model.task.work_performance;

import java.util.List;

/**
 * 工作表现：类型条目 + 规则说明
 */
public class WorkPerformanceModel {
    private String jobRule;
    private List<Item> jobShowHomePageBeans;

    public String getJobRule() {
        return jobRule;
    }

    public List<Item> getJobShowHomePageBeans() {
        return jobShowHomePageBeans;
    }

    public static class Item {
        private int type_id;
        private String name;
        private String img_path;

        public int getType_id() {
            return type_id;
        }

        public String getName() {
            return name;
        }

        public String getImg_path() {
            return img_path;
        }
    }
}
