/*
 * Checks the daily sign-in dialog on top of ScoreActivity. SignHelper.showIfNeeded opens a
 * SignDialog for a fresh account, with day one marked as today and worth a red packet. The test
 * tries an out-of-order day, receives day one, then queries the rules through
 * SignRequest.queryRules to see day one received and day two not. Finally it checks that a second
 * showIfNeeded on the same day returns null.
 */
package com.fenberix.yykb.ui.sign;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.score.SignRule;
import com.fenberix.yykb.ui.score.ScoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theFirstCheckOfTheDayShowsSevenDaysAndTheFirstDayIsReceivedInOrder() throws Exception {
        TestBackend.signIn();
        Activity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        // What the main tabs' scheduled check runs.
        assertNotNull(SignHelper.showIfNeeded(activity));
        // showIfNeeded returns before the dialog is showing, so the test waits until the latest
        // dialog is a SignDialog and visible.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof SignDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        }, 3000));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sign_tip, 0, 7, activity.getString(R.string.red_packet, 5)),
                ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(activity.getString(R.string.today), ((TextView) dialog.findViewById(R.id.item0).findViewById(R.id.tv_day)).getText().toString());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.item0).findViewById(R.id.tv_red)).getText().toString());

        // Only the next day in order can be received.
        dialog.findViewById(R.id.item2).performClick();
        assertEquals(activity.getString(R.string.please_order), ShadowToast.getTextOfLatestToast());
        // Receiving day one closes the dialog and shows the sign_succ toast.
        dialog.findViewById(R.id.item0).performClick();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isShowing();
            }
        }, 3000));
        assertEquals(activity.getString(R.string.sign_succ), ShadowToast.getTextOfLatestToast());

        // The server now has the first day received; a second check the same day shows nothing.
        final List<?>[] rules = new List<?>[1];
        new SignRequest(activity).queryRules(new SignLoadCallback() {
            @Override
            public void onLoaded(boolean success, List<SignRule> list) {
                rules[0] = list;
            }
        });
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rules[0] != null;
            }
        }, 3000);
        assertEquals(Integer.valueOf(1), ((SignRule) rules[0].get(0)).getIsReceived());
        // Calling equals on Integer.valueOf(1) keeps the check from throwing when day two's flag
        // is null.
        assertFalse(Integer.valueOf(1).equals(((SignRule) rules[0].get(1)).getIsReceived()));
        assertNull(SignHelper.showIfNeeded(activity));
    }
}
