/*
 * RecyclerView adapter for the order confirmation list, covering an address row, goods rows or
 * collapsible goods groups, and a summary row with price, red packet, balance and payment choices.
 * Each item reports its row type through ViewTyped, which picks the holder and layout. The summary
 * row works out the amount due on each bind and stores it back into the OrderSummary. Click
 * listeners on its rows update that summary and call the listeners set on this adapter.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.bean.redpacket.UserRedPacket;
import com.fenberix.yykb.utils.PriceUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnExpandListener {

    public static final int TYPE_ADDRESS = 5;
    public static final int TYPE_BOTTOM_OP = 4;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_GOODS = 2;
    public static final int TYPE_EXPANDABLE_GROUP = 1;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Rows in display order. getAddressItem assumes index 0 is an AddressItem and getSummary
     * assumes the last entry is the OrderSummary. Group children are inserted into and removed
     * from this same list.
     */
    private List<Object> items;

    /**
     * Passed to PriceUtils when binding goods rows; setting it does not redraw anything, so it
     * applies at the next bind.
     */
    private Integer selectedCount = 0;
    /**
     * Package-private so the click listener classes can read them at click time; each one is
     * checked for null before use.
     */
    OnBalanceChangeListener balanceListener;
    OnRedPacketClickListener redPacketListener;
    OnAddressClickListener addressListener;
    OnPayTypeChangeListener payTypeListener;

    public OrderAdapter(Context context, List<Object> objectList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = OrderItems.build(objectList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each view type maps to one layout and holder; any other value throws, as getItemViewType
        // does for items that are not ViewTyped.
        switch (viewType) {
            case TYPE_EXPANDABLE_GROUP:
                holder = new ExpandViewHolder(inflater.inflate(R.layout.activity_confirmable_order_goods_parent_layout, parent, false));
                break;
            case TYPE_GOODS:
                holder = new GoodsViewHolder(inflater.inflate(R.layout.activity_confirmable_order_goods_layout, parent, false));
                break;
            case TYPE_TITLE:
                holder = new TitleViewHolder(inflater.inflate(R.layout.activity_confirmable_order_goods_title_layout, parent, false));
                break;
            case TYPE_BOTTOM_OP:
                holder = new BottomOpViewHolder(inflater.inflate(R.layout.activity_confirmable_order_bottom_op_layout, parent, false));
                break;
            case TYPE_ADDRESS:
                holder = new AddressViewHolder(inflater.inflate(R.layout.activity_confirmable_order_address_layout, parent, false));
                break;
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which item type is cast out of the list, so the item at a
        // position and the holder made for its view type must agree.
        if (holder instanceof ExpandViewHolder) {
            ExpandableGoodsGroup expandableGood = (ExpandableGoodsGroup) getItem(position);
            ExpandViewHolder expandViewHolder = (ExpandViewHolder) holder;
            expandViewHolder.countText.setText(context.getString(R.string.yykb_incomplete_order_cnt_format, expandableGood.getChildCount()));
            expandViewHolder.bindClickListener();
            // Restores the holder's expanded flag from the group, since a reused holder may carry
            // another group's state.
            expandViewHolder.setExpanded(expandableGood.isExpanded());
            expandViewHolder.setExpandListener(this);
        } else if (holder instanceof TitleViewHolder) {

        } else if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            MultiOrderDetail goods = (MultiOrderDetail) getItem(position);
            goodsHolder.nameText.setText(goods.getGoodsName());
            // The line total is buy count times unit price, and the text shows it divided by 100;
            // for example, 3 at 250 gives 750, passed to the format as 7.5.
            float countPrice = goods.getBuyCount() * goods.getGoodsPrice();
            goodsHolder.countText.setText(context.getString(R.string.money_record_total_format, countPrice / 100.0));

            PriceUtils.setDeliveryText(goodsHolder.deliveryText, goods, selectedCount);
            goodsHolder.itemView.setOnClickListener(new GoodsClickListener(this));
            if (isPenultimate(position)) {
                goodsHolder.divider.setVisibility(View.GONE);
            } else {
                goodsHolder.divider.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof BottomOpViewHolder) {
            OrderSummary summary = (OrderSummary) getItem(position);
            BottomOpViewHolder bottomHolder = (BottomOpViewHolder) holder;

            // 根据总金额、是否使用红包、是否使用余额，决定应该需要支付的金额
            bottomHolder.priceText.setText(context.getString(R.string.yykb_order_value_format, summary.getTotalPrice() / 100.0));
            bottomHolder.balanceText.setText("（" + context.getString(R.string.yykb_confirmable_order_value_format, summary.getBalance() / 100.0) + "）");

            PriceUtils.setConfirmOrderPrice(bottomHolder.priceTitleText, summary.getExtra());

            // needPay starts at the total, drops by the chosen red packet's price, then by the
            // balance used, and is floored at 0. For example, a total of 5000, a packet of 1000
            // and a selected balance of 3000 give a deduction of min(3000, 4000) = 3000 and
            // needPay 1000, shown divided by 100.
            float totalPrice = summary.getTotalPrice();
            float balanceDeduct = 0;
            float needPay = totalPrice;

            // 余额处理
            if (summary.getBalance() > 0) {
                // The check state and the click listener are set here only when the balance is
                // positive.
                bottomHolder.balanceCheck.setChecked(summary.isBalanceSelected());
                bottomHolder.balanceRoot.setTag(summary);
                bottomHolder.balanceRoot.setOnClickListener(new BalanceCheckListener(this, bottomHolder));
            }

            // 红包处理
            if (summary.getRedPacketAmount() > 0) {
                // The row is clickable when redPacketAmount is positive. needPay is reduced by the
                // packet's price only when a packet is chosen.
                bottomHolder.redPacketRoot.setOnClickListener(new RedPacketClickListener(this));
                UserRedPacket packet = summary.getRedPacket();
                if (packet != null) {
                    bottomHolder.redPacketText.setText(packet.getName());
                    // The packet price comes off the total before any balance is applied, so the
                    // balance covers only what is left.
                    needPay = totalPrice - packet.getTotalPrice();
                } else {
                    bottomHolder.redPacketText.setText(context.getString(R.string.yykb_rp_select_none_tip));
                }
            } else {
                // When the red packet amount is not positive, the row gets no click listener here
                // and shows the default text.
                bottomHolder.redPacketText.setText(context.getString(R.string.yykb_order_usable_rp_default));
            }

            // 使用余额抵扣
            if (summary.isBalanceSelected()) {
                // The balance used is capped at what is still due; for example, a balance of 3000
                // against 1000 due uses only 1000.
                balanceDeduct = Math.min(summary.getBalance(), needPay);

                needPay -= balanceDeduct;
            }

            // 微信、支付宝、银联支付方式的选择
            needPay = Math.max(0, needPay);

            bottomHolder.setWxVisible(summary.isWxAvailable());
            bottomHolder.setAlipayVisible(summary.isAlipayAvailable());
            bottomHolder.setUnionVisible(summary.isUnionAvailable());

            // When nothing is left to pay, all payment rows are disabled and any choice is cleared
            // to -1 in the summary, so no earlier payment type stays selected.
            if (needPay <= 0) {
                // disable支付
                bottomHolder.wxRoot.setEnabled(false);
                bottomHolder.alipayRoot.setEnabled(false);
                bottomHolder.unionRoot.setEnabled(false);

                // check状态全部复位
                bottomHolder.wxCheck.setChecked(false);
                bottomHolder.alipayCheck.setChecked(false);
                bottomHolder.unionCheck.setChecked(false);
                summary.setSelectedPayType(-1);
            } else {
                // enable支付
                bottomHolder.wxRoot.setEnabled(true);
                bottomHolder.alipayRoot.setEnabled(true);
                bottomHolder.unionRoot.setEnabled(true);
            }

            // 微信支付的选择
            bottomHolder.wxRoot.setTag(30);
            // The tag set just before is the pay type that the listener compares with the current
            // choice and stores in the summary.
            bottomHolder.wxRoot.setOnClickListener(new WxCheckListener(this, bottomHolder));

            // 支付宝支付的选择
            bottomHolder.alipayRoot.setTag(22);
            bottomHolder.alipayRoot.setOnClickListener(new AlipayCheckListener(this, bottomHolder));

            // 余额抵扣
            if (balanceDeduct > 0) {
                // INVISIBLE rather than GONE keeps the space of the hidden text in the layout.
                bottomHolder.balanceDeductText.setText(context.getString(R.string.yykb_order_value_format, balanceDeduct / 100.0));
                bottomHolder.balanceDeductText.setVisibility(View.VISIBLE);
            } else {
                bottomHolder.balanceDeductText.setVisibility(View.INVISIBLE);
            }
            // 需要实际支付的价格
            if (needPay > 0) {
                bottomHolder.needPayText.setText(context.getString(R.string.yykb_order_value_format, needPay / 100.0));
                bottomHolder.needPayText.setVisibility(View.VISIBLE);
            } else {
                bottomHolder.needPayText.setVisibility(View.INVISIBLE);
            }
            // Stores the amount due, cut to an int, so it can be read through getPayable after the
            // row binds.
            summary.setPayable((int) needPay);

            if (needPay > 0 && summary.getSelectedPayType() == -1 && summary.isNetworkConnected()) {
            }
        } else if (holder instanceof AddressViewHolder) {
            AddressViewHolder addressHolder = (AddressViewHolder)holder;
            AddressItem item = (AddressItem) getItem(position);
            addressHolder.addressText.setText(item.getText());
            // The line spacing is added as extra pixels with multiplier 1; it is zero for an
            // address item by default.
            addressHolder.addressText.setLineSpacing(item.getLineSpacing(context), 1);

            addressHolder.addressRoot.setOnClickListener(new AddressClickListener(this));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof ViewTyped) {
            return ((ViewTyped) item).getViewType();
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * True only for the second-to-last position when that position is above 0. With 6 items only
     * position 4 matches; with 2 items, position 0 is excluded.
     */
    private boolean isPenultimate(int position) {
        return getItemCount() - 2 == position && position > 0;
    }

    public void setSelectedCount(Integer selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Assumes the last list entry is the OrderSummary; any other item there throws
     * ClassCastException.
     */
    public OrderSummary getSummary() {
        return (OrderSummary) items.get(items.size() - 1);
    }

    public AddressItem getAddressItem() {
        return (AddressItem) items.get(0);
    }

    /**
     * Called by ExpandViewHolder with its adapter position; items that are not Expandable are
     * ignored.
     */
    @Override
    public void onItemExpand(int position) {
        Object item = getItem(position);
        if (item instanceof Expandable) {
            Expandable expandableGroup = (Expandable) item;
            insertChildren(expandableGroup, position);
        }
    }

    @Override
    public void onItemCollapse(int position) {
        Object item = getItem(position);
        if (item instanceof Expandable) {
            Expandable expandableGroup = (Expandable) item;
            removeChildren(expandableGroup, position);
        }
    }

    /**
     * Does nothing if the group is already expanded, so children are never added twice. Otherwise
     * the children go in order right after the group, each with its own insert notice; a group at
     * 1 with three children fills positions 2, 3 and 4.
     */
    private void insertChildren(Expandable group, int position) {
        if (!group.isExpanded()) {
            group.setExpanded(true);
            List children = group.getChildren();
            if (children != null) {
                int i = 0;
                for (int len = children.size(); i < len; i++) {
                    items.add(position + i + 1, children.get(i));
                    notifyItemInserted(position + i + 1);
                }
            }
        }
    }

    /**
     * Acts only on an expanded group and assumes its children still sit right after it. It removes
     * them from last to first so earlier indexes do not shift; a group at 1 with three children
     * removes 4, then 3, then 2.
     */
    public void removeChildren(Expandable group, int position) {
        if (group.isExpanded()) {
            group.setExpanded(false);
            List children = group.getChildren();
            if (children != null) {
                for (int i = children.size() - 1; i >= 0; i--) {
                    items.remove(position + i + 1);
                    notifyItemRemoved(position + i + 1);
                }
            }
        }
    }

    /**
     * The click listeners read these fields when a click happens, so a listener set after binding
     * still receives later clicks.
     */
    public void setBalanceListener(OnBalanceChangeListener balanceListener) {
        this.balanceListener = balanceListener;
    }

    public void setRedPacketListener(OnRedPacketClickListener redPacketListener) {
        this.redPacketListener = redPacketListener;
    }

    public void setAddressListener(OnAddressClickListener addressListener) {
        this.addressListener = addressListener;
    }

    public void setPayTypeListener(OnPayTypeChangeListener payTypeListener) {
        this.payTypeListener = payTypeListener;
    }
}
