/*
 * Keeps one static map from order id to OrderItemState so a row's checked state outlives rebinding
 * and list reloads. It also builds MultiOrderDetail lists from shelf goods or selected cart items.
 * wrapOrders reuses cached states through obtainItem, while the adapter writes states in with
 * putItems and putItem and removes them by id. The map is static and unsynchronized, so every
 * caller in the process shares it.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.bean.order.OrderInfo;
import com.fenberix.yykb.ui.cart.CartGoodsItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class OrderItemCache {
    /**
     * Insertion-ordered and keyed by OrderInfo.getId(). Entries persist until clearItems or
     * removeItem.
     */
    private static LinkedHashMap<Integer,OrderItemState>itemCache = new LinkedHashMap<>();
    public static OrderItemState obtainItem(OrderInfo orderInfo,boolean editMode){
        OrderItemState itemState = itemCache.get(orderInfo.getId());
        // A new state is not added to the map here; it enters only when the adapter puts it.
        if (itemState == null){
            itemState = new OrderItemState();
        }
        // Order and edit flag are overwritten on reuse, and setEditable(false) also clears
        // checked. So a cached check survives only when editMode is true.
        itemState.setOrder(orderInfo);
        itemState.setEditable(editMode);
        return itemState;
    }
    /**
     * Returns the removed state, or null when the id is absent. The adapter then removes that
     * exact object from its list.
     */
    public static OrderItemState removeItem(Integer orderId){
        return itemCache.remove(orderId);
    }
    public static void  putItem(OrderItemState item){
        itemCache.put(item.getOrderId(),item);
    }
    public static void putItems(List<OrderItemState>items){
        for (OrderItemState item : items){
            putItem(item);
        }
    }
    public static void clearItems(){
        itemCache.clear();
    }
    /**
     * Keeps input order with one state per order. An id already cached yields the cached object
     * rather than a new one.
     */
    public static List<OrderItemState> wrapOrders(List<OrderInfo> orderInfos,
                                                  boolean editMode){
        List<OrderItemState>result = new ArrayList<>();
        for (OrderInfo orderInfo : orderInfos){
            result.add(obtainItem(orderInfo,editMode));
        }
        return result;
    }

    /**
     * Builds a single-entry list for one shelf item; i becomes the buy count.
     */
    public static ArrayList<MultiOrderDetail> buildDetails(ShelfGoodsInfo shelfGoodsInfo, int i) {
        ArrayList<MultiOrderDetail> multiOrderDetails = new ArrayList<MultiOrderDetail>();
        MultiOrderDetail multiOrderDetail = new MultiOrderDetail();
        multiOrderDetail.setGoodsName(shelfGoodsInfo.getGoodsName());
        multiOrderDetail.setGoodsId(shelfGoodsInfo.getStockGoodsId());
        multiOrderDetail.setGoodsType(2);
        // Type, price, delivery and full-price fields are constants here rather than read from
        // shelfGoodsInfo.
        multiOrderDetail.setGoodsPrice(100);
        multiOrderDetail.setDeliveryPrice(0);
        multiOrderDetail.setDeliveryType(1);
        multiOrderDetail.setNeedFullPrice(0);
        multiOrderDetail.setBuyCount(i);
        multiOrderDetails.add(multiOrderDetail);
        return multiOrderDetails;
    }

    /**
     * Returns a two-element array: index 0 holds the detail list and index 1 the comma-joined cart
     * ids. For example, ids 7 and 9 give "7,9". An empty selection gives an empty list and an
     * empty string.
     */
    public static Object[] buildOrderDetails(List<CartGoodsItem> selectedItems) {
        ArrayList<MultiOrderDetail> multiOrderDetails = new ArrayList<MultiOrderDetail>();
        StringBuilder stringBuilder = new StringBuilder();
        for (CartGoodsItem cartGoodsItem : selectedItems) {
            MultiOrderDetail multiOrderDetail = new MultiOrderDetail();
            CartGoods cartGoods = cartGoodsItem.getCartItem();
            multiOrderDetail.setGoodsName(cartGoods.getGoodsName());
            multiOrderDetail.setGoodsType(cartGoods.getGoodsType());
            multiOrderDetail.setGoodsId(cartGoods.getGoodsId());
            multiOrderDetail.setGoodsPrice(cartGoods.getGoodsPrice());
            multiOrderDetail.setDeliveryPrice(cartGoods.getDeliveryPrice());
            multiOrderDetail.setDeliveryType(cartGoods.getDeliveryType());
            multiOrderDetail.setNeedFullPrice(cartGoods.getNeedFullPrice());
            multiOrderDetail.setBuyCount(cartGoodsItem.getDisplayCount());
            // The buy count comes from the item's displayed count. Each cart id is followed by a
            // comma that is trimmed after the loop.
            stringBuilder.append(cartGoods.getId()).append(",");
            multiOrderDetails.add(multiOrderDetail);
        }
        // Deletes only the last character, the trailing comma. The length check skips the empty
        // case, and a single id such as "5," still has length 2 and is trimmed.
        int len = stringBuilder.length();
        if (len > 1) {
            stringBuilder.delete(len - 1, len);
        }
        Object[] res = new Object[2];
        res[0] = multiOrderDetails;
        res[1] = stringBuilder.toString();
        return res;
    }

}
