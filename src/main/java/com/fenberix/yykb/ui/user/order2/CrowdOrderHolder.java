/*
 * Row for one CrowdFundingGoods item. bind fills the picture, name, raised amount, a progress bar
 * with a whole-number percentage and the supporter count, then picks a status icon; a row tap
 * reports an action for the item and opens its detail screen. setData must come before bind, which
 * reads data throughout.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.crowd.CrowdFundingGoods;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppResources;

public class CrowdOrderHolder extends BaseViewHolder<CrowdFundingGoods> {

    private ImageView pic;

    private TextView name;
    private TextView money;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView supportText;
    private ImageView stateIcon;

    public CrowdOrderHolder(View view, Context context) {
        super(view, context);
        pic = (ImageView) view.findViewById(R.id.item_crowd_order_pic);
        name = (TextView) view.findViewById(R.id.item_crowd_order_name);
        money = (TextView) view.findViewById(R.id.item_crowd_order_money);
        progressBar = (ProgressBar) view.findViewById(R.id.item_crowd_progressBar);
        progressText = (TextView) view.findViewById(R.id.item_crowd_order_progress);
        supportText = (TextView) view.findViewById(R.id.item_crowd_order_support);
        stateIcon = (ImageView) view.findViewById(R.id.item_crowd_pic_state);
    }

    @Override
    public void bind(int pos) {
        // The placeholder shows during loading, and the same image is used if the load fails.
        Picasso.with(pic.getContext())
                .load(data.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .into(pic);
        name.setText(data.getGoodsName());
        // The crowd price is stored in hundredths: 12345 reaches the format string as 123.45.
        money.setText(AppResources.getAppContext().getString(R.string.item_crowd_money,
                ((double) data.getCrowdPrice()) / 100));
        // Here the bar's scale is the goods price, unlike the holder for followed items, which
        // uses a total price.
        progressBar.setMax(data.getGoodsPrice());
        progressBar.setProgress(data.getCrowdPrice());
        // Truncating cast: 750 of 1000 gives 75%, while 999 of 1000 gives 99.9, shown as 99%.
        int percent = (int) (data.getCrowdPrice() / (float) data.getGoodsPrice() * 100);
        progressText.setText(percent + "%");

        supportText.setText(AppResources.getAppContext().getString(R.string.item_crowd_support,
                data.getSupportCount()));
        // Status 1 shows the in-progress icon, and 2 or 3 show the finished icon. Any other value
        // sets no icon, so the image keeps whatever this recycled view showed before.
        if (data.getStatus() == 1) {
            stateIcon.setImageResource(R.drawable.ic_item_croweding);
        } else if (data.getStatus() == 2) {
            stateIcon.setImageResource(R.drawable.ic_item_finished);
        } else if (data.getStatus() == 3) {
            stateIcon.setImageResource(R.drawable.ic_item_finished);
        }

    }

    @Override
    public void onItemClick(View view, int pos) {
        // The item id is reported with a fixed action code, and the same id opens the detail
        // screen.
        StatsReporter.getInstance().reportAction(String.valueOf(data.getId()), "706");
        ActivityLauncher.startCrowdDetail(context, data.getId(), data.getGoodsName(), null);
    }
}
