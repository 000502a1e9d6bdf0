/*
 * Builds the screen where a user confirms support for one crowdfunding item, which arrives in the
 * launching intent under EXTRA_SUPPORT_GOODS. onCreate binds the views, then initData registers
 * with CartHelper, fills in name, description and price, wires up the listener classes and loads
 * the goods' property labels. GoodsPropertyCallback or GoodsPropertyLoadCallback store those
 * labels in labelList. The chosen index for each label lives in selectedPropertyIndexes, which
 * buildPropertyIds and updateAttributeText read by position. The cart and pay buttons both run
 * checkOrderValid first. Pay then goes through a balance query handled by PayResultCallback, while
 * cart outcomes come back through onResult.
 */
package com.fenberix.yykb.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obritor.propertydialog.a.PropertyGroup;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.crowd.CrowdGoodsGroup;
import com.fenberix.yykb.bean.direct.GoodsLabel;
import com.fenberix.yykb.bean.direct.GoodsProperty;
import com.fenberix.yykb.bean.user.UserDelivery;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartResultListener;
import com.fenberix.yykb.ui.direct.DirectPresenter;
import com.fenberix.yykb.ui.h5.BalancePresenter;
import com.fenberix.yykb.ui.widget.ConfirmPropertyDialog;
import com.fenberix.yykb.utils.AppResources;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**********************************************************************************
 * Description:    确认支持界面
 * <p>
 * <p>
 **********************************************************************************/
public class CrowdOrderActivity extends ToolbarActivity implements CartResultListener {
    private RelativeLayout attributeLayout;
    private TextView moneyText, nameText, attributeText,deliverText;
    private EditText notesEdit;
    private TextView descText;
    private TextView cartButton, payButton;
    private CheckBox agreeCheckBox;

    private DirectPresenter directGoodsRequest;
    private BalancePresenter h5Request;

    private ConfirmPropertyDialog propertyDialog;

    /**
     * Goods read from the intent; several methods check it for null, but initData uses it
     * directly, so the extra has to be present.
     */
    CrowdGoodsGroup crowdGoods;
    /**
     * Property labels from the last property request; null until a request succeeds or after one
     * fails, and each label's property list is indexed by the matching entry of
     * selectedPropertyIndexes.
     */
    List<GoodsLabel> labelList;
    /**
     * One chosen property index per label in labelList, in the same order; a negative entry means
     * that label has no choice yet, and null means no selection at all. It is handed to
     * ConfirmPropertyDialog together with buyCount.
     */
    int[] selectedPropertyIndexes;

