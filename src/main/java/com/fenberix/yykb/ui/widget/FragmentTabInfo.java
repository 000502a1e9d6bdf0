/*
 * Holds a tab's tag, fragment class and arguments; the non-final fragment field stays null until
 * some code assigns it.
 */
package com.fenberix.yykb.ui.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentTabInfo {

    final String tag;
    final Class<?> clazz;
    final Bundle args;
    Fragment fragment;

    FragmentTabInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}
