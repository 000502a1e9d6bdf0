package com.fenberix.yykb.bean;

/**
 * Base of the response beans. TaskQueue reads the field "result" of a response's superclass by
 * reflection, so every response extends this class directly.
 */
public class BaseResp {
    private Long result;
    private String msg;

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
}
