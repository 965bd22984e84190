/*
 * Describes one task item with an id, name, image URL, score, completion progress, an
 * accomplishment flag, a deadline and a tools id. Field names follow the snake_case keys in the
 * sample comment, so the accessors keep those underscores. Numbers in the sample such as score and
 * progress are held as Strings, so a caller doing arithmetic must parse them and deal with values
 * that do not parse.
 */
package com.milanix.shilixiaoyuanapp.model.task;

/****
 * Title：任务Item
 */
public class TaskItemModel {
    /**
     * task_id : 123
     * task_name : 七颗珠子，巨龙一次
     * task_img : http://img.example/6g9301fe6c11682d4a386fedfe8059bf
     * task_score : 10
     * completed_schedule : 344
     * is_accomplish : 0
     * deadline : 2018-01-08 12:24:26
     */

    private int task_id;
    private String task_name;
    private String task_img;
    /**
     * A String even though the sample value is numeric; it is not parsed here.
     */
    private String task_score;
    private String completed_schedule;
    /**
     * An int flag, 0 in the sample; no other value is rejected here.
     */
    private int is_accomplish;
    /**
     * Kept as text in the sample's "yyyy-MM-dd HH:mm:ss" shape; no date parsing or range check
     * happens here.
     */
    private String deadline;
    /**
     * Not in the sample payload, so it stays 0 when the source data has no matching value.
     */
    private int toolsId;

    public int getToolsId() {
        return toolsId;
    }

    public void setToolsId(int toolsId) {
        this.toolsId = toolsId;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_img() {
        return task_img;
    }

    public void setTask_img(String task_img) {
        this.task_img = task_img;
    }

    public String getTask_score() {
        return task_score;
    }

    public void setTask_score(String task_score) {
        this.task_score = task_score;
    }

    public String getCompleted_schedule() {
        return completed_schedule;
    }

    public void setCompleted_schedule(String completed_schedule) {
        this.completed_schedule = completed_schedule;
    }

    public int getIs_accomplish() {
        return is_accomplish;
    }

    public void setIs_accomplish(int is_accomplish) {
        this.is_accomplish = is_accomplish;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
