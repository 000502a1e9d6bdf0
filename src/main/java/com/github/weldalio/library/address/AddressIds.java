/*
 * Holds the view id constants that AddressPickerDialog and AddressPickerFragment pass to
 * findViewById or to a fragment transaction.
 */
package com.github.weldalio.library.address;

/**
 * 地址ID
 */
public final class AddressIds {

	public static final int addr_picker_root = 0x7f0f0190;

	/**
	 * AddressPickerDialog wires btn_1 to cancel and btn_2 to confirm.
	 */
	public static final int addr_picker_btn_1 = 0x7f0f0191;
	public static final int addr_picker_btn_2 = 0x7f0f0192;

	public static final int addr_picker_provice_view = 0x7f0f017e;
	public static final int addr_picker_city_view = 0x7f0f017f;
	public static final int addr_picker_district_view = 0x7f0f0180;

}
