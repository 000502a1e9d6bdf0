/*
 * Plain data for one bottom bar entry: a fixed id, icon and title, plus a badge text and badge
 * background that BottomNavigation reads when it binds the item's view. Only the badge text can
 * change after construction, through setBadge, and the change shows once BottomNavigation rebinds
 * the view.
 */
package com.github.weldalio.bottomnav;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public class NavigationItem {
    final Drawable icon;
    final String title;
    Drawable badgeBackground = null;
    String badge;
    private final int id;

    /**
     * Leaves badge and badgeBackground null, so this item's badge is hidden.
     */
    public NavigationItem(int id, @DrawableRes @NonNull Drawable icon, @NonNull String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public NavigationItem(int id, Drawable icon, String title, String badge, Drawable badgeBackground) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.badge = badge;
        this.badgeBackground = badgeBackground;
    }

    public int getId() {
        return id;
    }

    public void setBadge(String text) {
        this.badge = text;
    }
}
