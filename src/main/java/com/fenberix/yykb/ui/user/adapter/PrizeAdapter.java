/*
 * Binds UserPrize entries to rows inflated from user_goods_list_item_layout through
 * PrizeViewHolder, filling name, period, lucky number, draw time and picture. When operations are
 * shown, the prize status picks the button state. Clicks go to two helper listeners, which read
 * the position or the prize from view tags and pass them to the optional OnPositionClickListener
 * and OnPrizeClickListener.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.TimeFormatUtils;

import java.util.List;

public class PrizeAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<UserPrize> prizes;
    private boolean showOperation;
    /**
     * These fields are package-private so that the two click listener classes can read them at
     * click time; either may be null, and its clicks are then ignored.
     */
    OnPositionClickListener positionListener;
    OnPrizeClickListener itemClickListener;

    public PrizeAdapter(Context context, List<UserPrize> prizes) {
        // Operations are shown unless setShowOperation(false) is called.
        this.showOperation = true;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.prizes = prizes;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindPrizeHolder((PrizeViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createPrizeHolder(parent, viewType);
    }

    public void setShowOperation(boolean showOperation) {
        // No refresh is triggered, so the flag only applies to rows bound afterwards.
        this.showOperation = showOperation;
    }

    public PrizeViewHolder createPrizeHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.user_goods_list_item_layout, parent, false);
        return new PrizeViewHolder(itemView);
    }

    public void bindPrizeHolder(PrizeViewHolder holder, int position) {
        UserPrize prize = prizes.get(position);
        if (this.showOperation) {
            holder.setOperationVisible(true);
            // The position is stored in the tag for PrizeOperationClickListener to read back. The
            // click listener is set before bindStatus because setting a click listener makes the
            // button clickable, and bindStatus can then turn clickability off for state 2.
            holder.operationButton.setTag(Integer.valueOf(position));
            holder.setOperationClickListener(new PrizeOperationClickListener(this));
            // Prize status 0 maps to holder state 1, status 2 stays 2, and any other value maps to
            // 0.
            switch (prize.getStatus()) {
                case 0:
                    holder.bindStatus(1, prize);
                    break;
                case 2:
                    holder.bindStatus(2, prize);
                    break;
                default:
                    holder.bindStatus(0, prize);
                    break;
            }
        } else {
            holder.setOperationVisible(false);
        }
        holder.nameView.setText(prize.getGoodsName());
        holder.periodView.setText(context.getString(R.string.gold_history_good_number, prize
                .getGoodsNumber()));
        holder.luckyNumberView.setText(prize.getLuckyNumber());
        holder.timeView.setText(TimeFormatUtils.formatDateTime(prize.getDrawTime()));

        // An empty URL is replaced with null on the prize itself, because Picasso rejects an empty
        // path but accepts null and then shows the placeholder.
        if (StringUtils.isEmpty(prize.getImageUrl())) {
            prize.setImageUrl(null);
        }

        Picasso.with(context).load(prize.getImageUrl()).placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg).fit().into(holder.pictureView);
        // The prize is kept on the item view so that PrizeItemClickListener can pass it on.
        holder.itemView.setTag(prize);
        holder.itemView.setOnClickListener(new PrizeItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return prizes.size();
    }

    public void setPositionListener(OnPositionClickListener positionListener) {
        this.positionListener = positionListener;
    }

    public void setItemClickListener(OnPrizeClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
