/*
 * Checks the buy pop-up that picks a share count for one goods item and hands the choice back to
 * its caller. The open helper builds the intent extras the goods list would send: goods 7 with 800
 * in total and 30 left, an optional max price, the count already bought and a balance of 5000. The
 * first test drives the plus, minus and quick-pick controls and reads the result intent. The
 * second checks that a zero count and a used-up per-user limit are refused and the pop-up stays
 * open.
 */
package com.fenberix.yykb.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyPopActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** The pop-up as the goods list opens it: the goods, the count already bought, the balance. */
    private static BuyPopActivity open(Integer maxPrice, int bought) {
        ShelfGoodsInfo goods = new ShelfGoodsInfo();
        goods.setId(7);
        goods.setTotalCount(800);
        goods.setRemainCount(30);
        goods.setMaxPrice(maxPrice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyPopActivity.class);
        intent.putExtra("data", goods);
        intent.putExtra("cnt", bought);
        intent.putExtra("balance", 5000);
        intent.putExtra("type", 1);
        intent.putExtra("enter", 2);
        return Robolectric.buildActivity(BuyPopActivity.class, intent).setup().get();
    }

    @Test
    public void aCountIsChosenAndReturnedToTheCaller() {
        BuyPopActivity pop = open(null, 0);
        EditText count = (EditText) pop.findViewById(R.id.home_buy_menu_et);
        assertEquals("1", count.getText().toString());
        // The count starts at 1; two additions and one subtraction leave 2.
        pop.findViewById(R.id.home_add_btn).performClick();
        pop.findViewById(R.id.home_add_btn).performClick();
        pop.findViewById(R.id.home_minus_btn).performClick();
        assertEquals("2", count.getText().toString());

        // 800 in all gives the quick picks 5, 10, 20, 40; 40 is over the 30 left.
        ViewGroup picks = (ViewGroup) pop.findViewById(R.id.default_number_root);
        assertEquals(4, picks.getChildCount());
        RadioButton twenty = (RadioButton) ((ViewGroup) picks.getChildAt(2)).getChildAt(0);
        RadioButton forty = (RadioButton) ((ViewGroup) picks.getChildAt(3)).getChildAt(0);
        // 20 fits within the 30 left, so it is taken. 40 exceeds the 30 left, so the count stays
        // 20, the 20 button stays checked, and the limit toast shows 30 for both of its arguments.
        twenty.performClick();
        forty.performClick();
        assertEquals("20", count.getText().toString());
        assertTrue(twenty.isChecked());
        assertFalse(forty.isChecked());
        assertEquals(pop.getString(R.string.yykb_buy_limit, 30, 30), ShadowToast.getTextOfLatestToast());

        TextView buy = (TextView) pop.findViewById(R.id.home_buy_menu_Settlement_btn);
        assertEquals(pop.getString(R.string.yykb_detail_buy_label), buy.getText().toString());
        // The button must read the plain buy label before the click. After the click the pop-up
        // finishes with RESULT_OK.
        buy.performClick();
        assertTrue(pop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pop).getResultCode());
        Intent result = shadowOf(pop).getResultIntent();
        assertEquals(20, result.getIntExtra("buy_cnt", 0));
        // 20 shares give 2000 as pay_money, so each share costs 100 in this setup.
        assertEquals(2000, result.getIntExtra("pay_money", 0));
        assertEquals(7, ((ShelfGoodsInfo) result.getParcelableExtra("data")).getId().intValue());
    }

    @Test
    public void aZeroCountOrABoughtOutLimitIsRefused() {
        BuyPopActivity pop = open(null, 0);
        EditText count = (EditText) pop.findViewById(R.id.home_buy_menu_et);
        // A count of 0 is refused with a toast and the field is reset to 1, and the pop-up stays
        // open.
        count.setText("0");
        pop.findViewById(R.id.home_buy_menu_Settlement_btn).performClick();
        assertEquals(pop.getString(R.string.yykb_buy_cnt_zero_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("1", count.getText().toString());
        assertFalse(pop.isFinishing());

        // A limit of 500 / 100 = 5, all 5 bought already.
        pop = open(500, 5);
        TextView title = (TextView) pop.findViewById(R.id.buy_menu_title_tv);
        // The title formats the limit together with what remains of it: 5 minus the 5 bought gives
        // 0.
        assertEquals(pop.getString(R.string.yykb_buy_limit, 5, 0), title.getText().toString());
        ((EditText) pop.findViewById(R.id.home_buy_menu_et)).setText("1");
        pop.findViewById(R.id.home_buy_menu_Settlement_btn).performClick();
        // Even a count of 1 is refused once nothing remains of the limit.
        assertEquals(pop.getString(R.string.yykb_detail_limit_error), ShadowToast.getTextOfLatestToast());
        assertFalse(pop.isFinishing());
    }
}
