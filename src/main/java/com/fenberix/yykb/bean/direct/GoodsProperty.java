package com.fenberix.yykb.bean.direct;

/**
 * One value of a direct goods' property label.
 */
public class GoodsProperty {
    private Integer id;
    private String propertyName;

    public Integer getId() {
        return id;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
