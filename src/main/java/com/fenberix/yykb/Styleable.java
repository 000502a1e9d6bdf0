package com.fenberix.yykb;

/**
 * 自定义控件的属性组（values/attrs_core.xml），下标按声明顺序
 */
public final class Styleable {

    public static final int[] RoundProgressBarWidthNumber = R.styleable.RoundProgressBarWidthNumber;
    public static final int[] CirCleOrderView = R.styleable.CirCleOrderView;
    public static final int[] RatioLayout = R.styleable.RatioLayout;
    public static final int[] DashCircleView = R.styleable.DashCircleView;
}
