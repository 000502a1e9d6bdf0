/*
 * Supplies a single row holding a bottom button, inflated from the fail-bottom layout, and routes
 * its tap through FailBottomClickListener to the FinishListener's onRetry. The base-class
 * overrides hand off to the typed createViewHolder and bindViewHolder pair, so layout and binding
 * live in one place.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.pay.ButtonViewHolder;

public class PayFailBottomAdapter extends com.github.weldalio.a.b {

    /**
     * Package-private so FailBottomClickListener can read it when the tap happens; it may be null,
     * in which case taps are ignored.
     */
    FinishListener listener;

    public PayFailBottomAdapter(com.github.weldalio.a.a_2 adapter, FinishListener listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public int a() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ButtonViewHolder) holder, position);
    }

    public ButtonViewHolder createViewHolder(ViewGroup parent) {
        return new ButtonViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pay_result_fail_bottom_layout, parent, false));
    }

    public void bindViewHolder(ButtonViewHolder holder, int position) {
        holder.bottomOpButton.setOnClickListener(new FailBottomClickListener(this));
    }
}
