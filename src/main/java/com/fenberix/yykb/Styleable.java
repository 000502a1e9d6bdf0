package com.fenberix.yykb;

/**
 * Attribute sets of the custom widgets (res/values/attrs_account.xml). Each view reads its set by
 * index, in the order the attributes are declared there.
 */
public final class Styleable {

    public static final int[] RoundProgressBarWidthNumber = R.styleable.RoundProgressBarWidthNumber;

    public static final int[] DashCircleView = R.styleable.DashCircleView;

    public static final int[] RatioLayout = R.styleable.RatioLayout;

    public static final int[] CirCleOrderView = R.styleable.CirCleOrderView;

    private Styleable() {
    }
}
