/*
 * Row for one order in a list with a normal mode and an edit mode. bind fills the price, first
 * picture, item count and first goods name, and wires the pay, delete and checkbox handlers. It
 * then switches swiping, row taps and checkbox visibility according to the static editMode and
 * selectState, which all rows share. Row taps and the pay button report the transaction id through
 * notifyTransactionId on the callback given to setListener, and the delete button reports it
 * through onTransactionFailed.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.MultiOrderInfo;
import com.fenberix.yykb.ui.user.widget.SwipeLayout;
import com.fenberix.yykb.ui.user.widget.SwipeListener;
import com.fenberix.yykb.utils.AppResources;

public class OrderItemHolder extends BaseViewHolder<MultiOrderInfo> {
    private TextView money;
    private ImageView pic;
    private TextView count;
    private TextView goodsName;
    private SwipeLayout swipeLayout;
    private TextView payButton;
    /**
     * checkBox, checked and listener are package-visible so the click listener classes in this
     * package can read them.
     */
    CheckBox checkBox;
    boolean checked;
    TransactionCallback listener;
    /**
     * Static, so one assignment affects every row, but a row only changes when it is bound again.
     */
    public static boolean editMode = false;
    /**
     * Read only in edit mode: 0 unchecks each row on bind, 1 checks it, and any other value keeps
     * the row's own checked flag.
     */
    public static int selectState = 0;
    private TextView deleteButton;
    private SwipeListener swipeListener;

    /**
     * Must be called before bind, because bind is where this listener is handed to the swipe
     * layout.
     */
    public void setSwipeListener(SwipeListener swipeListener){
        this.swipeListener=swipeListener;
    }

    public OrderItemHolder(View view, Context context) {
        super(view, context);
        money = (TextView) view.findViewById(R.id.item_order_money);
        pic = (ImageView) view.findViewById(R.id.item_no_pay_pic);
        count = (TextView) view.findViewById(R.id.item_no_pay_num);
        goodsName = (TextView) view.findViewById(R.id.item_no_pay_name);
        payButton = (TextView) view.findViewById(R.id.item_no_order_pay);
        deleteButton = (TextView) view.findViewById(R.id.order_swipe_delete_tv);
        checkBox = (CheckBox) view.findViewById(R.id.item_order_cb);
        swipeLayout = (SwipeLayout) view.findViewById(R.id.recycler_swipe_layout);
    }

    @Override
    public void bind(int pos) {
        // The total price is in hundredths, so 2500 reaches the format string as 25.0.
        money.setText(AppResources.getString2(R.string.item_order_money,
                ((double) data.getGoodsTotalPrice()) / 100));
        Picasso.with(pic.getContext())
                .load(data.getFirstImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .into(pic);
        count.setText(AppResources.getString2(R.string.item_order_num, data.getGoodsTotalCount()));
        goodsName.setText(data.getFirstGoodsName());
        // New listeners are made on each bind and read data at click time, so a recycled row
        // reports the item it currently shows.
        payButton.setOnClickListener(new PayClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));

        if (!editMode) {
            swipeLayout.setSwipeEnabled(true);
            itemView.setClickable(true);
            // Leaving edit mode clears the flag, so a row that enters edit mode again starts
            // unchecked unless selectState is 1.
            checked = false;
            checkBox.setVisibility(View.GONE);
        } else {
            swipeLayout.setSwipeEnabled(false);
            // While the row is not clickable, the tap listener set in the base constructor does
            // not fire.
            itemView.setClickable(false);
            checkBox.setVisibility(View.VISIBLE);
            switch (selectState) {
                case 0:
                    checked = false;
                    break;
                case 1:
                    checked = true;
                    break;
                default:
                    break;
            }
        }

        // The checkbox is set on every bind because a recycled view keeps the previous row's check
        // state.
        if (checked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnClickListener(new CheckedChangeListener(this));

        swipeLayout.setSwipeListener(swipeListener);

    }

    @Override
    public void onItemClick(View view, int pos) {
        // A row tap reports the same transaction id as the pay button.
        if (listener != null)
            listener.notifyTransactionId(data.getTransactionId());
    }

    public void setListener(TransactionCallback listener) {
        this.listener = listener;
    }



}
