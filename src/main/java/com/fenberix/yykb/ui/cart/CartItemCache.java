/*
 * Holds app-wide static cart state: the count written by CartHelper, a refresh flag, and
 * CartGoodsItem objects keyed by cart entry id. obtainItem and obtainItems reuse a cached item for
 * an entry's id and rebind it to the new entry, so selection and committed counts carry over. Only
 * putItem and putItems store items in the cache.
 */
package com.fenberix.yykb.ui.cart;

import android.content.Context;
import android.util.SparseArray;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.cart.CartGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车条目的缓存控制
 */

public class CartItemCache {

    public static int totalCount = 0;
    public static boolean needsRefresh = false;

    private static SparseArray<CartGoodsItem> itemCache = new SparseArray<>();

    /**
     * A reused item keeps its selection and committed count; setCartItem resets its working count
     * to that committed count.
     */
    public static CartGoodsItem obtainItem(CartGoods cartItem, boolean editing) {
        CartGoodsItem item = itemCache.get(cartItem.getId());

        if (item == null) item = new CartGoodsItem();

        item.setCartItem(cartItem);
        item.setEditing(editing);

        return item;
    }

    public static CartGoodsItem removeItem(Integer itemId) {
        CartGoodsItem item = itemCache.get(itemId);

        itemCache.delete(itemId);

        return item;
    }

    public static void putItem(CartGoodsItem item) {
        // An item without an entry is stored under key 0, because getCartItemId returns 0 for it.
        itemCache.put(item.getCartItemId(), item);
    }

    public static void putItems(List<CartGoodsItem> items) {
        for (CartGoodsItem item : items) {
            itemCache.put(item.getCartItemId(), item);
        }
    }

    public static void clear() {
        itemCache.clear();
    }

    public static List<CartGoodsItem> obtainItems(List<CartGoods> cartItems, boolean editing) {
        List<CartGoodsItem> items = new ArrayList<>();
        for (CartGoods item : cartItems) {
            items.add(obtainItem(item, editing));
        }
        return items;
    }

    /**
     * Items come out in ascending id order, since SparseArray keeps its keys sorted.
     */
    public static List<CartGoodsItem> getAllItems() {
        List<CartGoodsItem> goods = new ArrayList<>();
        for (int i = 0; i < itemCache.size(); i++) {
            goods.add(itemCache.valueAt(i));
        }
        return goods;
    }


    /**
     * Types 3 and 4 share one label; any other value falls back to the type 1 label.
     */
    public static String goodsTypeName(Context context, int goodsType) {
        switch (goodsType) {
            case 1:
                return context.getString(R.string.yykb_goods_type_01);
            case 2:
                return context.getString(R.string.yykb_goods_type_02);
            case 3:
            case 4:
                return context.getString(R.string.yykb_goods_type_03);
        }

        return context.getString(R.string.yykb_goods_type_01);
    }
}
