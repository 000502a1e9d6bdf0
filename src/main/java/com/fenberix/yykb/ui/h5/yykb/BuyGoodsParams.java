package com.fenberix.yykb.ui.h5.yykb;

import com.google.gson.annotations.SerializedName;

final class BuyGoodsParams {

    private BuyGoodsParams() {
    }

    /**
     * -1 stays when the JSON has no "id" and marks the call as invalid.
     */
    @SerializedName("id")
    int id = -1;
}
