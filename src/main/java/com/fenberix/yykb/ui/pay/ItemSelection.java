/*
 * Holds one row's selected flag, which is set by the only constructor and cannot change
 * afterwards.
 */
package com.fenberix.yykb.ui.pay;

/**
 * Item选择状态
 */
public class ItemSelection {
	
	private boolean selected = true;
	
	public ItemSelection(boolean selected) {
		this.selected = selected;
	}
	
	public boolean getSelected() {
		return this.selected;
	}
	
}
