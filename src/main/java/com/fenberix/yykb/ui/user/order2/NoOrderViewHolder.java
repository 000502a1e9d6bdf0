/*
 * Binds one order goods item into a list row and routes clicks from it. The constructor looks up
 * the views once. bind fills them from the holder's data and gives the say button a handler that
 * calls onSayClick and then the order click listener. A row click reports a stats action and opens
 * the goods screen chosen by goods type; subclasses override onSayClick and onItemClick to report
 * other action codes.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.GoodsProperty;
import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppResources;

/**
 * 订单商品列表项
 */
public class NoOrderViewHolder extends BaseViewHolder<OrderGoods> {

    /**
     * The say handler reads this at click time and does nothing while it is null.
     */
    public OrderClickListener listener;
    private ImageView picView;
    private TextView nameView;
    private TextView moneyView;
    private TextView argsView;
    private TextView numView;
    private TextView nstateView;
    private TextView mstateView;
    private TextView ystateView;
    private TextView typeView;

    protected TextView sayView;

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    public NoOrderViewHolder(View itemView, Context context) {
        super(itemView, context);
        picView = (ImageView) itemView.findViewById(R.id.item_no_order_pic);
        nameView = (TextView) itemView.findViewById(R.id.item_no_order_name);
        moneyView = (TextView) itemView.findViewById(R.id.item_no_order_money);
        argsView = (TextView) itemView.findViewById(R.id.item_no_order_args);
        numView = (TextView) itemView.findViewById(R.id.item_no_order_num);
        typeView = (TextView) itemView.findViewById(R.id.item_no_order_type);
        nstateView = (TextView) itemView.findViewById(R.id.item_no_order_nstate);
        mstateView = (TextView) itemView.findViewById(R.id.item_no_order_mstate);
        ystateView = (TextView) itemView.findViewById(R.id.item_no_order_ystate);

        sayView = (TextView) itemView.findViewById(R.id.item_no_order_say);
    }

    @Override
    public void bind(int position) {
        Picasso.with(picView.getContext())
                .load(data.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .into(picView);
        nameView.setText(data.getGoodsName());
        // The line total is the unit price divided by 100, times the buy count, which must be a
        // numeric string. For example, 1250 and "3" give 12.5 × 3 = 37.5.
        moneyView.setText(AppResources.getString2(R.string.no_order_money, (double)data.getGoodsPrice().intValue() / 100 * Integer.parseInt(data.getBuyCount())));
        StringBuilder sb = new StringBuilder();
        // Properties join as label：name pairs split by semicolons, and the result is set directly
        // with no format string.
        if (((OrderGoods) data).getGoodsPropertyList() != null) {
            for (int i = 0; i < ((OrderGoods) data).getGoodsPropertyList().size(); i ++) {
                GoodsProperty prop = ((OrderGoods) data).getGoodsPropertyList().get(i);
                sb.append(prop.getLabel()).append("：").append(prop.getPropertyName());
                if (i != ((OrderGoods) data).getGoodsPropertyList().size() - 1)
                    sb.append(";");
            }
        } else {
            sb.append("");
        }
        argsView.setText(sb.toString());
        numView.setText(AppResources.getString2(R.string.no_order_num, data.getBuyCount()));
        // The goods type is a string parsed to int; a non-numeric value throws
        // NumberFormatException here and in onItemClick.
        typeView.setText(CartItemCache.goodsTypeName(context, Integer.parseInt(data.getGoodsType())));
        nstateView.setText(AppResources.getAppContext().getString(R.string.item_no_order_nstate, data.getBuyCount()));
        // The total adds delivery to the line total. For example, 1250 × 3 with delivery 800 gives
        // 37.5 + 8.0 = 45.5.
        mstateView.setText(AppResources.getAppContext().getString(R.string.no_order_money, (double)data.getGoodsPrice().intValue() / 100 * Integer.parseInt(data.getBuyCount()) + (double)data.getDeliveryPrice().intValue() / 100));
        ystateView.setText(AppResources.getAppContext().getString(R.string.no_order_ystate, (double) (data.getDeliveryPrice().intValue()) / 100));

        sayView.setOnClickListener(new NoOrderSayClickListener(this));
    }

    protected void onSayClick() {
        StatsReporter.getInstance().reportAction(data.getGoodsId(), "509");
    }

    @Override
    public void onItemClick(View v, int position) {
        StatsReporter.getInstance().reportAction(data.getGoodsId(), "508");

        // Both the goods type and the goods id are parsed from strings before the goods screen is
        // chosen.
        ActivityLauncher.startGoodsByType(context, Integer.parseInt(data.getGoodsType()), Integer.parseInt(data.getGoodsId()), data.getShelfGoodsId(), data.getCrowdGoodsId(), data.getGoodsName());
    }
}
