/*
 * Binds one crowdfunding goods item into a list row. The constructor looks up the row's views
 * once, bind fills them from the holder's data, and a row click opens the crowdfunding detail
 * screen. Prices arrive as integer amounts that bind divides by 100 before formatting.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.crowd.CrowdGoods;
import com.fenberix.yykb.bean.order.GoodsProperty;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppResources;

/**
 * 众筹商品列表项
 */
public class CrowdOrderViewHolder extends BaseViewHolder<CrowdGoods> {

    private ImageView picView;
    private TextView nameView;
    private TextView moneyView;
    private TextView argsView;
    private TextView numView;
    private TextView nstateView;
    private TextView mstateView;
    private TextView ystateView;
    private TextView spareTimeView;
    private ImageView crowdStateView;

    public CrowdOrderViewHolder(View itemView, Context context) {
        super(itemView, context);
        picView = (ImageView) itemView.findViewById(R.id.item_no_order_pic);
        nameView = (TextView) itemView.findViewById(R.id.item_no_order_name);
        moneyView = (TextView) itemView.findViewById(R.id.item_no_order_money);
        argsView = (TextView) itemView.findViewById(R.id.item_no_order_args);
        numView = (TextView) itemView.findViewById(R.id.item_no_order_num);
        nstateView = (TextView) itemView.findViewById(R.id.item_no_order_nstate);
        mstateView = (TextView) itemView.findViewById(R.id.item_no_order_mstate);
        ystateView = (TextView) itemView.findViewById(R.id.item_no_order_ystate);
        spareTimeView = (TextView) itemView.findViewById(R.id.item_no_spare_time);
        crowdStateView = (ImageView) itemView.findViewById(R.id.item_crowd_pic_state);
    }

    /**
     * Goods price and delivery price must be non-null, since intValue() is called on each.
     */
    @Override
    public void bind(int position) {
        Picasso.with(picView.getContext())
                .load(data.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .into(picView);
        nameView.setText(data.getGoodsName());
        // The price's intValue() is divided by 100.0, so a price of 1999 is passed to the format
        // string as 19.99.
        moneyView.setText(AppResources.getAppContext().getString(R.string.no_order_money, data.getGoodsPrice().intValue() / 100.0));

        // Properties are joined as label：name pairs separated by semicolons, with none after the
        // last. For example, Color/Red and Size/L give Color：Red;Size：L, and a null list yields an
        // empty string.
        StringBuilder sb = new StringBuilder();
        if (data.getPropertyList() != null) {
            for (int i = 0; i < data.getPropertyList().size(); i ++) {
                GoodsProperty prop = data.getPropertyList().get(i);
                sb.append(prop.getLabel()).append("：").append(prop.getPropertyName());
                if (i != data.getPropertyList().size() - 1)
                    sb.append(";");
            }
        } else {
            sb.append("");
        }
        argsView.setText(AppResources.getAppContext().getString(R.string.no_order_args, sb.toString()));
        numView.setText(AppResources.getAppContext().getString(R.string.no_order_num, data.getBuyCount()));
        // The same buy count feeds both the quantity line and this state line through different
        // format strings.
        nstateView.setText(AppResources.getAppContext().getString(R.string.item_no_order_nstate, data.getBuyCount()));
        mstateView.setText(AppResources.getAppContext().getString(R.string.no_order_money, data.getGoodsPrice().intValue() / 100.0));
        // The delivery price is cast to double before dividing, so 550 gives 5.5 rather than the
        // integer 5.
        ystateView.setText(AppResources.getAppContext().getString(R.string.no_order_ystate, (double) (data.getDeliveryPrice().intValue()) / 100));
        spareTimeView.setText(AppResources.getAppContext().getString(R.string.item_crowd_spare_day, data.getRemainDays()));

        // 状态为空时按已结束处理：1 进行中，2 已结束
        if (data.getStatus() == null) {
            // This writes into the data object itself, so later reads of the same item also see
            // status 2.
            data.setStatus(2);
        }
        // Any status other than 1 or 2 leaves the state image untouched, so it keeps whatever
        // image it last showed.
        if (data.getStatus().intValue() == 1) {
            crowdStateView.setImageResource(R.drawable.ic_item_croweding);
        } else if (data.getStatus().intValue() == 2) {
            crowdStateView.setImageResource(R.drawable.ic_item_finished);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Without a crowd goods id the click does nothing: no stats report and no navigation.
        if (data.getCrowdGoodsId() != null) {
            // The stats action is reported with the id as a string before the detail screen
            // starts.
            StatsReporter.getInstance().reportAction(String.valueOf(data.getCrowdGoodsId()), "518");

            ActivityLauncher.startCrowdDetail(context, data.getCrowdGoodsId().intValue(), data.getGoodsName(), null);
        }
    }
}
