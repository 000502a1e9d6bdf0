/*
 * Carries the reply to buying goods with account balance: the BaseResp fields plus how many items
 * were bought, how many failed, a failure status and a list of lucky numbers. Each value goes in
 * through its setter and comes back out through its getter, with no checks in between.
 */
package com.fenberix.yykb.http.Response.pay;

import com.fenberix.yykb.bean.BaseResp;

import java.util.List;

/**
 * 余额支付商品响应对象
 */
public class PayGoodsForBalanceResp extends BaseResp {

    private Integer successCount;  //购买商品的成功数量
    private Integer failCount;     //购买商品的失败数量
    private List<String> luckyNumber;//幸运数字
    private Integer failStatus;  //失败状态
    public Integer getSuccessCount() {
        return successCount;
    }
    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }
    public Integer getFailCount() {
        return failCount;
    }
    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }
    public List<String> getLuckyNumber(){
		return luckyNumber;
	}
	public void setLuckyNumber(List<String> luckyNumber){
		this.luckyNumber = luckyNumber;
	}
    public Integer getFailStatus() {
		return failStatus;
	}
    
    public void setFailStatus(Integer failStatus) {
		this.failStatus = failStatus;
	}
	@Override
    public String toString() {
        // Writes only the two counts and failStatus, and luckyNumber is left out. An unset field
        // prints as null, so 2 bought and 1 failed with no status end with failCount=1,
        // failStatus=null}.
        final StringBuilder sb = new StringBuilder("PayGoodsResp{");
        sb.append(", successCount=").append(successCount);
        sb.append(", failCount=").append(failCount);
        sb.append(", failStatus=").append(failStatus);
        sb.append('}');
        return sb.toString();
    }
}
