/*
 * Holds one discovery-page activity as filled in from outside. Only the type can be changed after
 * creation; the other six fields are read-only through getters.
 */
package com.fenberix.yykb.bean.discovery;

/**
 * An activity shown on the discovery page.
 */
public class DiscoveryActivity {
    /**
     * Boxed Integer, so an absent type stays null, and callers must check before unboxing it.
     */
    private Integer type;
    private String name;
    private String desc;
    private String label;
    private String imageUrl;
    private String url;
    private Integer goodsId;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public Integer getGoodsId() {
        return goodsId;
    }
}
