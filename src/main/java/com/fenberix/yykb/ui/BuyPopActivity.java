/*
 * Purchase quantity popup. It reads the goods, the already-bought count, the balance, the entry
 * type and the entry source from the launching Intent, then works out how many units may still be
 * bought. The user picks a quantity by typing, with the +/- buttons, or with quick-pick radio
 * buttons. onCreate's order matters: initViews creates the views that applyIntentData writes into,
 * and buildPresetNumbers needs the goodsInfo that applyIntentData sets before renderDefaultNumbers
 * inflates one button per preset. setNumber keeps selectedNumber, the checked button, the edit
 * text and the total text in step.
 */
package com.fenberix.yykb.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.utils.KeyboardUtils;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.SampleSizeCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买弹出框
 */
public class BuyPopActivity extends Activity {

  /** 可选择的数量 */
  int availableCount = 0;
  /** 限购数量 */
  int limitCount = 0;
  TextView titleTv;
  EditText numberEt;
  TextView settlementBtn;
  TextView resultTv;
  ShelfGoodsInfo goodsInfo = null;
  private LinearLayout defaultNumberRoot;
  /**
   * Quick-pick buttons keyed by their preset quantity, so setNumber can find the one matching a
   * typed or stepped value.
   */
  SparseArray<RadioButton> radioButtons;
  /** 当前用户的K币余额 */
  int balance = 0;
  /** 根布局 */
  View rootView = null;
  /** 入口类型 */
  int purchaseType = 1;
  /** 入口来源 */
  int enterSource = 1;
  /** 当前选择的数量 */
  int selectedNumber = 1;
  /** 快速选择的数量 */
  private int[][] quantityPresets = new int[][]{{2, 4, 6, 8}, {5, 10, 20, 40}, {10, 20, 50, 100}, {20, 50, 100, 200}};
  /**
   * Holds the four quick-pick quantities copied from one row of quantityPresets by
   * buildPresetNumbers; when empty, the quick-pick row is hidden.
   */
  private List<Integer> presetList = new ArrayList<Integer>();
  /**
   * Fixed at construction: 100, plus 48 on API 21 and later, giving 148 there and 100 below.
   */
  final int topOffset;
  /**
   * Becomes true once initViews has attached the global layout listener; onDestroy detaches the
   * listener only when this is set.
   */
  private boolean initialized = false;
  /** 最少要有的数量 */
  private final int minTotal = 100;

  public BuyPopActivity() {
    int statusBarOffset = 0;
    if (Build.VERSION.SDK_INT >= 21) {
      statusBarOffset = 48;
    }
    topOffset = statusBarOffset + 100;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buy_pop_layout);

