/*
 * Binds cart entries, each a CartGoodsItem wrapping a CartGoods, to rows that show name, picture,
 * properties, type, price, count and remaining days. Selection is kept in three places that must
 * agree: each item's selected flag, the selectedItems set, and the static CartItemCache. setItems,
 * clear, toggleAll and removeItems update all three together. Each bind stores the item in the
 * tags of the clickable views and attaches new listener objects. These read the item back from the
 * tag at click time and call into this adapter's package-visible fields.
 */
package com.fenberix.yykb.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.bean.cart.CartProperty;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.cart.CartGoodsItem;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.PriceUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CartAdapter extends RecyclerView.Adapter<CartItemViewHolder> {

    private LayoutInflater inflater;
    private List<CartGoodsItem> items;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    /**
     * LinkedHashSet keeps insertion order, so getSelectedIds lists ids in the order items were
     * added, and adding an item twice has no effect.
     */
    Set<CartGoodsItem> selectedItems;
    CheckListener checkListener;
    ItemClickListener deleteListener;
    /**
     * Receives onDelete from CartDeleteListener when a row's delete text is tapped; it is set
     * through setCountListener.
     */
    DeleteListener countListener;

    public CartAdapter(Context context) {
        items = new ArrayList<>();
        selectedItems = new LinkedHashSet<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartItemViewHolder(inflater.inflate(R.layout.fragment_cart_new_item_layout,
                parent, false));
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        CartGoodsItem item = items.get(position);
        final CartGoods cart = item.getCartItem();
        holder.checkBox.setChecked(item.isSelected());
        // Tags are rewritten on every bind because holders are recycled across positions; a stale
        // tag would send a click to the wrong item.
        holder.checkBox.setTag(item);
        holder.checkBox.setOnClickListener(new CartCheckListener(this));
        // Edit or normal mode follows the per-item editing flag, which selectAll sets.
        if (item.isEditing()) {
            holder.showEditMode();
        } else {
            holder.showNormalMode();
        }
        holder.nameText.setText(cart.getGoodsName());
        // Picasso rejects an empty path string but treats null as no image, so the empty URL is
        // replaced by null and the placeholder is shown instead.
        if (StringUtils.isEmpty(cart.getImageUrl())) {
            cart.setImageUrl(null);
        }
        Picasso.with(context).load(cart.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit().centerCrop()
                .into(holder.picView);
        holder.deleteText.setTag(item);
        holder.deleteText.setOnClickListener(new CartDeleteListener(this));
        List<CartProperty> properties = cart.getPropertyList();
        if (ListUtils.isNotEmpty(properties)) {
            StringBuilder sb = new StringBuilder();
            for (CartProperty property : properties) {
                sb.append(property.getLabel())
                        .append(": ")
                        .append(property.getPropertyName())
                        .append("; ");
            }
            // Drops the final character, the trailing space. Properties Color/Red and Size/L
            // therefore read "Color: Red; Size: L;".
            int len = sb.length();
            if (len > 0) {
                sb.delete(len - 1, len);
            }
            holder.attributeText.setText(sb.toString());
            holder.attributeText.setVisibility(View.VISIBLE);
        } else {
            holder.attributeText.setVisibility(View.GONE);
        }
        holder.typeText.setText(CartItemCache.goodsTypeName(context, cart.getGoodsType().intValue()));
        // A missing price is stored back as 0, so the null checks that follow always pass. The
        // value is divided by 100.0 before formatting, so a stored 1990 reaches the format string
        // as 19.9.
        if (cart.getGoodsPrice() == null) cart.setGoodsPrice(0);
        if (cart.getGoodsPrice() != null) {
            holder.priceText.setText(context.getString(R.string.yykb_cart_price_total_format_02,
                    cart.getGoodsPrice() / 100.0));
        }
        holder.amountText.setText(context.getString(R.string.yykb_record_amount_format,
                item.getDisplayCount()));
        if (cart.getGoodsPrice() != null) {
            // Delivery price likewise defaults to 0 before PriceUtils builds the description from
            // display count, goods price and delivery price.
            if (cart.getDeliveryPrice() == null) cart.setDeliveryPrice(0);
            PriceUtils.setCartPriceText(holder.priceDescText, item.getDisplayCount(),
                    cart.getGoodsPrice().intValue(), cart.getDeliveryPrice());
        }
        if (cart.getRemainDays() != null) {
            StringBuilder time = new StringBuilder();
            time.append("<font>")
                    .append(context.getString(R.string.yykb_remain_time_format))
                    .append("</font>");
            time.append("<font color='#333333'>")
                    .append(context.getString(R.string.item_crowd_spare_day, cart.getRemainDays()))
                    .append("</font>");
            holder.remainTimeText.setText(Html.fromHtml(time.toString()));
            holder.remainTimeText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not remaining
            // days are known.
            holder.remainTimeText.setVisibility(View.INVISIBLE);
        }
        holder.addButton.setTag(item);
        holder.addButton.setOnClickListener(new CartCountListener(this, holder));
        holder.minusButton.setTag(item);
        holder.minusButton.setOnClickListener(new CartQuantityClickListener(this, holder));
        holder.quantityEdit.setTag(item);
        holder.quantityEdit.setText(String.valueOf(item.getDisplayCount()));
        // The row itself is tagged with the inner CartGoods, unlike the buttons, which carry the
        // wrapper item.
        holder.itemView.setTag(item.getCartItem());
        holder.itemView.setOnClickListener(new CartItemClickListener(this));
    }

    /**
     * Replaces the list, rebuilds CartItemCache from it and recomputes selectedItems from each
     * item's selected flag. A null or empty list leaves the list, the set and the cache cleared.
     */
    public void setItems(List<CartGoodsItem> list) {
        items.clear();
        selectedItems.clear();
        CartItemCache.clear();
        if (ListUtils.isNotEmpty(list)) {
            items.addAll(list);
            CartItemCache.putItems(list);
            collectSelected();
        }
        notifyDataSetChanged();
    }

    private void collectSelected() {
        if (ListUtils.isNotEmpty(items)) {
            for (CartGoodsItem item : items) {
                if (item.isSelected()) {
                    selectedItems.add(item);
                }
            }
        }
    }

    /**
     * Sets each item's editing flag, not its selected flag, which switches every row between edit
     * and normal mode; toggleAll is what changes selection.
     */
    public void selectAll(boolean selected) {
        for (CartGoodsItem item : items) {
            item.setEditing(selected);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        selectedItems.clear();
        CartItemCache.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<CartGoodsItem> getItems() {
        return items;
    }

    /**
     * Returns a new list in set order, so changing it does not alter the adapter's set.
     */
    public List<CartGoodsItem> getSelectedItems() {
        return new ArrayList<>(selectedItems);
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void toggleAll(boolean selected) {
        if (selected) {
            selectAllItems();
        } else {
            deselectAllItems();
        }
    }

    /**
     * Marks every item selected, adds it to the set and writes it back to CartItemCache so the
     * cache holds the updated flag.
     */
    private void selectAllItems() {
        for (CartGoodsItem item : items) {
            item.setSelected(true);
            selectedItems.add(item);
            CartItemCache.putItem(item);
        }
        notifyDataSetChanged();
    }

    private void deselectAllItems() {
        selectedItems.clear();
        for (CartGoodsItem item : items) {
            item.setSelected(false);
            CartItemCache.putItem(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the cartItemIds of selected items with commas and strips the last comma, so items 12
     * then 7 give "12,7" and no selection gives an empty string. An item still in the set whose
     * flag is false is skipped.
     */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        for (CartGoodsItem item : selectedItems) {
            if (item.isSelected()) {
                sb.append(item.getCartItemId()).append(",");
            }
        }
        if (!StringUtils.isEmpty(sb)) {
            int len = sb.length();
            sb.delete(len - 1, len);
        }
        return sb.toString();
    }

    /**
     * Calls CartItemCache.removeItem for each id and drops the returned item from both the list
     * and the set. One refresh follows the loop, and a null or empty id list does nothing.
     */
    public void removeItems(List<Integer> cartItemIds) {
        if (ListUtils.isNotEmpty(cartItemIds)) {
            for (Integer cartItemId : cartItemIds) {
                CartGoodsItem removed = CartItemCache.removeItem(cartItemId);
                items.remove(removed);
                selectedItems.remove(removed);
            }
            notifyDataSetChanged();
        }
    }

    public void setDeleteListener(ItemClickListener listener) {
        this.deleteListener = listener;
    }

    public void setCountListener(DeleteListener listener) {
        this.countListener = listener;
    }
}
