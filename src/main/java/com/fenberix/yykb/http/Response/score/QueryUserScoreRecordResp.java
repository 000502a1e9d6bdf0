/*
 * Returns a user's score state beside the BaseResp fields: the current score, a list of
 * ScoreRecord history entries, a score market URL string and a count of remaining days. Each field
 * is independent and set through its own setter, so any of them can be null while the others are
 * filled.
 */
package com.fenberix.yykb.http.Response.score;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.score.ScoreRecord;

import java.util.List;

public class QueryUserScoreRecordResp extends BaseResp {
    private Integer score;
    /**
     * The spelling scordRecordList is shared by its getter and setter as one bean property, so
     * renaming one of them alone breaks the pair.
     */
    private List<ScoreRecord> scordRecordList;
    private String scoreMarketUrl;
    /*剩余天数*/
    private Integer remainDays;


    public String getScoreMarketUrl() {
        return scoreMarketUrl;
    }

    public void setScoreMarketUrl(String scoreMarketUrl) {
        this.scoreMarketUrl = scoreMarketUrl;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public List<ScoreRecord> getScordRecordList() {
        return scordRecordList;
    }

    public void setScordRecordList(List<ScoreRecord> scordRecordList) {
        this.scordRecordList = scordRecordList;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(Integer remainDays) {
        this.remainDays = remainDays;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserScoreRecordResp{");
        sb.append("score=").append(score);
        sb.append(", scordRecordList=").append(scordRecordList);
        // Only the URL is put in single quotes, so an unset value prints as 'null' inside them.
        sb.append(", scoreMarketUrl='").append(scoreMarketUrl).append('\'');
        sb.append(", remainDays=").append(remainDays);
        sb.append('}');
        return sb.toString();
    }
}
