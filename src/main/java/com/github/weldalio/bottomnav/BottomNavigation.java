/*
 * A horizontal bar of equally wide navigation items with single selection and optional count
 * badges. init must run before any item is added, because no constructor creates the item list or
 * the view map. Each added NavigationItem gets an inflated view whose tag holds its id and whose
 * clicks go to an ItemClickListener. That listener moves the selection state and notifies the
 * OnCheckChangedListener. Programmatic selection reuses this path by calling performClick on the
 * item's view.
 */
package com.github.weldalio.bottomnav;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class BottomNavigation extends LinearLayout {
    private ArrayList<NavigationItem> items;
    /**
     * Keyed by item instance; NavigationItem defines no equals or hashCode, so each item maps to
     * its own view.
     */
    private HashMap<NavigationItem, View> itemViews;

    /**
     * Package-visible so that ItemClickListener can read and update the current selection and
     * reach the listener.
     */
    OnCheckChangedListener checkChangedListener;
    View selectedView = null;
    /**
     * These point to the views last touched by selectViews or deselectViews.
     */
    TextView titleView;
    TextView countView;

    public BottomNavigation(Context context) {
        super(context);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public BottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before addItem, setBadgeText, setCheck or getItemLocation, because all of
     * them use these collections.
     */
    public void init() {
        items = new ArrayList<NavigationItem>();
        itemViews = new HashMap<NavigationItem, View>();

        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Item 0 is checked after every add. The first add selects it and notifies the listener, while
     * later adds click an already selected view, which ItemClickListener ignores.
     */
    public void addItem(int id, String title, Drawable icon) {
        NavigationItem item = new NavigationItem(id, icon, title);
        items.add(item);

        addItemView(item);

        if (!items.isEmpty()) {
            setCheck(items.get(0));
        }
    }

    /**
     * Works like the other addItem but with a badge; the badge text must be empty, null or an
     * integer string, because bindItemView parses it.
     */
    public void addItem(int id, String title, Drawable icon, Drawable badgeBackground, String badge) {
        NavigationItem item = new NavigationItem(id, icon, title, badge, badgeBackground);
        items.add(item);

        addItemView(item);

        if (!items.isEmpty()) {
            setCheck(items.get(0));
        }

    }

    private void addItemView(NavigationItem item) {
        // Adding the same item instance twice creates no second view, although the item is listed
        // again.
        if (itemViews.get(item) == null) {
            View itemView =
                    LayoutInflater.from(getContext()).inflate(LayoutRes.fbn_item_layout, this, false);

            bindItemView(item, itemView);

            itemView.setTag(IdRes.fbn_item_id_key, item.getId());
            itemView.setOnClickListener(new ItemClickListener(this));

            itemViews.put(item, itemView);

            // Zero width with weight 1 shares the bar's width equally among the items, each
            // filling the bar's height.
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Clears the selected state on the item view and on its title and count text views, so their
     * state-based colors and backgrounds switch back.
     */
    void deselectViews(View view) {
        view.setSelected(false);

        titleView = (TextView) view.findViewById(IdRes.fbn_item_tv);
        titleView.setSelected(false);


        countView = (TextView) view.findViewById(IdRes.fbn_item_cnt_tv);
        countView.setSelected(false);
    }

    /**
     * Counterpart of deselectViews that marks the same three views as selected.
     */
    final void selectViews(View view) {
        view.setSelected(true);

        titleView = (TextView) view.findViewById(IdRes.fbn_item_tv);
        titleView.setSelected(true);


        countView = (TextView) view.findViewById(IdRes.fbn_item_cnt_tv);
        countView.setSelected(true);
    }

    private void bindItemView(NavigationItem item, View itemView) {
        if (itemView == null) {
            return;
        }

        // title
        TextView titleView = (TextView) itemView.findViewById(IdRes.fbn_item_tv);
        titleView.setText(item.title);
        // The title is 10dp with the icon drawn above it, and its color comes from a selector that
        // reacts to the selected flags set in selectViews.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        titleView.setTextColor(getResources().getColorStateList(ColorRes.fbn_item_txt_selector));
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);

        // badge
        TextView countView = (TextView) itemView.findViewById(IdRes.fbn_item_cnt_tv);
        // Integer.parseInt throws NumberFormatException for a non-numeric badge. For example, "3"
        // shows the count, while "0", "" or null hide it.
        if (TextUtils.isEmpty(item.badge) || Integer.parseInt(item.badge) == 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(item.badge);
            // The background is set only when the badge is visible, so a hidden badge keeps its
            // previous background.
            countView.setBackgroundDrawable(item.badgeBackground);
        }
    }

    /**
     * Throws IllegalArgumentException for an unknown id; otherwise it rebinds the whole view,
     * which updates the badge text and visibility in place.
     */
    public void setBadgeText(int id, String text) {
        NavigationItem item = findItem(id);
        if (item == null) {
            throw new IllegalArgumentException("Could not found the navigation");
        }

        item.setBadge(text);

        View itemView = itemViews.get(item);
        bindItemView(item, itemView);
    }

    /**
     * A linear scan that returns the first item with the id, so with duplicate ids the later items
     * cannot be found; returns null when no item matches.
     */
    private NavigationItem findItem(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == itemId) {
                return items.get(i);
            }
        }

        return null;
    }

    /**
     * An unknown id is ignored, because setCheck skips a null item.
     */
    public void setCheck(int itemId) {
        NavigationItem item = findItem(itemId);
        setCheck(item);
    }

    public void setCheck(NavigationItem item) {
        if (item != null) {
            View itemView = itemViews.get(item);
            // The click goes through ItemClickListener, so a programmatic check updates the
            // selection and notifies the listener just like a tap.
            itemView.performClick();
        }
    }

    public void setCheckChangedListener(OnCheckChangedListener listener) {
        checkChangedListener = listener;
    }

    /**
     * Fills sLocation, which needs at least two slots, with the item view's on-screen x and y; the
     * id must belong to an added item.
     */
    public void getItemLocation(int id, int[] sLocation) {
        NavigationItem first = findItem(id);
        View firstView = itemViews.get(first);
        firstView.getLocationOnScreen(sLocation);
    }

}
