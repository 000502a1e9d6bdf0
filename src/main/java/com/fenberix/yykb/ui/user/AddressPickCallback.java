/*
 * Fills the address field of the user info activity, reached through the picker click listener,
 * once a district is picked.
 */
package com.fenberix.yykb.ui.user;

import com.github.weldalio.library.address.CityItem;
import com.github.weldalio.library.address.DistrictItem;
import com.github.weldalio.library.address.ProvinceItem;
import com.github.weldalio.library.address.OnAddressSelectedListener;

/**
 * Address selection result callback
 */
class AddressPickCallback implements OnAddressSelectedListener {

    final AddressPickerClickListener owner;

    AddressPickCallback(AddressPickerClickListener helper) {
        this.owner = helper;
    }

    @Override
    public void onAddressSelected(ProvinceItem province, CityItem city,
                  DistrictItem district, String addressText) {
        // Shows the combined address text and keeps the district's zip code in postcode. Province
        // and city are not read, but district is dereferenced for its zip code.
        owner.activity.provinceText.setText(addressText);
        owner.activity.postcode = district.getZipcode();
    }
}
