/*
 * Formats fen amounts as yuan text and builds styled price and delivery lines for cart and order
 * screens. Amounts arrive as whole fen and are divided by 100 for display. The TextView methods
 * fetch formats and colors through the view's own context and replace its text. setDeliveryText
 * fills missing fields of the order detail before choosing a message.
 */
package com.fenberix.yykb.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.MultiOrderDetail;

public class PriceUtils {
    /**
     * @param fen 分
     * @return 格式化的人民币
     */
    public static String formatPrice(long fen) {
        // Dividing by 100.0 keeps the fen, so 12345 becomes "￥123.45", with %.2f rounding to two
        // places.
        return String.format("￥%.2f", fen / 100.0);
    }


    public static String getPayChannelName(Context context, int payChannel) {
        // Codes 0 to 6 each map to their own pay-channel string, and any other code, including
        // negatives, falls back to the generic "other" label.
        switch (payChannel) {
            case 0:
                return context.getString(R.string.pay_channel_wx);
            case 1:
                return context.getString(R.string.pay_channel_alipay);
            case 2:
                return context.getString(R.string.pay_channel_mrc);
            case 3:
                return context.getString(R.string.pay_channel_union_pay);
            case 4:
                return context.getString(R.string.pay_channel_balance);
            case 5:
                return context.getString(R.string.pay_channel_sms);
            case 6:
                return context.getString(R.string.pay_channel_crowd_back);
            default:
                return context.getString(R.string.pay_channel_other);
        }
    }

