/*
 * Extends PropertyDialog with a red, full-width confirm button added after the base container's
 * content. Clicking it passes the dialog's entered number and selected indexes to the
 * ConfirmCallback given to setConfirmListener.
 */
package com.fenberix.yykb.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obritor.propertydialog.a.PropertyGroup;
import com.obritor.propertydialog.ui.PropertyDialog;
import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.DensityUtils;

import java.util.List;

public class ConfirmPropertyDialog extends PropertyDialog {

    /**
     * Package-private so that ConfirmClickListener reads it at click time; while it is null,
     * clicks do nothing.
     */
    ConfirmCallback confirmListener;

    public ConfirmPropertyDialog(Context context, List<PropertyGroup> propertyGroups, String productId, String imageUrl) {
        super(context, propertyGroups, productId, imageUrl);
    }

    public ConfirmPropertyDialog(Context context, List<PropertyGroup> propertyGroups, String productId, String imageUrl, int[] selectedIndexes, Integer selectedNum) {
        super(context, propertyGroups, productId, imageUrl, selectedIndexes, selectedNum);
    }

    public void setConfirmListener(ConfirmCallback listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void setupContainer(ViewGroup container) {
        // The base setup runs first and addView appends, so the button comes after the base
        // content.
        super.setupContainer(container);
        TextView mConfirm = new TextView(getContext());
        mConfirm.setBackgroundResource(R.drawable.selector_red_bg);
        mConfirm.setGravity(Gravity.CENTER);
        mConfirm.setText(R.string.pay_pwd_confirm);
        mConfirm.setTextColor(Color.WHITE);
        mConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        // The button is 49 dp tall, converted to pixels here, while the 14 text size is given
        // directly in dip units.
        mConfirm.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 49)));

        mConfirm.setOnClickListener(new ConfirmClickListener(this));
        container.addView(mConfirm);
    }
}
