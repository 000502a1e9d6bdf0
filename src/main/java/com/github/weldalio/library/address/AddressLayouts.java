/*
 * Holds the two layout ids inflated by the picker fragment and dialog.
 */
package com.github.weldalio.library.address;

/**
 * 布局
 */
public final class AddressLayouts {

    public static final int addr_picker_layout = 0x7f04006d;
    public static final int dialog_addr_picker_layout = 0x7f04007e;

}
