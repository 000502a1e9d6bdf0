package com.fenberix.yykb.bean.cart;

/**
 * A chosen property of a cart line, such as colour: red.
 */
public class CartProperty {
    private String label;
    private String propertyName;

    public String getLabel() {
        return label;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