    /***
     * @param goodsCount 商品数量
     * @param unitPrice 单价 单位 分
     * @param deliveryPrice 快递费用 单位 分
     */
    public static void setCartPriceText(TextView tv, int goodsCount, int unitPrice, Integer deliveryPrice) {
        // Example: 3 items at 1500 with delivery 800 give goodPrice 4500 and total 5300, and 53.0
        // is passed to the second format string.
        int goodPrice = unitPrice * goodsCount;
        // A null delivery price counts as zero, so the delivery line receives 0 and the total
        // equals the goods price.
        float delivery = deliveryPrice == null ? 0 : deliveryPrice;
        float total = goodPrice + delivery;

        String goodsCountStr = tv.getContext().getString(R.string.yykb_cart_price_desc_format_01, goodsCount);
        //总价格处理
        String totalPriceStr = tv.getContext().getString(R.string.yykb_cart_price_desc_format_02, total / 100.0);
        SpannableString totalPriceSP = new SpannableString(totalPriceStr);

        // The total is drawn at 12dp in one color and the delivery note at 10dp in a gray hint
        // color. The true flag makes the sizes dip rather than pixels.
        AbsoluteSizeSpan ass_total_price = new AbsoluteSizeSpan(12, true);
        totalPriceSP.setSpan(ass_total_price, 0, totalPriceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan white_fc = new ForegroundColorSpan(tv.getResources().getColor(R.color.preson_item_tv));
        totalPriceSP.setSpan(white_fc, 0, totalPriceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //快递费用
        String deliveryPriceStr = tv.getContext().getString(R.string.yykb_cart_price_desc_format_03, delivery / 100.0);
        SpannableString deliveryPriceSP = new SpannableString(deliveryPriceStr);

        AbsoluteSizeSpan ass_freight = new AbsoluteSizeSpan(10, true);
        ForegroundColorSpan hint_fc = new ForegroundColorSpan(tv.getResources().getColor(R.color.gold_history_end_gray_txt));

        deliveryPriceSP.setSpan(ass_freight, 0, deliveryPriceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        deliveryPriceSP.setSpan(hint_fc, 0, deliveryPriceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // setText must come first so it replaces the old text. The two appends then keep their
        // spans, giving count, total and delivery in that order.
        tv.setText(goodsCountStr);
        tv.append(totalPriceSP);
        tv.append(deliveryPriceSP);

    }

    /***
     * 确认订单 显示 金额合计
     * @param tv
     * @param unitPrice 单位分
     */
    public static void setConfirmOrderPrice(TextView tv, Integer unitPrice) {
        String totalPriceStr = tv.getContext().getString(R.string.yykb_confirmable_order_price_title);
        // A null price is shown as 0.00. Otherwise fen are divided by 100.0, so 2599 passes 25.99
        // to the format.
        String totalPriceStr2 = tv.getContext().getString(R.string.yykb_confirmable_order_price_title_02, unitPrice == null ? 0.00 : unitPrice / 100.0);

        SpannableStringBuilder sb = new SpannableStringBuilder();

        SpannableString totalPriceSP = new SpannableString(totalPriceStr);
        AbsoluteSizeSpan ass_total_price = new AbsoluteSizeSpan(14, true);
        ForegroundColorSpan white_fc = new ForegroundColorSpan(tv.getResources().getColor(R.color.preson_item_tv));
        totalPriceSP.setSpan(ass_total_price, 0, totalPriceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        totalPriceSP.setSpan(white_fc, 0, totalPriceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.append(totalPriceSP);

        SpannableString totalPriceSP2 = new SpannableString(totalPriceStr2);
        AbsoluteSizeSpan ass_freight = new AbsoluteSizeSpan(10, true);
        ForegroundColorSpan hint_fc = new ForegroundColorSpan(tv.getResources().getColor(R.color.gold_history_end_gray_txt));

        totalPriceSP2.setSpan(ass_freight, 0, totalPriceStr2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        totalPriceSP2.setSpan(hint_fc, 0, totalPriceStr2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        sb.append(totalPriceSP2);

        tv.setText(sb);
    }

    public static void setDeliveryText(TextView tv, MultiOrderDetail orderDetail, Integer orderTotalPrice) {
        // The defaults are written back into orderDetail, so the caller's object keeps
        // needFullPrice 0 and deliveryType 1 afterwards.
        if (orderDetail.getNeedFullPrice() == null) orderDetail.setNeedFullPrice(0);
        if (orderDetail.getDeliveryType() == null) orderDetail.setDeliveryType(1);

        // Type 1 shows only the buy count, type 2 shows the per-item delivery price times the
        // count, and type 3 depends on the free-delivery threshold. Any other type leaves the text
        // unchanged.
        switch (orderDetail.getDeliveryType()) {
            case 1:
                tv.setText(tv.getContext().getString(R.string.yykb_order_delivery_format_01, orderDetail.getBuyCount()));
                break;
            case 2:
                tv.setText(tv.getContext().getString(R.string.yykb_order_delivery_format_02,
                        orderDetail.getBuyCount(),
                        orderDetail.getDeliveryPrice() * orderDetail.getBuyCount() / 100.0));
                break;
            case 3:
                if (orderTotalPrice >= orderDetail.getNeedFullPrice()) {
                    // needFullPrice is divided as an integer, so a threshold of 9950 fen is passed
                    // as 99, while the delivery price keeps its fraction.
                    tv.setText(tv.getContext().getString(R.string.yykb_order_delivery_format_03,
                            orderDetail.getBuyCount(),
                            orderDetail.getNeedFullPrice() / 100,
                            orderDetail.getDeliveryPrice() == null ? 0 : orderDetail.getDeliveryPrice() / 100.0));
                } else {
                    // Below the threshold the format_02 message is reused with the single delivery
                    // price, which is not multiplied by the buy count as in type 2.
                    tv.setText(tv.getContext().getString(R.string.yykb_order_delivery_format_02,
                            orderDetail.getBuyCount(),
                            orderDetail.getDeliveryPrice() / 100.0));
                }
                break;
        }
    }

    public static String formatCents(int cents) {
        // Example: 1230 gives 12 and rest 30, so "12.30", and 7 gives "0.07".
        int rest = cents % 100;
        // pad single-digit cents so 105 becomes "1.05"
        return String.valueOf(cents / 100) + "." + (rest >= 0 && rest < 10 ? "0" : "") + String.valueOf(rest);
    }

}
