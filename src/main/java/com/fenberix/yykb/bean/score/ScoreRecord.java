/*
 * Read-only record of one score change: a type code, the amount changed, and the time as text.
 */
package com.fenberix.yykb.bean.score;

/**
 * One change of a user's score.
 */
public class ScoreRecord {
    private Integer type;
    private Integer changeScore;
    private String createTime;

    public Integer getType() {
        return type;
    }

    public Integer getChangeScore() {
        return changeScore;
    }

    public String getCreateTime() {
        return createTime;
    }
}
