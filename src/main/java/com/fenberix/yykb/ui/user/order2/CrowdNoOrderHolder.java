/*
 * Row for one UserCrowdGoodsFollow item. bind fills the picture, name, raised amount, remaining
 * days, a progress bar and a whole-number percentage, and picks a status icon; a row tap reports
 * an action for the item and opens its detail screen. setData must be called before bind, since
 * every step reads data.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.crowd.UserCrowdGoodsFollow;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppResources;

public class CrowdNoOrderHolder extends BaseViewHolder<UserCrowdGoodsFollow> {

    private ImageView pic;
    private TextView name;
    private TextView money;
    private TextView spareTime;
    private ProgressBar progressBar;
    private TextView percent;
    private ImageView stateIcon;

    public CrowdNoOrderHolder(View view, Context context) {
        super(view, context);
        pic = (ImageView) view.findViewById(R.id.item_no_order_pic);
        name = (TextView) view.findViewById(R.id.item_no_order_name);
        money = (TextView) view.findViewById(R.id.item_no_crowd_money);
        spareTime = (TextView) view.findViewById(R.id.item_no_spare_time);
        progressBar = (ProgressBar) view.findViewById(R.id.item_crowd_progressBar);
        percent = (TextView) view.findViewById(R.id.item_no_crowd_percent);
        stateIcon = (ImageView) view.findViewById(R.id.item_crowd_pic_state);
    }

    @Override
    public void bind(int pos) {
        // The placeholder shows while the image loads, and the same image replaces a failed load.
        Picasso.with(pic.getContext())
                .load(data.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .into(pic);
        name.setText(data.getGoodsName());
        // The crowd price is kept in hundredths, so 12345 is handed to the string resource as
        // 123.45.
        money.setText(AppResources.getAppContext().getString(R.string.item_crowd_money,
                ((double) data.getCrowdPrice()) / 100));
        spareTime.setText(AppResources.getAppContext().getString(R.string.item_crowd_spare_day,
                data.getRemainDays()));
        // The bar's scale is the total price, so its fill shows the share already raised.
        progressBar.setMax(data.getTotalPrice());
        progressBar.setProgress(data.getCrowdPrice());
        // Float division, then truncation: a crowd price of 1999 out of 4000 gives 49.975, shown
        // as 49%.
        int number = (int) (data.getCrowdPrice() / (float) data.getTotalPrice() * 100);
        percent.setText(number + "%");
        // Status 1 shows the in-progress icon; every other value shows the finished icon.
        if (data.getStatus() == 1) {
            stateIcon.setImageResource(R.drawable.ic_item_croweding);
        } else {
            stateIcon.setImageResource(R.drawable.ic_item_finished);
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The item id is reported with a fixed action code before the detail screen opens.
        StatsReporter.getInstance().reportAction(String.valueOf(data.getCrowdGoodsId()), "518");
        ActivityLauncher.startCrowdDetail(context, data.getCrowdGoodsId(), data.getGoodsName(), null);
    }
}
