/*
 * Empty package-private class with no fields or methods.
 */
package com.fenberix.yykb.pay;

class PayPlaceholder {

}
