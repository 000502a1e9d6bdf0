/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.fenberix.yykb.ui.pay;

public class PayResultStub {
}
