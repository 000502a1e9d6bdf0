package com.fenberix.yykb.event;

// 用于暂时接收一些参数，然后传递给生成的Event
class EventParams {
    Integer goodsId;    // 商品Id
    String url;    // 链接地址
    /**
     * Redirect type id, looked up in EventTypes to pick the event class.
     */
    int type;    // 类型
    String name;    // 名称
}
