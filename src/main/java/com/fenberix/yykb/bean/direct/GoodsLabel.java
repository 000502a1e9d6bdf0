/*
 * Holds one label with its type id and a list of GoodsProperty entries, all exposed through plain
 * getters and setters with no checks.
 */
package com.fenberix.yykb.bean.direct;

import java.util.List;

public class GoodsLabel {
    private Integer typeId;
    private String label;
    private List<GoodsProperty> propertyList;

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<GoodsProperty> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<GoodsProperty> propertyList) {
        this.propertyList = propertyList;
    }

    @Override
    public String toString() {
        // The text shows label and the list's own toString output but not typeId, so two labels
        // that differ only by type id print the same.
        final StringBuilder sb = new StringBuilder("GoodsLabel{");
        sb.append("label='").append(label).append('\'');
        sb.append(", propertyList=").append(propertyList);
        sb.append('}');
        return sb.toString();
    }
}
