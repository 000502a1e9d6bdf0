/*
 * Header card for the announced goods, laid out as a 12dp divider, the inflated item layout, and
 * another divider. bind picks a layout by goods status. Status 2 shows the label, time texts and a
 * running countdown. Any other status hides them and shows only name, number and image. The
 * countdown helper reports to CountDownCallback and CountDownTickListener, which write into
 * timeText and time2Text. When the remaining time reaches zero, the registered
 * RevealTimeUpListener is told.
 */
package com.fenberix.yykb.ui.discovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.widget.CountDownHelper;
import com.fenberix.yykb.utils.DensityUtils;

/**
 * 揭晓商品项组件
 */

public class AnnounceView extends LinearLayout{

    private ImageView icon;
    private ImageView labelIcon;
    private TextView nameText;
    private TextView numberText;
    TextView timeText;
    TextView time2Text;
    /**
     * Package-private so CountDownCallback can stop it from inside a tick; it is replaced on each
     * countdown start and stays null until the first one.
     */
    CountDownHelper countdown;

    /**
     * Read by CountDownCallback when remaining time hits zero; may be null, in which case time-up
     * is simply not reported.
     */
    RevealTimeUpListener revealCallback;

    public AnnounceView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initViews();
    }

    public void setRevealTimeUpCallback(RevealTimeUpListener revealCallback){
        this.revealCallback=revealCallback;
    }

    private void initViews() {
        addView(createDivider());
        // inflate with this as root attaches the layout's content between the two dividers, so the
        // dividers come first and last.
        inflate(getContext(), R.layout.home_announce_item, this);
        addView(createDivider());
        icon = (ImageView) findViewById(R.id.announce_iv);
        labelIcon = (ImageView) findViewById(R.id.announce_label_iv);
        nameText = (TextView) findViewById(R.id.tv_announce_name);
        numberText = (TextView) findViewById(R.id.announce_number_tv);
        timeText = (TextView) findViewById(R.id.announce_time_tv);
        time2Text = (TextView) findViewById(R.id.announce_time2_tv);
    }

    private View createDivider() {
        // 12dp is converted to pixels for the current density, so the gap has the same physical
        // size on every screen.
        int height = DensityUtils.dp2px(getContext(), 12);
        View divider = new View(getContext());
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        divider.setBackgroundResource(R.color.pay_item_head_bg);
        return divider;
    }

    public void bind(ShelfGoodsInfo revealGoods) {
        setVisibility(VISIBLE);
        // A reused view may still be ticking for earlier goods; stopping first keeps the old
        // callback from writing its time into these text views.
        if(countdown!=null){
            countdown.stop();
        }
        // Status 2 is the only one that gets a countdown; every other value, including unknown
        // ones, is drawn as already revealed.
        if (revealGoods.getStatus()== 2) {
            startCountdown(revealGoods);
            setViewForRevealing(revealGoods);
        } else {
            setViewForRevealed(revealGoods);
        }
    }

    /**
     * A list header is measured even when GONE: hidden, it takes no room.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void stopCountdown() {
        if (countdown != null) {
            countdown.stop();
        }
    }

    private void startCountdown(ShelfGoodsInfo revealGoods) {
        // This only builds the helper; it starts ticking only where start() is called, as in
        // setViewForRevealing when a remaining time exists.
        countdown = new CountDownHelper(100, new CountDownCallback(this, revealGoods) ,new CountDownTickListener(this));
    }

    private void setViewForRevealed(ShelfGoodsInfo revealGoods) {
        nameText.setText(revealGoods.getGoodsName());
        labelIcon.setVisibility(GONE);
        numberText.setText(getResources().getString(R.string.gold_history_good_number, revealGoods.getGoodsNumber()));
        // Both time texts are hidden, so a revealed item shows no countdown, and labelIcon goes
        // too.
        timeText.setVisibility(GONE);
        time2Text.setVisibility(GONE);

        Picasso.with(getContext())
                .load(revealGoods.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .into(icon);
    }

    private void setViewForRevealing(ShelfGoodsInfo revealGoods) {
        nameText.setText(revealGoods.getGoodsName());
        numberText.setText(getResources().getString(R.string.gold_history_good_number, revealGoods.getGoodsNumber()));
        Picasso.with(getContext())
                .load(revealGoods.getImageUrl())
                .placeholder( R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .into(icon);
        labelIcon.setVisibility(VISIBLE);
        timeText.setVisibility(VISIBLE);
        time2Text.setVisibility(VISIBLE);
        if(countdown!=null){
            countdown.stop();
        }
        // With no remaining time the text falls back to the lottery label right away, instead of
        // starting a countdown whose first tick would do the same.
        if(revealGoods.getRemainTime()!=null) {
            startCountdown(revealGoods);
            countdown.start();
        }else {
            timeText.setText(R.string.yykb_lottery_label);
            time2Text.setText("");
        }
    }

}
