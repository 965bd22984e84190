/*
 * Holds one outgoing request for taking items: which item and how many, an estimated amount, the
 * receiving department by both name and numeric id, and a cause and time kept as raw strings. It
 * is a plain mutable bean with no checks, so any count, amount or text is stored as given, and
 * unset fields stay null or zero.
 */
package com.milanix.shilixiaoyuanapp.model.tool;

public class ToolSendDataModel {
    private String name; // 物品名
    private int count;   // 领取的数量
    private double estimate; // 金额
    /**
     * The name and the id are independent fields; changing one never updates the other.
     */
    private String useDepartmentName; // 领取物品的单位
    private int useDepartment; // 领取物品的单位的id

    private String receiveCause; // 领取原因
    private String useTime;   // 领取时间

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getEstimate() {
        return estimate;
    }

    public void setEstimate(double estimate) {
        this.estimate = estimate;
    }

    public String getUseDepartmentName() {
        return useDepartmentName;
    }

    public void setUseDepartmentName(String useDepartmentName) {
        this.useDepartmentName = useDepartmentName;
    }

    public int getUseDepartment() {
        return useDepartment;
    }

    public void setUseDepartment(int useDepartment) {
        this.useDepartment = useDepartment;
    }

    public String getReceiveCause() {
        return receiveCause;
    }

    public void setReceiveCause(String receiveCause) {
        this.receiveCause = receiveCause;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
