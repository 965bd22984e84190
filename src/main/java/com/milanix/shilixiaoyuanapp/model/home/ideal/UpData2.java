/*
 * Read-only counter pairing a name with an int count, which defaults to 0.
 */
package com.milanix.shilixiaoyuanapp.model.home.ideal;

/**
 * 表扬批评统计：名称 + 次数
 */
public class UpData2 {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
