/*
 * Wraps one cart entry for display with two counts: a committed one and a working one. While
 * editing, the working count is displayed; increaseCount and decreaseCount keep it between 1 and
 * maxCount, and commitCount copies it into the committed count. Equality and hash follow the
 * wrapped entry only.
 */
package com.fenberix.yykb.ui.cart;

import com.fenberix.yykb.bean.cart.CartGoods;

public final class CartGoodsItem {

    private boolean selected = false;
    private boolean editing = false;

    /**
     * Taken from the entry's buy count only while it is not positive, so a reused item keeps its
     * committed count when it is given a fresh entry.
     */
    private int savedCount = 0;
    private int count = 0;
    private int maxCount;

    private CartGoods cartItem;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDisplayCount() {
        return editing ? count : savedCount;
    }

    public boolean increaseCount() {
        // Example: with maxCount 5 and count 5, the method returns false and count stays 5.
        if (count >= maxCount) {
            count = maxCount;
            return false;
        }
        count++;
        return true;
    }

    public boolean decreaseCount() {
        if (count <= 1) {
            count = 1;
            return false;
        }
        count--;
        return true;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public Integer getCartItemId() {
        return cartItem != null ? cartItem.getId() : 0;
    }

    public CartGoods getCartItem() {
        return cartItem;
    }

    /**
     * Expects a non-null entry, because its fields are read at once. maxCount falls back to the
     * buy count when there is no total, and count is reset to savedCount, which drops any
     * uncommitted change.
     */
    public void setCartItem(CartGoods cartItem) {
        this.cartItem = cartItem;
        this.maxCount = cartItem.getTotalCount() != null ?
                cartItem.getTotalCount() : cartItem.getBuyCount();
        if (savedCount <= 0) savedCount = cartItem.getBuyCount();
        this.count = savedCount;
    }

    public void setCount(int count) {
        // Only the upper bound is applied here; values below 1 pass through.
        this.count = Math.min(maxCount, count);
    }

    public void commitCount() {
        savedCount = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartGoodsItem)) return false;

        CartGoodsItem cartItemData = (CartGoodsItem) o;

        if (cartItem != null) return cartItem.equals(cartItemData.cartItem);
        else return cartItemData.cartItem == null;
    }

    @Override
    public int hashCode() {
        return cartItem != null ? cartItem.hashCode() : 0;
    }
}
