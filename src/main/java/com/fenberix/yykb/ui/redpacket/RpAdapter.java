/*
 * Binds user red packets to rows whose look depends on each packet's status. Used and expired
 * packets get a status badge, a muted name color and a grayscale background. Unused packets keep
 * the normal color and show a check only when selected. The adapter owns its list, which
 * setPackets replaces and addPackets extends. Row taps reach the OnRpItemClickListener through
 * RpItemClickListener, which reads the packet from the row's tag.
 */
package com.fenberix.yykb.ui.redpacket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.redpacket.UserRedPacket;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.transform.GrayscaleTransformation;
import com.fenberix.yykb.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RpAdapter extends RecyclerView.Adapter<RpViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter's own list: callers' lists are copied in element by element, so later changes to
     * those lists do not show here.
     */
    private List<UserRedPacket> packets;

    /**
     * Package-private so RpItemClickListener can read it when a tap happens; a null value makes
     * rows ignore taps.
     */
    OnRpItemClickListener listener;

    public RpAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        packets = new ArrayList<>();
    }

    @Override
    public RpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RpViewHolder(inflater
                .inflate(R.layout.fragment_rp_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RpViewHolder holder, int position) {
        UserRedPacket packet = packets.get(position);
        int status = packet.getStatus();
        // Picasso rejects an empty path but accepts null and shows the placeholder, so an empty
        // URL is cleared on the packet itself.
        if (StringUtils.isEmpty(packet.getImageUrl())) {
            packet.setImageUrl(null);
        }
        // Each branch sets the status view's visibility and the name color itself, because holders
        // are recycled and would otherwise keep an earlier row's state.
        switch (status) {
            case 1: // 已使用
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setImageResource(R.drawable.ic_redpacket_status_used);
                holder.nameView.setTextColor(context.getResources().getColor(R.color.preson_item_tv));
                Picasso.with(context)
                        .load(packet.getImageUrl())
                        .transform(new GrayscaleTransformation())
                        .placeholder(R.drawable.bg_redpacket_used)
                        .error(R.drawable.bg_redpacket_used)
                        .fit()
                        .centerCrop()
                        .into(holder.backgroundView);
                break;
            case 2: // 未使用
                holder.nameView.setTextColor(context.getResources().getColor(R.color.gold_history_end_lucky_number_txt));
                // Selection only matters for unused packets; a selected one shows the checked mark
                // in the status view.
                if (packet.isSelected()) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setImageResource(R.drawable.recharge_checked);
                } else {
                    holder.statusView.setVisibility(View.GONE);
                }
                Picasso.with(context)
                        .load(packet.getImageUrl())
                        .placeholder(R.drawable.bg_redpacket_usable)
                        .error(R.drawable.bg_redpacket_usable)
                        .fit()
                        .centerCrop()
                        .into(holder.backgroundView);
                break;
            case 3: // 已过期
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setImageResource(R.drawable.ic_redpacket_status_overdue);
                holder.nameView.setTextColor(context.getResources().getColor(R.color.preson_item_tv));
                Picasso.with(context)
                        .load(packet.getImageUrl())
                        .transform(new GrayscaleTransformation())
                        .placeholder(R.drawable.bg_redpacket_used)
                        .error(R.drawable.bg_redpacket_used)
                        .fit()
                        .centerCrop()
                        .into(holder.backgroundView);
                break;
            default:
                // Any status other than 1, 2 or 3 aborts the bind with this exception.
                throw new IllegalArgumentException("Status is invalid.");

        }
        holder.nameView.setText(packet.getTheme());
        holder.descView.setText(packet.getName());
        holder.timeView.setText(context.getString(R.string.yykb_rp_item_time_format,
                packet.getStartTime(), packet.getEndTime()));
        // The tag is refreshed on each bind, so a recycled row hands the current packet to the
        // click listener.
        holder.rootView.setTag(packet);
        holder.rootView.setOnClickListener(new RpItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return packets.size();
    }

    public boolean isEmpty() {
        return packets.isEmpty();
    }

    /**
     * Clears first, so an empty incoming list leaves the adapter empty; notifyDataSetChanged runs
     * either way, so stale rows disappear.
     */
    public void setPackets(List<UserRedPacket> packets) {
        this.packets.clear();
        if (ListUtils.isNotEmpty(packets)) {
            this.packets.addAll(packets);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing and notifies only when something was added, so an empty batch
     * triggers no redraw.
     */
    public void addPackets(List<UserRedPacket> packets) {
        if (ListUtils.isNotEmpty(packets)) {
            this.packets.addAll(packets);
            notifyDataSetChanged();
        }
    }

    public void setOnRpItemClickListener(OnRpItemClickListener listener) {
        this.listener = listener;
    }
}
