/*
 * Adds a phone number and an Integer bind flag to BaseResp, with plain accessors and a toString
 * that prints both.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class QueryUserBindResp extends BaseResp {
	
    /*** 手机号码 */
	private String phoneNumber;
	/**是否绑定*/
	private Integer isBind;
	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Integer getIsBind() {
		return isBind;
	}

	public void setIsBind(Integer isBind) {
		this.isBind = isBind;
	}

	@Override
	public String toString() {
		// Prints isBind before phoneNumber, for example
		// QueryUserBindResp{isBind=1,phoneNumber=null}; a null field shows as the text null, and
		// inherited fields are left out.
		StringBuilder sb = new StringBuilder("QueryUserBindResp{");
		sb.append("isBind=").append(isBind).append(",");
		sb.append("phoneNumber=").append(phoneNumber);
		sb.append('}');
		return sb.toString();
	}
    
}
