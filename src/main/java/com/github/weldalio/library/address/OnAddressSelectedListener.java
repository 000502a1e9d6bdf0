/*
 * Receives the chosen items and their combined display string on confirm.
 */
package com.github.weldalio.library.address;

public interface OnAddressSelectedListener {
	void onAddressSelected(ProvinceItem province, CityItem city, DistrictItem district, String value);
}
