package com.fenberix.yykb.http.core;

/**
 * 接口返回码，与 resp.getResult() 的 Long 比较
 */
public final class ResultCodes {

    /** 成功；success、successCode 是同一个值 */
    public static final Long SUCCESS = 0L;
    public static final Long success = SUCCESS;
    public static final Long successCode = SUCCESS;

    /** 尚未收到服务端结果时的初始值 */
    public static final Long DEFAULT_RESULT = -1L;
}
