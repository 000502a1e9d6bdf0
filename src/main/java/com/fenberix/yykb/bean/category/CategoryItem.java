/*
 * Data of one goods category: its id, name and picture URL. Only the picture URL can be replaced
 * after the bean is filled.
 */
package com.fenberix.yykb.bean.category;

/**
 * One goods category.
 */
public class CategoryItem {
    private Integer id;
    private String categoryName;
    private String imageUrl;

    public Integer getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
