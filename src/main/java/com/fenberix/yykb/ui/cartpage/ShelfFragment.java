/*
 * An empty subclass of BaseNetFragment, so all of its behaviour comes from the base class.
 */
package com.fenberix.yykb.ui.cartpage;


public class ShelfFragment extends BaseNetFragment {

}
