/*
 * Copies five of the app's string resource ids into constants of this package; each holds the same
 * id as its R field.
 */
package com.github.dortelio.tpl;

import com.fenberix.yykb.R;

public final class StringRes2 {
    public static final int complete_pay_tip = R.string.complete_pay_tip;
    public static final int finish_pay = R.string.finish_pay;
    public static final int not_pay = R.string.not_pay;
    public static final int tpl_type_alipay = R.string.tpl_type_alipay;
    public static final int tpl_type_wx = R.string.tpl_type_wx;
}
