package com.fenberix.yykb.ui.widget;

import android.animation.ValueAnimator;

/**
 * The animation of the reveal block on the old home screen; the screen cancels it before a new
 * countdown starts.
 */
public class RevealAnimator extends ValueAnimator {
}
