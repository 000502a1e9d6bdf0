/*
 * Base for all activity events: it holds url, goods id and name, which EventFactory sets after
 * construction, plus a type fixed at construction from the EventTypes map.
 */
package com.fenberix.yykb.event.model;

import com.fenberix.yykb.event.EventTypes;

/**
 * 活动事件的基类，记录链接、商品Id和名称。
 */

public abstract class EventBase {

    private String url;
    private Integer goodsId;
    private String name;

    /**
     * Runs during construction of every subclass; getClass yields the subclass, so an EventSync
     * gets 7.
     */
    private final int type = resolveType();    // 标志每种活动的类型

    // 根据子类类型，从哈希表中获取对应活动的类型
    private int resolveType() {
        Class clazz = this.getClass();
        if (EventTypes.getTypeIds().containsKey(clazz)) {
            return EventTypes.getTypeIds().get(clazz);
        }
        // A subclass missing from the map cannot be constructed at all.
        throw new NullPointerException("未添加到TypeTable的活动类型");
    }

    public final int getType() {
        return type;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public String getUrl() {
        return url;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Used by the logging in EventFactory and EventHandler; the fields after url are joined
        // without separators.
        return getClass().getSimpleName()
                + "||url=" + url
                + "goodsId=" + goodsId
                + "name=" + name;
    }
}
