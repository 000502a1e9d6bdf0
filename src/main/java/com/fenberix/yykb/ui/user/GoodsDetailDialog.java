/*
 * Dialog showing a won prize: name, picture, label text and the valid time range.
 */
package com.fenberix.yykb.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.http.core.StringUtils;

/**
 * 中奖商品详细信息
 */
public class GoodsDetailDialog extends Dialog {
    private ImageView goodsPic;
    private TextView goodsName;
    private TextView goodsDesc01;
    private TextView goodsDesc02;
    private TextView goodsDesc03;

    private UserPrize prize;

    public GoodsDetailDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_goods_detail_layout);

        bindViews();
    }

    /**
     * Fills the views from prize. If no prize was set, the dialog closes itself right after being
     * created.
     */
    private void bindViews() {
        goodsName = (TextView) findViewById(R.id.goods_name_tv);
        goodsPic = (ImageView) findViewById(R.id.goods_pic_iv);
        goodsDesc01 = (TextView) findViewById(R.id.goods_desc_01_tv);
        goodsDesc02 = (TextView) findViewById(R.id.goods_desc_02_tv);
        goodsDesc03 = (TextView) findViewById(R.id.goods_desc_03_tv);

        findViewById(R.id.positive_btn).setOnClickListener(new DismissClickListener(this));

        if (prize != null) {
            // 名称，标签，时间
            goodsName.setText(prize.getGoodsName());
            // Picasso shows the default image while loading and on failure, and fit() scales the
            // picture to the ImageView's size.
            com.squareup.picasso.Picasso.with(getContext()).load(prize.getImageUrl()).placeholder(R.mipmap.goods_default_bg).error(R.mipmap.goods_default_bg).fit().into(goodsPic);
            if (!StringUtils.isEmpty(prize.getClientLabel())) {
                // Carriage returns are stripped so Windows-style line breaks do not show up; an
                // empty label clears the text so it does not show a stale value.
                goodsDesc01.setText(prize.getClientLabel().replace("\r", ""));
            } else {
                goodsDesc01.setText("");
            }

            String startDateStr = prize.getStartTime();
            String endDateStr = prize.getEndTime();
            // Start and end time are filled into the lucky_time string resource as its two format
            // arguments.
            goodsDesc03.setText(getContext().getString(R.string.lucky_time, startDateStr, endDateStr));
        } else {
            dismiss();
        }
    }

    public void setPrize(UserPrize prize) {
        this.prize = prize;
    }
}
