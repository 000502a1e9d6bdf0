/*
 * Gson-mapped data that a page sends through the JS bridge. Its id and type arrive as strings and
 * are converted to integers on every read.
 */
package com.fenberix.yykb.ui.h5.article;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

final class ArticleInfo {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("goodsName")
    private String goodsName;

    public ArticleInfo() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    /** 未设置type时返回2；type格式不正确时返回0。 */
    public Integer getType() {
        // Example: "5" returns 5, while " 5" fails to parse and returns 0.
        if (TextUtils.isEmpty(type)) {
            return 2;
        }

        Integer type;
        try {
            type = Integer.valueOf(this.type);
        } catch (Exception e) {
            com.github.pridevik.Logger.debug("IJsArticle", e.getMessage());
            type = 0;
        }
        return type;
    }

    public Integer getId() {
        // An empty, missing or unparsable id yields -1, and ArticleJsHandler rejects any negative
        // id.
        if (TextUtils.isEmpty(id)) {
            return -1;
        }

        Integer id;
        try {
            id = Integer.valueOf(this.id);
        } catch (Exception e) {
            com.github.pridevik.Logger.debug("IJsArticle", e.getMessage());
            id = -1;
        }
        return id;
    }
}