    initViews();
    applyIntentData();
    buildPresetNumbers();
    renderDefaultNumbers();
  }

  /**
   * 读取数据
   */
  private void applyIntentData() {

    // Reads these extras: "data" for the goods, "cnt" for the count already bought, "balance",
    // "type" (2 labels the button add-to-cart, anything else buy) and "enter"; missing ints fall
    // back to the defaults passed here.
    if (getIntent() != null) {
      ShelfGoodsInfo goods = getIntent().getParcelableExtra("data");
      int buyCount = getIntent().getIntExtra("cnt", 0);
      int balance = getIntent().getIntExtra("balance", 0);

      // bindGoods dereferences goods straight away, so the "data" extra must be present.
      bindGoods(goods, buyCount);
      setBalance(balance);

      purchaseType = getIntent().getIntExtra("type", 1);
      if (purchaseType == 2) {
        settlementBtn.setText(R.string.yykb_add_to_cart_label);
      } else {
        settlementBtn.setText(R.string.yykb_detail_buy_label);
      }

      enterSource = getIntent().getIntExtra("enter", 1);
    }

  }



  private void initViews() {
    rootView = findViewById(R.id.root_container);
    rootView.setOnClickListener(new BuyPopBackClickListener(this));
    // onDestroy removes this same listener instance, guarded by initialized.
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    findViewById(R.id.ll_popup).setOnClickListener(new BuyPopNoopClickListener(this));

    initialized = true;

    titleTv = (TextView) findViewById(R.id.buy_menu_title_tv);
    // 更新标题
    updateLimitText();

    TextView decBtn = (TextView) findViewById(R.id.home_minus_btn);
    numberEt = (EditText) findViewById(R.id.home_buy_menu_et);
    numberEt.setCursorVisible(true);
    TextView addBtn = (TextView) findViewById(R.id.home_add_btn);
    resultTv = (TextView) findViewById(R.id.home_buy_menu_result_tv);
    settlementBtn = (TextView) findViewById(R.id.home_buy_menu_Settlement_btn);
    // At this point availableCount is still 0 and selectedNumber is 1, so the field shows "1" and
    // checkBuyable disables the confirm button (1 > 0) until bindGoods recomputes the limit.
    setNumber("" + selectedNumber);
    checkBuyable(numberEt.getText(), availableCount);

    decBtn.setOnClickListener(new BuyPopDecreaseListener(this));
    addBtn.setOnClickListener(new BuyPopIncreaseListener(this));
    settlementBtn.setOnClickListener(new BuyPopConfirmListener(this));
    findViewById(R.id.close_root).setOnClickListener(new BuyPopCancelListener(this));

    // The watcher is added after the initial setText, so it sees only later edits, including the
    // ones setNumber makes.
    numberEt.addTextChangedListener(new BuyPopCountWatcher(this));
    defaultNumberRoot = (LinearLayout) findViewById(R.id.default_number_root);
  }

  private void renderDefaultNumbers() {
    if (ListUtils.isNotEmpty(presetList)) {
      // The map is created once; re-rendering puts new buttons under the same quantity keys,
      // replacing the old entries.
      if (this.radioButtons == null) {
        this.radioButtons = new SparseArray<RadioButton>(presetList.size());
      }
      LayoutInflater layoutInflater = LayoutInflater.from(this);
      // Removing the old views first keeps repeated calls from stacking duplicate buttons.
      defaultNumberRoot.removeAllViews();
      defaultNumberRoot.setVisibility(View.VISIBLE);
      for (Integer number : presetList) {
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.buy_default_number_rb, null);
        RadioButton rb = (RadioButton) layout.findViewById(R.id.pay_amount_RadioButton);
        // Keyed by quantity so setNumber can look up the button for selectedNumber; for example,
        // 10 maps to the button labelled 10.
        radioButtons.put(number, rb);
        rb.setText(String.valueOf(number));
        rb.setTag(number);
        rb.setOnClickListener(new BuyPopQuickSelectListener(this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Weight 1 on every wrapper splits the row evenly, a quarter each for the four presets.
        layoutParams.weight = 1;
        defaultNumberRoot.addView(layout, layoutParams);
      }
    } else {
      defaultNumberRoot.setVisibility(View.GONE);
    }
  }

  /**
   * Each button sits inside its own inflated wrapper layout, so nothing else unchecks its
   * siblings; this has to run before a new button is checked.
   */
  final void clearRadioChecks() {
    if (this.radioButtons != null) {
      for (int i = 0; i < this.radioButtons.size(); i++) {
        RadioButton rb = this.radioButtons.valueAt(i);
        rb.setChecked(false);
      }
    }
  }

  /** 创建可供选择的数量 */
  private void buildPresetNumbers() {
    if (goodsInfo != null) {
      int max = goodsInfo.getTotalCount();
      // Totals below minTotal (100) get no presets. The bands are 100–500 for row 0, 501–1000 for
      // row 1, 1001–3000 for row 2, and 3001 and up for row 3. For example, a total of 800 yields
      // 5, 10, 20, 40.
      if (max >= minTotal) {
        // 创建预设值
        presetList.clear();
        int index = 0;
        if (max >= 100 && max <= 500) {
          index = 0;
        } else if (max >= 501 && max <= 1000) {
          index = 1;
        } else if (max >= 1001 && max <= 3000) {
          index = 2;
        } else if (max >= 3001) {
          index = 3;
        }

        for (int i = 0; i < this.quantityPresets[index].length; i++) {
          presetList.add(quantityPresets[index][i]);
        }
      } else {
        presetList.clear();
      }
    } else {
      presetList.clear();
    }
  }

  protected void closeWithAnimation() {
    this.finish();
    // overridePendingTransition is called after finish so that it applies to this close; the same
    // animation fills both the enter and exit slots.
    this.overridePendingTransition(R.anim.menu_select_avatar_out, R.anim.menu_select_avatar_out);
  }

  private void updateLimitText() {
    if (titleTv != null) {
      // The title is formatted with limitCount and then availableCount. titleTv is null until
      // initViews runs, so earlier calls do nothing.
      titleTv.setText(this.getContext().getString(R.string.yykb_buy_limit, limitCount, availableCount));
    }
  }

  /**
   * Parses the value into selectedNumber and checks the matching quick-pick button if one exists
   * (none does for an off-list value such as 7). It rewrites the edit text with the cursor at the
   * end, then renders the total as a grey label followed by the red amount and unit through
   * Html.fromHtml.
   */
  void setNumber(String number) {
    selectedNumber = Integer.parseInt(number);
    if (radioButtons != null) {
      clearRadioChecks();
      RadioButton rb = radioButtons.get(selectedNumber);
      if (rb != null) {
        rb.setChecked(true);
      }
    }

    if (numberEt != null) {
      numberEt.setText("" + number);
      numberEt.setSelection(numberEt.getText().length());
    }

    if (resultTv != null) {
      String result = "<font color='#999999'>" + getString(R.string.yykb_total_prefix) + "</font><font color='#f03147'>" + number + getString(R.string.yykb_unit_kbj) + "</font>";
      resultTv.setText(Html.fromHtml(result), TextView.BufferType.SPANNABLE);
    }
  }

  /**
   * Performs the same steps as setNumber, but also hides the soft keyboard for numberEt after
   * writing the value.
   */
  final void setNumberAndHideKeyboard(String number) {
    selectedNumber = Integer.parseInt(number);
    if (radioButtons != null) {
      clearRadioChecks();
      RadioButton rb = radioButtons.get(selectedNumber);
      if (rb != null) {
        rb.setChecked(true);
      }
    }

    if (numberEt != null) {
      numberEt.setText("" + number);
      numberEt.setSelection(numberEt.getText().length());
      KeyboardUtils.hide(getContext(), numberEt);
    }
    if (resultTv != null) {
      String result = "<font color='#999999'>" + getString(R.string.yykb_total_prefix) + "</font><font color='#f03147'>" + number + getString(R.string.yykb_unit_kbj) + "</font>";
      resultTv.setText(Html.fromHtml(result), TextView.BufferType.SPANNABLE);
    }
  }

  /**
   * Enables the confirm button only when the trimmed text is at most purchaseRange; blank text
   * leaves the button as it was. For example, "12" with a range of 10 disables it.
   */
  protected void checkBuyable(Editable s, int purchaseRange) {
    if (s.toString().trim().length() > 0) {
      int newValue = Integer.parseInt(s.toString().trim());
      if (settlementBtn != null) {
        settlementBtn.setEnabled(newValue <= purchaseRange);
      }
    }
  }

  /**
   * 绑定物品
   * 
   * @param goods 物品
   * @param purchased 已购买数量
   */
  public void bindGoods(ShelfGoodsInfo goods, int purchased) {
    // The default quantity comes from SampleSizeCalculator applied to the total count, then is
    // capped by what may still be bought.
    this.goodsInfo = goods;
    // 默认采样数量
    int selected = SampleSizeCalculator.getSampleSize(goods.getTotalCount());

    int availTotal = this.goodsInfo.getRemainCount();
    // limitCount is getMaxPrice()/100 (integer division) when set, otherwise the remaining stock.
    // availableCount subtracts the count already purchased, is floored at 0 and is capped by the
    // remaining stock. For example, maxPrice 5000, 20 purchased and 40 remaining give a limit of
    // 50 and an available count of min(30, 40) = 30.
    limitCount = this.goodsInfo.getMaxPrice() != null ? (this.goodsInfo.getMaxPrice() / 100) : availTotal;
    availableCount = Math.max(limitCount - purchased, 0);
    availableCount = Math.min(availableCount, availTotal);

    // When nothing is still available, the starting quantity becomes 0.
    selected = Math.min(selected, availableCount);
    this.selectedNumber = selected;
    setNumber("" + selected);
    // 更新标题
    updateLimitText();

    if (numberEt != null) {
      // Re-evaluates the confirm button against the newly computed availableCount.
      checkBuyable(numberEt.getText(), availableCount);
    }
  }

  /**
   * 设置余额
   */
  public void setBalance(int balance) {
    this.balance = balance;
  }

  final Context getContext() {
    return this;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The default back handling finishes the activity; the same exit animation as
    // closeWithAnimation is then applied.
    this.overridePendingTransition(R.anim.menu_select_avatar_out, R.anim.menu_select_avatar_out);

  }

  /**
   * Created with the activity, so the instance added in initViews is exactly the one onDestroy
   * removes.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new BuyPopLayoutListener(this);

  @Override
  protected void onDestroy() {
    super.onDestroy();
    KeyboardUtils.hide(getContext(), numberEt);
    if (initialized) {
      // removeOnGlobalLayoutListener exists from API 16; older versions use the earlier method
      // name.
      if (Build.VERSION.SDK_INT >= 16) {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      } else {
        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
      }
    }
  }
}
