package com.fenberix.yykb.ui.user.activity;

import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.user.order.BaseOrderFragment;
import com.fenberix.yykb.ui.user.order.EditableOrderFragment;
import com.fenberix.yykb.ui.user.order.OrderListFragment;
import com.fenberix.yykb.ui.user.order.ReceiveOrderFragment;

/**
 * Four order pages; the edit menu item acts only on an EditableOrderFragment page.
 */
public class UserOrderActivity extends BaseUserActivity implements OnResultListener {
    private MenuItem cartEditItem;
    /**
     * Flipped on each tap of the edit item and not reset when the page changes.
     */
    private boolean editMode = false;

    @Override
    protected int onRedPacketClick() {
        return R.array.user_order_titles;
    }

    @Override
    protected Class[] getPageClasses() {
        return new Class[]{EditableOrderFragment.class, BaseOrderFragment.class, OrderListFragment.class, ReceiveOrderFragment.class};
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cart_menu, menu);
        cartEditItem = menu.findItem(R.id.cart_edit_menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume = true;
        switch (item.getItemId()) {
            case R.id.cart_edit_menu:
                // Kept so that switchEditMode and onEditMenuVisibleChanged act on the same item.
                cartEditItem = item;
                editMode = !editMode;
                setEditMode(editMode);
                break;
            default:
                consume = super.onOptionsItemSelected(item);
                break;
        }
        return consume;
    }

    private void setEditMode(boolean editMode) {
        Fragment fragment = getCurrentFragment();
        // On other pages the flag still flips, but nothing is switched.
        if (fragment != null && fragment instanceof EditableOrderFragment) {
            ((EditableOrderFragment) fragment).switchEditMode(editMode, cartEditItem);
        }
    }

    /**
     * Does nothing until the menu has been created.
     */
    @Override
    public void onEditMenuVisibleChanged(boolean isVisible) {
        if (cartEditItem != null) {
            cartEditItem.setVisible(isVisible);
        }
    }

    /**
     * The editable page handles back first, and normal back handling always follows.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof EditableOrderFragment) {
            ((EditableOrderFragment) fragment).handleBackPressed();
        }
        super.onBackPressed();
    }
}
