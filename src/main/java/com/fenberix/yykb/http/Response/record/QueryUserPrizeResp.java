/*
 * Returns one page of a user's prizes on top of BaseResp: a UserPrize list and the page number
 * that list belongs to.
 */
package com.fenberix.yykb.http.Response.record;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.record.UserPrize;

import java.util.List;

public class QueryUserPrizeResp extends BaseResp {

    private List<UserPrize> prizeList;  //用户的奖品信息
    /**
     * Boxed Integer that stays null when the reply carries no page, so unboxing it needs a null
     * check first.
     */
    private Integer page;//页码

    public List<UserPrize> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<UserPrize> prizeList) {
        this.prizeList = prizeList;
    }

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

    @Override
    public String toString() {
        // Prints the prize list through each entry's toString, then the page.
        final StringBuilder sb = new StringBuilder("QueryUserPrizeResp{");
        sb.append("prizeList=").append(prizeList);
        sb.append(", page=").append(page);
        sb.append('}');
        return sb.toString();
    }
}
