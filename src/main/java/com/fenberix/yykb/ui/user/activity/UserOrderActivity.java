/*
 * Order screen whose menu item switches an edit mode on the NoPayOrderFragment page. The item is
 * kept in cartEditItem and the mode in editMode. Tapping the item flips the mode and passes it on,
 * onResult shows or hides the item, and back presses reach the fragment before the default
 * handling.
 */
package com.fenberix.yykb.ui.user.activity;

import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.user.order.BaseOrderFragment;
import com.fenberix.yykb.ui.user.order.NoPayOrderFragment;
import com.fenberix.yykb.ui.user.order.NoReceiveOrderFragment;
import com.fenberix.yykb.ui.user.order.ReceiveOrderFragment;

/**
 * Four order pages; the edit menu item acts only on the NoPayOrderFragment page.
 */
public class UserOrderActivity extends BaseUserActivity implements OnResultListener {
    private MenuItem cartEditItem;
    /**
     * Flipped on every tap of the edit item and never reset when the page changes, so the next tap
     * toggles from the last state.
     */
    private boolean editMode = false;

    @Override
    protected int getTabTitlesResId() {
        return R.array.user_order_titles;
    }

    @Override
    protected Class[] getPageClasses() {
        return new Class[]{NoPayOrderFragment.class, BaseOrderFragment.class, NoReceiveOrderFragment.class, ReceiveOrderFragment.class};
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cart_menu, menu);
        // Looked up so onResult can change its visibility; until the menu is created it stays null
        // and onResult does nothing.
        cartEditItem = menu.findItem(R.id.cart_edit_menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume = true;
        switch (item.getItemId()) {
            case R.id.cart_edit_menu:
                // Kept so that toggleEditMode and onResult act on the same item.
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

    /**
     * Acts only when the current page is NoPayOrderFragment; on other pages editMode still flips,
     * but no fragment is told.
     */
    private void setEditMode(boolean editMode) {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof NoPayOrderFragment) {
            ((NoPayOrderFragment) fragment).toggleEditMode(editMode, cartEditItem);
        }
    }

    @Override
    public void onResult(boolean isVisible) {
        if (cartEditItem != null) {
            cartEditItem.setVisible(isVisible);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof NoPayOrderFragment) {
            ((NoPayOrderFragment) fragment).handleBackPressed();
        }
        // Default back handling always runs after the fragment's handler, whatever that handler
        // did.
        super.onBackPressed();
    }
}
