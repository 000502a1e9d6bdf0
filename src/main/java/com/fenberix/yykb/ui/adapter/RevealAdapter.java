/*
 * Shows one list of shelf goods waiting to be drawn followed by drawn prizes. getItemViewType maps
 * ShelfGoodsInfo to type 0 and UserPrize to type 1, and onCreateViewHolder inflates a ShelfHolder
 * or PrizeHolder to match. onBindViewHolder fills the row and tags it with its data for the click
 * listeners. Shelf rows with a remain time each run a CountDownHelper whose CountDownCallback and
 * CountDownTickListener write into the holder. The adapter tracks these helpers in timers so that
 * a rebind or cancelTimers can stop them. Context, timers and both listeners are package-visible
 * because those helper classes read them.
 */
package com.fenberix.yykb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.widget.CountDownHelper;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class RevealAdapter extends RecyclerView.Adapter<RevealHolder> {

    private LayoutInflater inflater;
    Context context;
    private List<Object> items;
    OnItemClickListener itemClickListener;
    OnCountDownFinishListener countDownListener;
    /**
     * Helpers started for bound shelf rows. Entries are removed on rebind, on a null remain time,
     * and by cancelTimers.
     */
    List<CountDownHelper> timers;

    public RevealAdapter(Context context) {
        items = new ArrayList<>();
        timers = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RevealHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 0 or 1, which getItemViewType never returns because
        // it throws first.
        RevealHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ShelfHolder(inflater.inflate(R.layout.fragment_reveal_item_layout_01,
                        parent, false));
                break;

            case 1:
                holder = new PrizeHolder(inflater.inflate(R.layout.fragment_reveal_item_layout_02,
                        parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RevealHolder holder, int position) {
        if (holder instanceof ShelfHolder) {
            ShelfHolder h = (ShelfHolder) holder;
            ShelfGoodsInfo item = (ShelfGoodsInfo) getItem(position);
            if (StringUtils.isEmpty(item.getImageUrl())) {
                item.setImageUrl(null);
            }
            Picasso.with(context).load(item.getImageUrl())
                    .placeholder(R.mipmap.goods_default_bg)
                    .error(R.mipmap.goods_default_bg)
                    .fit().centerCrop()
                    .into(h.icon);
            h.goodsName.setText(item.getGoodsName());
            h.phase.setText(context.getString(R.string.gold_history_good_number,
                    item.getGoodsNumber()));
            h.itemView.setTag(item);
            h.itemView.setOnClickListener(new ShelfItemClickListener(this));

            // A recycled holder may still run the timer of the item it showed before. That timer
            // is cancelled and forgotten so the old countdown cannot write into this row.
            if (h.countDownTimer != null) {
                h.countDownTimer.cancel();
                timers.remove(h.countDownTimer);
                h.countDownTimer = null;
            }
            if (item.getRemainTime() != null) {
                // The helper is given 100L, the callback that handles start and toggle events, and
                // the tick listener that writes the second countdown view.
                h.countDownTimer = new CountDownHelper(
                    100L,
                    new CountDownCallback(this, h, item),
                    new CountDownTickListener(this, h)
                );
                h.countDownTimer.start();
                timers.add(h.countDownTimer);
            } else {
                // Without a remain time the row shows the lottery label at once and no timer runs.
                h.countDownView1.setText(context.getString(R.string.yykb_lottery_label));
                h.countDownView2.setText("");
            }
        } else if (holder instanceof PrizeHolder) {
            PrizeHolder h = (PrizeHolder) holder;
            UserPrize item = (UserPrize) getItem(position);
            if (StringUtils.isEmpty(item.getImageUrl())) {
                item.setImageUrl(null);
            }
            Picasso.with(context).load(item.getImageUrl())
                    .placeholder(R.mipmap.goods_default_bg)
                    .error(R.mipmap.goods_default_bg)
                    .fit().centerCrop()
                    .into(h.icon);
            h.goodsName.setText(item.getGoodsName());
            h.phase.setText(context.getString(R.string.gold_history_good_number,
                    item.getGoodsNumber()));
            h.luckyName.setText(item.getNickName());
            h.count.setText("" + item.getJoinCount());
            h.luckyNumber.setText(item.getLuckyNumber());
            h.drawTime.setText(TimeFormatUtils.formatRelativeDate(context, item.getDrawTime()));
            h.itemView.setTag(item);
            h.itemView.setOnClickListener(new PrizeItemClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        Object item = getItem(position);
        // An empty list makes getItem return null. Both that case and an object of any other class
        // throw here instead of producing a blank row.
        if (item == null) throw new NullPointerException("Item should not be null");
        if (item instanceof ShelfGoodsInfo) {
            type = 0;
        } else if (item instanceof UserPrize) {
            type = 1;
        } else {
            throw new IllegalArgumentException("Should be pass in ShelfGoodsInfo or UserPrize");
        }
        return type;
    }

    public Object getItem(int position) {
        return items.isEmpty() ? null : items.get(position);
    }

    /**
     * Replaces the contents with all shelf items followed by all prizes, so shelf rows come first;
     * null or empty lists are skipped.
     */
    public void setItems(List<ShelfGoodsInfo> shelf, List<UserPrize> prize) {
        items.clear();
        if (shelf != null && shelf.size() > 0) items.addAll(shelf);
        if (prize != null && prize.size() > 0) items.addAll(prize);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries, so shelf items added here land after earlier prizes.
     * Running timers are left untouched.
     */
    public void appendItems(List<ShelfGoodsInfo> shelfGoodsInfos, List<UserPrize> userPrizes) {
        if (ListUtils.isNotEmpty(shelfGoodsInfos)) {
            items.addAll(shelfGoodsInfos);
        }
        if (ListUtils.isNotEmpty(userPrizes)) {
            items.addAll(userPrizes);
        }
        notifyDataSetChanged();
    }

    public void setCountDownListener(OnCountDownFinishListener listener) {
        this.countDownListener = listener;
    }

    /**
     * Cancels every tracked helper and empties timers. A helper that finished at zero stays
     * tracked until this call or a rebind of its holder.
     */
    public void cancelTimers() {
        for (CountDownHelper helper : timers) {
            if (helper != null) helper.cancel();
        }
        timers.clear();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
