/*
 * Tests the profile screen against the test backend. On the signed-in user's own profile, each
 * tapped row opens an editor whose saved answer reaches the server; this is checked by reading the
 * user's card back through UserHandler. On another user's profile, the same taps open nothing.
 * tapRow is shared with the other user-screen tests. answer runs whichever editor the profile
 * started and returns its result, and waitFor polls a condition for up to 3000 ms.
 */
package com.fenberix.yykb.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.user.CardReq;
import com.fenberix.yykb.http.Response.user.CardResp;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.actionitem.LabelActionItem;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** A tap on a row of the list, as a finger would give it. */
    public static void tapRow(Activity activity, int position) {
        // Scrolling and then idling the main looper lays the row out, so findViewByPosition finds
        // it even when the row started off screen.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The down and up events go to the RecyclerView instead of the row's performClick, so
        // whatever touch handling the list uses sees a real tap at the row's centre.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Past the double-tap timeout, so that the next tap is a tap of its own.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the editor screen the profile started, and hands its answer back. */
    private static void answer(UserInfoActivity info, Class<? extends Activity> editor, String text, int radio) {
        ShadowActivity shadow = shadowOf(info);
        Intent intent = shadow.getNextStartedActivity();
        // Built from the profile's own intent, the editor gets the same extras a real start would
        // give it.
        Activity screen = Robolectric.buildActivity(editor, intent).setup().get();
        // A null text selects radio mode: the given radio id is clicked instead of typing into
        // content_et.
        if (text != null) {
            ((EditText) screen.findViewById(R.id.content_et)).setText(text);
        } else {
            screen.findViewById(radio).performClick();
        }
        // The menu save sets the result at once, so unlike the address editor, the result is
        // passed back without waiting.
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        shadow.receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Reads the card straight from the server with the current token, with userId and toUserId
     * both set to the user, so it checks stored values without going through the screen.
     */
    private static CardResp card(String userId) throws Exception {
        CardReq req = new CardReq();
        req.setUserId(userId);
        req.setTokenId(TokenManager.token);
        req.setToUserId(userId);
        return (CardResp) new UserHandler().card(req);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue(TestBackend.runUntil(condition, 3000));
    }

    @Test
    public void ownProfileEditsEachFieldOnTheServer() throws Exception {
        // A fresh user's nickname shows its user id, so seeing the id in the nickname row means
        // the first load has finished.
        final UserBaseInfo user = TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("user_id", user.getUserId());
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.getUserId().equals(info.nicknameItem.getText());
            }
        });

        // Rows 0, 1, 2, 5 and 7 are the avatar, nickname, gender, location and signature, as the
        // checks after each step show.
        tapRow(info, 1);
        answer(info, UserModifyTxtActivity.class, "Ming_2", 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Ming_2".equals(info.nicknameItem.getText());
            }
        });
        tapRow(info, 7);
        answer(info, UserModifyTxtActivity.class, "Eine Signatur mit Inhalt", 0);
        tapRow(info, 2);
        // Choosing male_rb has to show up as sex 2 on the server card before the test goes on.
        answer(info, UserModifyGenderActivity.class, null, R.id.male_rb);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Integer.valueOf(2).equals(card(user.getUserId()).getSex());
            }
        });

        // Location, through the address picker: its first province, city and district.
        tapRow(info, 5);
        // The tap on row 5 adds the address picker under the tag "Addr"; the other user's test
        // relies on that tag being absent.
        final DialogFragment picker = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("Addr");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    return AddressUtils.getProvince(0) != null;
                } catch (IllegalStateException notYetParsed) {
                    return false;
                }
            }
        });
        // Confirms the picker's preselection, which the final check expects to start with the name
        // of province 0.
        picker.getDialog().findViewById(AddressIds.addr_picker_btn_2).performClick();
        // The saved location is shown by the card's reload, which the save starts with its
        // progress dialog: once it shows, that dialog is done with and the avatar menu opens as
        // the latest one.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String location = ((LabelActionItem) info.items.get(5)).getText();
                return location != null && !location.isEmpty();
            }
        });

        // Avatar from the album, cropped to the card's storage, then uploaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tapRow(info, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_select_from_storage_tv).performClick();
        ShadowActivity shadow = shadowOf(info);
        Intent album = shadow.getNextStartedActivity();
        // write gives the album picture and the crop output a few bytes each, so both files exist
        // with content.
        File picture = File.createTempFile("avatar", ".png");
        write(picture);
        // Returning the picture's file URI from the album makes the screen start a crop, which the
        // next popped intent must be.
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // No crop app runs, so the test writes the file named by the crop intent's "output" extra
        // itself, then returns RESULT_OK, which starts the upload.
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        write(cropped);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Waits for both the upload and the earlier signature save to reach the server before the
        // final card checks.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                CardResp card = card(user.getUserId());
                return card.getIconUrl() != null && "Eine Signatur mit Inhalt".equals(card.getSignature());
            }
        });
        CardResp card = card(user.getUserId());
        assertEquals("Ming_2", card.getNickName());
        assertTrue(card.getLocation().startsWith(AddressUtils.getProvince(0).getName()));
        assertNotNull(card.getIconUrl());
    }

    @Test
    public void anotherUsersProfileShowsItsCardAndCannotBeEdited() throws Exception {
        // The second sign-in replaces the session, so the profile being shown belongs to a user
        // other than the one signed in.
        final UserBaseInfo other = TestBackend.signIn();
        TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("user_id", other.getUserId());
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return other.getUserId().equals(info.nicknameItem.getText());
            }
        });
        // The nickname and location rows, which open an editor or the picker on one's own profile,
        // must start nothing here.
        tapRow(info, 1);
        tapRow(info, 5);
        assertNull(shadowOf(info).getNextStartedActivity());
        assertNull(info.getSupportFragmentManager().findFragmentByTag("Addr"));
    }

    /**
     * mkdirs covers the crop output, whose folder is chosen by the screen and may not exist yet.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        out.close();
    }
}
