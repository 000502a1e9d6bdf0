/*
 * A named group of selectable string values, which PropertyView turns into a label and a grid of
 * item views; two groups are equal exactly when their names are equal, whatever their items.
 */
package com.obritor.propertydialog.a;

import java.util.List;

/**
 * 属性组：名字加若干属性值，按名字判断相等。对应控件 {@link com.obritor.propertydialog.ui.PropertyDialog}
 */
public class PropertyGroup {

    @android.support.annotation.NonNull
    private final String name;
    @android.support.annotation.NonNull
    private final List<String> items;

    public PropertyGroup(@android.support.annotation.NonNull String name, @android.support.annotation.NonNull List<String> items) {
        this.name = name;
        this.items = items;
    }

    @android.support.annotation.NonNull
    public String getName() {
        return name;
    }

    @android.support.annotation.NonNull
    public List<String> getItems() {
        return items;
    }

    /**
     * A null or non-PropertyGroup argument gives false, and the items lists are never compared.
     */
    @Override public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof PropertyGroup) {
            return ((PropertyGroup) o).getName().equals(name);
        } else {
            return false;
        }
    }
}
