/*
 * Shows one row per CrowdGoodsGroup with its price, supporter count, remaining count, description,
 * delivery-cost line and a support button whose state follows the counts. Pressing the button goes
 * through SupportClickListener, which calls openOrder to start CrowdOrderActivity with the group
 * as an extra.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.crowd.CrowdGoodsGroup;
import com.fenberix.yykb.ui.user.activity.CrowdOrderActivity;
import com.fenberix.yykb.ui.user.order2.ViewHolder;
import com.fenberix.yykb.utils.AppResources;

import java.util.List;

public class CrowdGoodsAdapter extends BaseListAdapter<CrowdGoodsGroup> {

    public CrowdGoodsAdapter(Context context, List<CrowdGoodsGroup> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_crowd_goods_info;
    }

    @Override
    public void bindView(ViewHolder holder, CrowdGoodsGroup item) {
        // The goods price is divided by 100 before it is formatted into the string resource.
        holder.setText2(R.id.item_crowd_money_tv, AppResources.getAppContext().getString(R
                .string.item_crowd_support_money, item.getGoodsPrice() / 100));

        holder.setText2(R.id.item_crowd_support_num, "" + item.getSupportCount());
        // The remaining count is total minus supporters; for example, a total of 50 with 12
        // supporters shows 38.
        holder.setText2(R.id.item_crowd_support_total, String.valueOf(item.getTotalCount() -
                item.getSupportCount()));
        holder.setText2(R.id.item_crowd_support_desc, item.getDesc());
        holder.setText2(R.id.item_crowd_deliver_tv, buildDeliveryText(item));

        TextView supportBtn = (TextView) holder.getView(R.id.item_crowd_support_btn);
        // Once supporters reach or pass the total, the button is disabled and gets the disabled
        // background. Both branches set text, enabled state and background, so nothing from an
        // earlier binding of the same view carries over.
        if (item.getSupportCount() >= item.getTotalCount()) {
            supportBtn.setText("已售罄");
            supportBtn.setEnabled(false);
            supportBtn.setBackgroundResource(R.drawable
                    .background_crowd_detail_diable);
        } else {
            supportBtn.setText("我要支持");
            supportBtn.setEnabled(true);
            supportBtn.setBackgroundResource(R.drawable
                    .background_crowd_detail_btn);
        }
        // A new listener is attached on each bind so that it holds this row's group.
        supportBtn.setOnClickListener(new SupportClickListener(this, item));
    }

    final void openOrder(CrowdGoodsGroup group) {
        Intent intent = new Intent(context, CrowdOrderActivity.class);
        intent.putExtra("EXTRA_SUPPORT_GOODS", group);
        context.startActivity(intent);
    }

    private static String buildDeliveryText(CrowdGoodsGroup group) {
        StringBuilder sb = new StringBuilder();
        sb.append("配送费用:");
        // Type 1 appends fixed text, type 2 one per-item price, and type 3 a fee followed by the
        // threshold amount, each price divided by 100; any other type leaves only the label
        // prefix.
        if (group.getDeliveryType() == 1) {
            sb.append("免邮费");
        } else if (group.getDeliveryType() == 2) {
            sb.append("每件").append(group.getDeliveryPrice() / 100).append("元");
        } else if (group.getDeliveryType() == 3) {
            sb.append(group.getDeliveryPrice() / 100).append("元,").append("满")
                    .append(group.getNeedFullPrice() / 100).append("元免邮");
        }
        return sb.toString();
    }
}