    /**
     * Goods price times quantity, kept undivided; it is divided by 100 only for display and is
     * compared undivided with the full-price threshold.
     */
    private int totalPrice;
    /**
     * Delivery fee set by updatePrice and copied into the order by PayResultCallback; it keeps its
     * last value when the delivery type is none of 1, 2 or 3.
     */
    int deliveryFee;
    int buyCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are bound first because initData writes text into them.
        initViews();
        initData();
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.crowd_order_name_tv);
        descText = (TextView) findViewById(R.id.crowd_order_desc_tv);
        moneyText = (TextView) findViewById(R.id.crowd_order_money_tv);
        deliverText = (TextView) findViewById(R.id.crowd_order_deliver_tv);
        attributeLayout = (RelativeLayout) findViewById(R.id.crowd_order_attribute_rl);
        notesEdit = (EditText) findViewById(R.id.crowd_order_notes_et);
        cartButton = (TextView) findViewById(R.id.item_crowd_cart_btn);
        payButton = (TextView) findViewById(R.id.item_crowd_pay_btn);
        attributeText = (TextView) findViewById(R.id.crowd_order_attribute_tv);
        agreeCheckBox = (CheckBox) findViewById(R.id.crowd_order_agree_cb);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initData so the helper no longer holds this activity after it
        // is destroyed.
        CartHelper.getInstance().removeListener(this);
    }

    /**
     * Type 2 goods have no selectable properties, so the attribute text is drawn at once with
     * count 1; other types fetch the labels, and GoodsPropertyCallback stores them and redraws the
     * text.
     */
    private void loadGoodsProperty() {
        if (crowdGoods.getGoodsType() == 2) {
            updateAttributeText(null, 1);
        } else {
            directGoodsRequest.loadGoodsProperty(crowdGoods.getGoodsId(), new GoodsPropertyCallback(this));
        }
    }

    private void initData() {
        // Registered so cart outcomes reach onResult; removed again in onDestroy.
        CartHelper.getInstance().addListener(this);
        directGoodsRequest = new DirectPresenter(this);
        h5Request = new BalancePresenter(this);
        crowdGoods = getIntent().getParcelableExtra("EXTRA_SUPPORT_GOODS");
        nameText.setText(crowdGoods.getGoodsName());
        descText.setText(crowdGoods.getDesc());
        // Shows price and delivery fee for the starting quantity of 1.
        updatePrice(buyCount);
        // Only type 1 goods get a clickable attribute row that opens the property dialog; the null
        // check keeps the Integer from being unboxed when the type is missing.
        if (crowdGoods.getGoodsType() != null && crowdGoods.getGoodsType() == 1) {
            attributeLayout.setOnClickListener(new PropertyDialogClickListener(this));
        }
        cartButton.setOnClickListener(new CartAddClickListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
        loadGoodsProperty();
    }

    /**
     * Runs two checks in order and shows only the first failure as a toast: the property choice
     * first, then the agreement checkbox. It returns true only when both pass.
     */
    final boolean checkOrderValid() {
        boolean valid = false;
        if (!hasValidProperty()) {
            ToastUtils.showToastResId(this, R.string.please_select_goods_property);
        } else if (!isAgreed()) {
            ToastUtils.showToast(this, "您未同意支持者协议，请仔细阅读确认");
        } else {
            valid = true;
        }
        return valid;
    }

    private boolean isAgreed() {
        return agreeCheckBox.isChecked();
    }

    /**
     * True when the goods are type 2, when there are no labels to choose from, or when every entry
     * of selectedPropertyIndexes is zero or more. False when the goods are null or a selection is
     * missing. Example: two labels with indexes [0,-1] give false, and [0,2] give true.
     */
    private boolean hasValidProperty() {
        boolean valid = false;
        if (crowdGoods != null) {
            if (crowdGoods.getGoodsType() == 2) {
                valid = true;
            } else if (labelList == null || labelList.size() == 0) {
                valid = true;
            } else if (selectedPropertyIndexes != null) {
                for (int index : selectedPropertyIndexes) {
                    // The first unchosen label ends the check early with false.
                    if (index < 0) return valid;
                }
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Does nothing while the progress dialog is showing, so repeated taps do not start a second
     * balance query; PayResultCallback closes the dialog and builds the order.
     */
    final void pay() {
        if (!progressDialog.isShowing()) {
            StatsReporter.getInstance().reportAction(String.valueOf(crowdGoods.getCrowdGoodsId()), "311");
            progressDialog.show();
            progressDialog.setMessage(getString(R.string.prepare_pay));
            h5Request.queryBalance(new PayResultCallback(this));
        }
    }

    /**
     * Maps the crowd goods type to the cart goods type: 1 becomes 4, 2 becomes 3, and anything
     * else stays 1. PayResultCallback applies the same mapping for 1 and 2.
     */
    final void addToCart() {
        int goodsType = 1;
        if (crowdGoods.getGoodsType() == 1) {
            goodsType = 4;
        } else if (crowdGoods.getGoodsType() == 2) {
            goodsType = 3;
        }
        // Stays null when there is no selection, so goods without properties are added with no
        // property ids.
        String propertyIds = null;
        if (selectedPropertyIndexes != null) {
            propertyIds = buildPropertyIds(selectedPropertyIndexes);
        }
        CartHelper.getInstance().addToCart(crowdGoods.getGoodsId(), goodsType, buyCount, propertyIds, crowdGoods.getCrowdGoodsId());
        StatsReporter.getInstance().reportAction(String.valueOf(crowdGoods.getGoodsId()), "314");
    }


    /**
     * Joins the ids of the chosen property for each label with commas, in label order. For
     * example, chosen properties with ids 12 and 30 give "12,30". It expects one non-negative
     * index per label, which checkOrderValid ensures before the cart and pay paths reach it. It
     * returns an empty string when labelList is null or empty.
     */
    String buildPropertyIds(final int[] selectedPropertyIndexes) {
        StringBuilder builder = new StringBuilder();
        if (labelList != null) {
            for (int i = 0; i < labelList.size(); i++) {
                builder.append(labelList.get(i).getPropertyList().get(selectedPropertyIndexes[i]).getId());
                if (i != labelList.size() - 1) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Uses the cached labels when there are any. Otherwise it shows a loading indicator and
     * fetches them, and GoodsPropertyLoadCallback hides the indicator and opens the dialog with
     * whatever came back.
     */
    final void showPropertyDialog() {
        if (crowdGoods == null) {
            return;
        }
        if (labelList != null) {
            showPropertyDialogWith(labelList);
        } else {
            showProgress(R.string.loading);
            directGoodsRequest.loadGoodsProperty(crowdGoods.getGoodsId(), new GoodsPropertyLoadCallback(this));
        }
    }

    /**
     * Turns each label into a PropertyGroup of its property names in the same order, so dialog
     * positions line up with labelList and selectedPropertyIndexes. It returns early rather than
     * open a second dialog while one is showing.
     */
    void showPropertyDialogWith(final List<GoodsLabel> labelList) {
        if (propertyDialog != null && propertyDialog.isShowing() || crowdGoods == null) {
            return;
        }
        List<PropertyGroup> groups = new ArrayList<PropertyGroup>();
        if (labelList != null) {
            for (GoodsLabel label : labelList) {
                List<String> properties = new ArrayList<String>();
                for (GoodsProperty property : label.getPropertyList()) {
                    properties.add(property.getPropertyName());
                }
                PropertyGroup group = new PropertyGroup(label.getLabel(), properties);
                groups.add(group);
            }
        }
        // The dialog opens on the current selection and quantity; the confirmed choice goes to
        // CrowdPropertySelectListener.
        propertyDialog = new ConfirmPropertyDialog(this, groups, crowdGoods.getGoodsName(), crowdGoods.getImageUrl(),
                selectedPropertyIndexes, buyCount);
        propertyDialog.setConfirmListener(new CrowdPropertySelectListener(this));
        propertyDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            UserDelivery userDelivery = data.getParcelableExtra("delivery_data");
        }
    }

    /**
     * Sets totalPrice and deliveryFee for a quantity and shows both divided by 100 using integer
     * division. Delivery type 1 is free. Type 2 charges the delivery price per item. Type 3 is
     * free once totalPrice reaches needFullPrice, and otherwise charges one delivery price
     * whatever the count. Example: price 1500, count 2, type 3, threshold 5000 gives a total of
     * 3000, which is below 5000, so the fee is a single delivery price and the money text shows
     * 30.
     */
    void updatePrice(int count) {
        if (crowdGoods != null) {
            totalPrice = crowdGoods.getGoodsPrice() * count;
            moneyText.setText(AppResources.getString2(R.string.crowed_order_support_money, totalPrice / 100));
            if (crowdGoods.getDeliveryType().intValue()==1){
                deliveryFee = 0;
                deliverText.setText(AppResources.getString2(R.string.crowed_order_deliver_money,"免邮费"));
            }else if (crowdGoods.getDeliveryType().intValue()==2){
                deliveryFee = crowdGoods.getDeliveryPrice() * count;
                deliverText.setText(AppResources.getString2(R.string.crowed_order_deliver_money,deliveryFee/100+"元"));
            }else if (crowdGoods.getDeliveryType().intValue()==3){
                if (totalPrice>=crowdGoods.getNeedFullPrice()){
                    deliveryFee =0;
                    deliverText.setText(AppResources.getString2(R.string.crowed_order_deliver_money,"免邮费"));
                }else {
                    deliveryFee =crowdGoods.getDeliveryPrice();
                    deliverText.setText(AppResources.getString2(R.string.crowed_order_deliver_money,deliveryFee/100+"元"));
                }
            }
        }
    }

    /**
     * Shows the select-property hint in one colour, followed by a summary in another. For type 2
     * goods the summary is quantity 1 with random properties. Otherwise it is the count plus
     * either a not-selected note or the chosen property name for each label.
     */
    final void updateAttributeText(final List<GoodsLabel> labelList, final int count) {
        if (crowdGoods == null) {
            return;
        }
        boolean noProperty = (crowdGoods.getGoodsType() == 2);
        String hint = getString(R.string.please_select_goods_property);
        StringBuilder builder = new StringBuilder();
        // Leading spaces keep the summary apart from the hint text.
        builder.append("   ");
        if (noProperty) {
            builder.append("数量:1," + " 属性随机");
        } else {
            builder.append("数量:" + count);
            if (labelList != null && labelList.size() != 0) {
                if (selectedPropertyIndexes == null) {
                    builder.append(", 属性未选择");
                } else {
                    // Reads selectedPropertyIndexes[i] for every label, so the array needs a
                    // non-negative index for each one.
                    for (int i = 0; i < labelList.size(); i++) {
                        builder.append(", ").append(
                                labelList.get(i).getPropertyList().get(selectedPropertyIndexes[i]).getPropertyName());
                    }
                }
            }
        }
        String text = builder.toString();
        // Long summaries are cut to their first 20 characters plus an ellipsis; a 27-character
        // summary becomes 20 characters followed by "...".
        if (text.length() > 20) {
            text = text.substring(0, 20) + "...";
        }
        ForegroundColorSpan hintSpan =
                new ForegroundColorSpan(getResources().getColor(R.color.preson_item_tv));
        ForegroundColorSpan textSpan =
                new ForegroundColorSpan(getResources().getColor(R.color.gold_history_end_gray_txt));
        SpannableString hintText = new SpannableString(hint);
        hintText.setSpan(hintSpan, 0, hint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString valueText = new SpannableString(text);
        valueText.setSpan(textSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(hintText).append(valueText);

        attributeText.setText(sb);
    }

    /**
     * Cart count changes need no action on this screen.
     */
    @Override
    public void onCountChanged(int count) {
    }

    /**
     * Only isAdd decides which toast is shown; msg and count are not used.
     */
    @Override
    public void onResult(boolean isAdd, String msg, int count) {
        if (isAdd) {
            ToastUtils.showToastResId(this, R.string.add_cart_succ);
        } else {
            ToastUtils.showToastResId(this, R.string.add_cart_fail);
        }
    }

}
