/*
 * Tests the direct-goods detail screen against the test backend. open builds the screen for a
 * goods id and waits until the bottom bar with the cart and buy buttons becomes visible. pick
 * waits for the property dialog and taps one item per property group, and confirm taps its last
 * button. These are public so that other tests can drive the same dialog. The tests cover what
 * reaches the cart and the order, an emptied quantity, the banner opening the image gallery, and
 * an unknown goods that fails to load.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.bean.cart.QueryNewShoppingCartReq;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartResp;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.direct.images.ImageGalleryActivity;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.widget.ConfirmPropertyDialog;
import com.obritor.propertydialog.IdRes;
import com.obritor.propertydialog.ui.PropertyView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DirectDetailActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    private static DirectDetailActivity open(int goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        final DirectDetailActivity detail = Robolectric.buildActivity(DirectDetailActivity.class, intent).setup().get();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bottom bar becoming visible is the sign that loading finished; for an
                // unknown goods it stays GONE.
                return detail.findViewById(R.id.container_bottom).getVisibility() == View.VISIBLE;
            }
        }, 5000));
        return detail;
    }

    /** Chooses the given item of each property group in the property dialog once it shows; returns the dialog. */
    public static ConfirmPropertyDialog pick(int... items) throws Exception {
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof ConfirmPropertyDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        }, 3000));
        ConfirmPropertyDialog dialog = (ConfirmPropertyDialog) ShadowDialog.getLatestDialog();
        PropertyView properties = (PropertyView) dialog.findViewById(IdRes.property_view);
        for (int i = 0; i < items.length; i++) {
            // Group i is the i-th entry of getData, and its item views are keyed by that group
            // object. items must not be longer than the number of groups; a value past a group's
            // item count throws.
            properties.getItemViews().get(properties.getData().get(i)).get(items[i]).performClick();
        }
        return dialog;
    }

    /** Taps the property dialog's confirm button. */
    public static void confirm(ConfirmPropertyDialog dialog) {
        ViewGroup container = (ViewGroup) dialog.findViewById(IdRes.container);
        // The confirm button is taken to be the container's last child, so adding a view after it
        // would change what this taps.
        container.getChildAt(container.getChildCount() - 1).performClick();
    }

    /** Chooses the given item of each property group in the open dialog and confirms. */
    private static void choose(int... items) throws Exception {
        confirm(pick(items));
    }

    @Test
    public void chosenPropertiesGoToTheCartAndToTheOrderOfABuy() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        DirectDetailActivity detail = open(1);
        detail.findViewById(R.id.btn_join_cart).performClick();
        choose(1, 0);
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return RuntimeEnvironment.getApplication().getString(R.string.add_cart_succ).equals(ShadowToast.getTextOfLatestToast());
            }
        }, 3000));
        QueryNewShoppingCartReq req = new QueryNewShoppingCartReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        // The cart is read back by calling the app's own handler directly, with the user id and
        // the token left by sign-in, rather than through any screen.
        List<CartGoods> cart = ((QueryNewShoppingCartResp) new ShoppingCartHandler().queryNewShoppingCart(req)).getCartList();
        assertEquals(1, cart.size());
        assertEquals(Integer.valueOf(1), cart.get(0).getGoodsId());
        assertEquals(Integer.valueOf(1), cart.get(0).getGoodsType());
        assertEquals("黑色", cart.get(0).getPropertyList().get(0).getPropertyName());
        // The choices (1, 0) show up as the stored property names in group order, first group
        // before second.
        assertEquals("M", cart.get(0).getPropertyList().get(1).getPropertyName());

        detail.findViewById(R.id.btn_buy).performClick();
        choose(0, 1);
        Intent next = TestBackend.nextActivity(3000);
        assertEquals(ConfirmableOrderActivity.class.getName(), next.getComponent().getClassName());
        // A buy from this screen sends extra_entry 6, where a buy from a category list sends 3.
        assertEquals(6, next.getIntExtra("extra_entry", 0));
        ArrayList<MultiOrderDetail> goods = next.getParcelableArrayListExtra("extra_goods");
        assertEquals(1, goods.size());
        // These are the ids expected for the choices (0, 1), first group before second.
        assertEquals("11,22", goods.get(0).getProperTyIds());
        // The home tab shows 49.0 yuan for a goods of the same name, while the order line carries
        // 4900, that price times 100.
        assertEquals(Integer.valueOf(4900), goods.get(0).getGoodsPrice());
    }

    @Test
    public void aClearedQuantityIsNeitherSteppedNorConfirmed() throws Exception {
        TestBackend.signIn();
        open(1).findViewById(R.id.btn_join_cart).performClick();
        ConfirmPropertyDialog dialog = pick(1, 0);
        EditText number = (EditText) dialog.findViewById(IdRes.et_number);
        // The quantity field is emptied. The plus button must then leave it empty rather than step
        // from a parsed number, and confirm must not close the dialog.
        number.setText("");
        dialog.findViewById(IdRes.tv_plus).performClick();
        assertEquals("", number.getText().toString());
        confirm(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aTapOnTheHeaderBannerOpensTheGalleryWhichATapCloses() throws Exception {
        TestBackend.signIn();
        DirectDetailActivity detail = open(1);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("纯棉T恤", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        View pager = ((ViewGroup) list.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        // A down and an up at the same point 50 ms apart make a tap rather than a swipe, and are
        // delivered to the banner's pager as raw touch events.
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent next = TestBackend.nextActivity(1000);
        assertEquals(ImageGalleryActivity.class.getName(), next.getComponent().getClassName());
        // The gallery receives three image URLs and shows them as three pages.
        assertEquals(3, next.getStringArrayListExtra("url_list").size());

        Activity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, next).setup().get();
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) gallery.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        // A tap on a page's image finishes the gallery activity.
        pages.getChildAt(0).findViewById(R.id.image).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aGoodsTheBackendDoesNotKnowSaysItFailedToLoadAndOffersNoBuying() throws Exception {
        // Goods id 99 is one the backend does not know. No sign-in is done in this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectDetailActivity.class).putExtra("goodsId", 99);
        final DirectDetailActivity detail = Robolectric.buildActivity(DirectDetailActivity.class, intent).setup().get();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen's emptyView field is read directly, and must show the load_fail text
                // within 3000 ms.
                return detail.getString(R.string.load_fail).equals(detail.emptyView.getText().toString());
            }
        }, 3000));
        assertEquals(View.GONE, detail.findViewById(R.id.container_bottom).getVisibility());
    }
}
