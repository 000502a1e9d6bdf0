package com.fenberix.yykb.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragments. A tab's fragment is created the first time the tab is
 * chosen and is then only hidden and shown again, so each tab keeps its state. The layout needs
 * android:id/tabs (the widget may be gone) and the container whose id is given to setup.
 */
public class FFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {

    private final List<FragmentTabInfo> tabs = new ArrayList<FragmentTabInfo>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private FragmentTabInfo currentTab;

    public FFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> clazz, Bundle args) {
        tabSpec.setContent(this);
        // The info is listed first: adding the first tab may select it at once.
        tabs.add(new FragmentTabInfo(tabSpec.getTag(), clazz, args));
        addTab(tabSpec);
        // The chosen tab's fragment is shown as soon as that tab exists.
        onTabChanged(getCurrentTabTag());
    }

    @Override
    public View createTabContent(String tag) {
        // The fragments fill the container, so each tab's own content is an empty view.
        return new View(context);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTabInfo newTab = null;
        for (FragmentTabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        if (newTab == null || newTab == currentTab) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentTab != null && currentTab.fragment != null) {
            ft.hide(currentTab.fragment);
        }
        if (newTab.fragment == null) {
            // After the activity is recreated the manager already holds the tab's fragment.
            newTab.fragment = fragmentManager.findFragmentByTag(newTab.tag);
        }
        if (newTab.fragment == null) {
            newTab.fragment = Fragment.instantiate(context, newTab.clazz.getName(), newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        currentTab = newTab;
        ft.commitAllowingStateLoss();
    }
}
