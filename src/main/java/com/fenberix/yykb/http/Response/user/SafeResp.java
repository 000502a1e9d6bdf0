/*
 * Extends SerializableBean rather than BaseResp and declares its own result code and message,
 * alongside pay, avoid and phone-bind statuses and a phone number. Because result starts at
 * ResultCodes.SUCCESS, a new object reads as successful until setResult changes it.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.SerializableBean;
import com.fenberix.yykb.http.core.ResultCodes;

public class SafeResp extends SerializableBean {
	/** result  */
    private Long result = ResultCodes.SUCCESS;

    /** 返回消息 */
    private String msg;
    /*** 支付状态 **/
    private Integer payStatus;
    /**防骚扰状态**/
    private Integer avoidStatus;
    /*绑定手机号**/
    private Integer phoneBind;
    /**手机号**/
    private String phone;
    /**
     * Returns ResultCodes.SUCCESS unless setResult was called; setResult(null) makes this return
     * null.
     */
    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public Integer getAvoidStatus() {
		return avoidStatus;
	}

	public void setAvoidStatus(Integer avoidStatus) {
		this.avoidStatus = avoidStatus;
	}

	@Override
	public String toString() {
		// Lists all six fields in a fixed order as name:value pairs separated by |, and unset
		// fields print as null.
		return "SafeResp:{result:"+result+"|msg:"+msg+"|payStatus:"+payStatus+"|avoidStatus:"+avoidStatus
				+"|phoneBind:"+phoneBind+"|phone:"+phone+"}";
	}

	public Integer getPhoneBind() {
		return phoneBind;
	}

	public void setPhoneBind(Integer phoneBind) {
		this.phoneBind = phoneBind;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
