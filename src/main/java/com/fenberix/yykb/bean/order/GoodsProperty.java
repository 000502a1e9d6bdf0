package com.fenberix.yykb.bean.order;

/**
 * A chosen property of an ordered goods.
 */
public class GoodsProperty {
    private String label;
    private String propertyName;

    public String getLabel() {
        return label;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
