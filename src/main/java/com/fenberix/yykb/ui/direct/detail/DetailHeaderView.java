/*
 * Header row of the detail list. It inflates a layout holding a banner, name, price, label,
 * original price, delivery and monthly-sales text, then appends a 12dp divider. bind fills these
 * views from one goods object and its image URLs, and it skips repeat binds for the same goods id.
 * Null price, delivery price and sold count are replaced with 0 on the goods object itself before
 * display. Banner autoplay is started by setUpBanner and by startBanner, and it is stopped by
 * stopBanner; all of these act only when there is more than one image.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.b_2;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.direct.DirectGoods;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.PriceUtils;

import java.util.List;

public class DetailHeaderView extends LinearLayout {
    private ConvenientBanner<String> banner;
    private TextView nameView;
    private TextView priceView;
    private ViewGroup labelContainer;
    private TextView originPriceView;
    private TextView deliveryView;
    private TextView soldView;
    private TextView cityView;
    /**
     * Set by setUpBanner; start and stop use it to leave single-image banners static.
     */
    private int imageCount;
    /**
     * -1 marks that nothing has been bound yet, so the first bind always runs.
     */
    private int boundGoodsId = -1;

    public DetailHeaderView(Context context) {
        super(context);
        initViews();
    }

    public DetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setBannerClickListener(com.bigkoo.convenientbanner.c.b listener) {
        banner.a(listener);
    }

    public void bind(DirectGoods goodsInfo, List<String> imageUrls) {
        // Because the adapter rebinds the header on every notifyDataSetChanged, this check avoids
        // rebuilding the banner and labels for the same goods.
        if (goodsInfo.getId() == boundGoodsId) {
            return;
        }
        boundGoodsId = goodsInfo.getId();
        nameView.setText(goodsInfo.getGoodsName());
        // The 0 written here stays on the goods object, so later readers of the same object get a
        // value rather than null.
        if (goodsInfo.getCurrentPrice() == null) {
            goodsInfo.setCurrentPrice(0);
        }
        priceView.setText(PriceUtils.formatCents(goodsInfo.getCurrentPrice()));
        setUpLabels(goodsInfo);
        // The original-price line is hidden when no total price is given, and shown struck through
        // otherwise.
        if (goodsInfo.getTotalPrice() == null) {
            originPriceView.setVisibility(View.GONE);
        } else {
            originPriceView.setVisibility(View.VISIBLE);
            originPriceView.setText(getResources().getString(R.string.origin_price,
                    PriceUtils.formatCents(goodsInfo.getTotalPrice())));
        }
        if (goodsInfo.getDeliveryPrice() == null) {
            goodsInfo.setDeliveryPrice(0);
        }
        deliveryView.setText(getResources().getString(R.string.delivery_price,
                buildDeliveryText(getContext(), goodsInfo)));
        if (goodsInfo.getSoldCount() == null) {
            goodsInfo.setSoldCount(0);
        }
        soldView.setText(getResources().getString(R.string.month_sold_count, goodsInfo.getSoldCount()));
        // The city line is always hidden, whatever the goods data holds.
        cityView.setVisibility(GONE);
        setUpBanner(imageUrls);
    }

    /**
     * start banner play
     */
    public void startBanner() {
        // Autoplay is called with 5000 ms and only when there are at least two images.
        if (imageCount > 1 && !banner.a()) {
            banner.a(5000L);
        }
    }

    public void stopBanner() {
        if (imageCount > 1 && banner.a()) {
            banner.b();
        }
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // The layout is inflated first so the divider added next sits below all header content.
        inflate(getContext(), R.layout.layout_direct_detail_header, this);
        addView(createDivider(getContext()));
        banner = (ConvenientBanner<String>) findViewById(R.id.banner);
        nameView = (TextView) findViewById(R.id.tv_name);
        priceView = (TextView) findViewById(R.id.tv_price);
        labelContainer = (ViewGroup) findViewById(R.id.container_label);
        originPriceView = (TextView) findViewById(R.id.tv_origin_price);
        deliveryView = (TextView) findViewById(R.id.tv_delivery_price);
        soldView = (TextView) findViewById(R.id.tv_month_sold);
        cityView = (TextView) findViewById(R.id.tv_city);
        // Replacing the paint flags draws the original price with a line through it.
        originPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private static View createDivider(Context context) {
        View dividerView = new View(context);
        dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(context, 12.0F)));
        dividerView.setBackgroundResource(R.color.refresh_bg_color);
        return dividerView;
    }

    /**
     * 配送费描述文字
     */
    private static String buildDeliveryText(Context context, DirectGoods info) {
        String deliveryText;
        // A null object or null delivery price gives empty text. A delivery type other than 1, 2
        // or 3 also leaves the builder empty.
        if (info == null || info.getDeliveryPrice() == null) {
            deliveryText = "";
        } else {
            StringBuilder builder = new StringBuilder();
            int type = info.getDeliveryType();
            if (type == 1) {
                builder.append(context.getString(R.string.free_delivery));
            } else if (type == 2) {
                builder.append(PriceUtils.formatCents(info.getDeliveryPrice()));
                builder.append(context.getString(R.string.yykb_unit_kbj));
            } else if (type == 3) {
                builder.append(PriceUtils.formatCents(info.getDeliveryPrice()));
                builder.append(context.getString(R.string.yykb_unit_kbj));
                builder.append(",");
                builder.append(context.getString(R.string.free_delivery_condition_price,
                        info.getNeedFullPrice() / 100));
            }
            deliveryText = builder.toString();
        }
        return deliveryText;
    }

    private void setUpBanner(List<String> images) {
        // A null list is treated the same as an empty one and hides the banner.
        imageCount = images == null ? 0 : images.size();
        if (imageCount == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.a(new BannerViewFactory(this), images)
                    .a(new int[]{R.drawable.indicator_banner_normal, R.drawable.indicator_banner_focus})
                    .a(b_2.CENTER_HORIZONTAL)
                    .setCanLoop(imageCount > 1);
            // Playback starts right after setup, so a header bound while the page is visible
            // begins to scroll without waiting for onResume.
            startBanner();
        }
    }

    private void setUpLabels(DirectGoods goods) {
        // Old labels are cleared first so that binding different goods does not stack labels; at
        // most one label is added.
        labelContainer.removeAllViews();
        String label = goods.getLabel();
        if (!TextUtils.isEmpty(label)) {
            LabelView labelView = new LabelView(getContext(), label);
            labelContainer.addView(labelView);
        }
    }
}
