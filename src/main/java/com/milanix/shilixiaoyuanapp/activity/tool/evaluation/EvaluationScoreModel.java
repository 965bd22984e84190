/*
 * Read-only holder of a single score label, exposed through one getter.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

/**
 * 等第对应分数（StudyEvaluate/getScore）
 */
public class EvaluationScoreModel {
    private String scoreName;

    public String getScoreName() {
        return scoreName;
    }
}
