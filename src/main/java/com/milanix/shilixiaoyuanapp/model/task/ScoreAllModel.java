/*
 * Holds today's accumulated score, a target count and a rule string as a plain bean. The rule
 * stays an unparsed String while both numbers are ints, so any comparison of aggregateScore with
 * count is left to callers.
 */
package com.milanix.shilixiaoyuanapp.model.task;

/****
 * Title：学生每日积分目标
 */
public class ScoreAllModel {

    /***
     * 本日累计积分
     */
    private int aggregateScore;
    /***
     * 每日积分目标
     */
    private String integralRule;
    /***
     * 目标积分
     */
    private int count;

    public int getAggregateScore() {
        return aggregateScore;
    }

    public void setAggregateScore(int aggregateScore) {
        this.aggregateScore = aggregateScore;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIntegralRule() {
        return integralRule;
    }

    public void setIntegralRule(String integralRule) {
        this.integralRule = integralRule;
    }
}
