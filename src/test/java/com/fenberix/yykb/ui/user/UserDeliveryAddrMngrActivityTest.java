/*
 * Drives the delivery-address list screen against the test backend through Robolectric. open signs
 * in, starts the list with a "type" extra and waits for its first load. edit takes the editor the
 * list has just started, fills and saves it, then feeds the editor's result back so the list
 * reloads. rowAction picks an entry from a row's action sheet. Order matters: every call to edit
 * must follow exactly one tap or action that started the editor, because edit consumes the next
 * started activity.
 */
package com.fenberix.yykb.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.user.UserDelivery;
import com.github.weldalio.library.address.AddressIds;
import com.github.weldalio.library.address.AddressUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserDeliveryAddrMngrActivityTest {

    /**
     * Starts the shared backend once per class; each test gets its own user through open's
     * sign-in.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /**
     * The type extra picks the list's mode: the second test shows that with 1, the select-delivery
     * menu item closes the list with a result.
     */
    private static UserDeliveryAddrMngrActivity open(int type) throws Exception {
        TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDeliveryAddrMngrActivity.class);
        intent.putExtra("type", type);
        // setup() runs the lifecycle through resume, so the first load is already under way when
        // loaded starts polling.
        UserDeliveryAddrMngrActivity list = Robolectric.buildActivity(UserDeliveryAddrMngrActivity.class, intent).setup().get();
        loaded(list);
        return list;
    }

    /**
     * Polls the list's loading flag for up to 3000 ms and fails the test if it stays set; it runs
     * after every reload so that assertions see the refreshed deliveries.
     */
    private static void loaded(final UserDeliveryAddrMngrActivity list) throws Exception {
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !list.loading;
            }
        }, 3000));
    }

    /** Fills the editor the list opened (for a new address also phone and region), saves it and hands the answer back. */
    private static void edit(UserDeliveryAddrMngrActivity list, String name, String detail, boolean unsetDefault)
            throws Exception {
        // getNextStartedActivity pops the intent the list started, so a second call without a new
        // start finds nothing.
        ShadowActivity shadow = shadowOf(list);
        Intent intent = shadow.getNextStartedActivity();
        final UserDeliveryAddrNewActivity editor = Robolectric.buildActivity(UserDeliveryAddrNewActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.addr_name_content_et)).setText(name);
        ((EditText) editor.findViewById(R.id.addr_detail_content_et)).setText(detail);
        // An intent without "extra_data" is a new address, which also needs a phone and a region;
        // an edit carries the existing entry, and those fields stay as they were.
        if (!intent.hasExtra("extra_data")) {
            ((EditText) editor.findViewById(R.id.addr_phone_content_et)).setText("13800138000");
            editor.provinceText.performClick();
            // The picker's address data becomes ready asynchronously; AddressUtils.getProvince
            // throws IllegalStateException until then, which the loop treats as not ready.
            assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    try {
                        return AddressUtils.getProvince(0) != null;
                    } catch (IllegalStateException notYetParsed) {
                        return false;
                    }
                }
            }, 3000));
            Dialog picker = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("AddrPicker")).getDialog();
            // Confirms the picker's preselected region; the first test relies on this when it
            // checks that the saved address starts with the name of province 0.
            picker.findViewById(AddressIds.addr_picker_btn_2).performClick();
        }
        // The form is the content view's first child, and its last two children are taken as the
        // default toggle and the save button, so the assertions depend on the layout's child
        // order.
        ViewGroup form = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        if (unsetDefault) {
            // In the first test this gives Bernd's new address a default flag of 2 while Anna
            // keeps 1.
            form.getChildAt(form.getChildCount() - 2).performClick();
        }
        form.getChildAt(form.getChildCount() - 1).performClick();
        // Saving is asynchronous; the result code and intent can only be read once the editor is
        // finishing.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return editor.isFinishing();
            }
        }, 3000));
        // Delivers the editor's answer as onActivityResult would, which starts the list's reload
        // that loaded waits for.
        shadow.receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        loaded(list);
    }

    /** Chooses delete, edit or set default in the row's action sheet. */
    private static void rowAction(UserDeliveryAddrMngrActivity list, int row, int action) {
        // The tap opens the row's action sheet, which is then the latest dialog.
        UserInfoActivityTest.tapRow(list, row);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
    }

    @Test
    public void addEditSetDefaultAndDelete() throws Exception {
        // With no saved addresses the list still has one row, and tapping row 0 opens the editor
        // for a new address; addresses start at index 1, so two adds give a size of 3.
        final UserDeliveryAddrMngrActivity list = open(0);
        assertEquals(1, list.deliveries.size());
        UserInfoActivityTest.tapRow(list, 0);
        edit(list, "Anna", "Hauptstrasse 1", false);
        UserInfoActivityTest.tapRow(list, 0);
        edit(list, "Bernd", "Ringweg 2", true);
        List<UserDelivery> rows = list.deliveries;
        assertEquals(3, rows.size());
        assertEquals("Anna", rows.get(1).getName());
        assertEquals(Integer.valueOf(1), rows.get(1).getIsDefault());
        assertTrue(rows.get(1).getAddress().startsWith(AddressUtils.getProvince(0).getName()));
        assertEquals(Integer.valueOf(2), rows.get(2).getIsDefault());

        // Editing the address that is not the default leaves the default where it was.
        rowAction(list, 2, R.id.menu_edit_tv);
        edit(list, "Bernd", "Ringweg 3", false);
        assertEquals("Ringweg 3", list.deliveries.get(2).getDetailAddress());
        assertEquals(Integer.valueOf(2), list.deliveries.get(2).getIsDefault());

        // The default address comes first.
        rowAction(list, 2, R.id.menu_set_default_tv);
        // Setting the default reloads asynchronously; Bernd moves from index 2 to index 1, and his
        // flag changes from 2 to 1.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Bernd".equals(list.deliveries.get(1).getName());
            }
        }, 3000));
        assertEquals(Integer.valueOf(1), list.deliveries.get(1).getIsDefault());
        assertEquals(Integer.valueOf(2), list.deliveries.get(2).getIsDefault());

        // Row 2 now holds Anna, so deleting it leaves the leading row and Bernd, which makes the
        // size 2.
        rowAction(list, 2, R.id.menu_delete_tv);
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.deliveries.size() == 2;
            }
        }, 3000));
        assertEquals("Bernd", list.deliveries.get(1).getName());
    }

    @Test
    public void selectForAnOrderReturnsTheDefaultAddress() throws Exception {
        // With type 1 and no address, selecting only shows the no-address toast, and the list
        // stays open.
        UserDeliveryAddrMngrActivity list = open(1);
        shadowOf(list).clickMenuItem(R.id.menu_select_delivery);
        assertEquals(list.getString(R.string.yykb_delivery_no_addr), ShadowToast.getTextOfLatestToast());

        UserInfoActivityTest.tapRow(list, 0);
        edit(list, "Clara", "Feldweg 4", false);
        // Clara is the only address and is saved without unsetting the default, so selecting
        // finishes the list with RESULT_OK, the address as a parcelable extra, and its id under
        // "deliveryId".
        shadowOf(list).clickMenuItem(R.id.menu_select_delivery);
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        UserDelivery chosen = result.getParcelableExtra("delivery_data");
        assertEquals("Clara", chosen.getName());
        assertEquals((int) chosen.getId(), result.getIntExtra("deliveryId", -1));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }
}
