/*
 * Turns a picked address into a profile update. The combined address text goes into a fresh
 * ModifyReq, which the user info activity sends through modifyUserInfo.
 */
package com.fenberix.yykb.ui.user;

import com.github.weldalio.library.address.CityItem;
import com.github.weldalio.library.address.DistrictItem;
import com.github.weldalio.library.address.ProvinceItem;
import com.github.weldalio.library.address.OnAddressSelectedListener;
import com.fenberix.yykb.bean.user.ModifyReq;

/**
 * 地址选择回调
 */
class AddressSelectCallback implements OnAddressSelectedListener {

    final UserInfoAddressPicker parent;

    AddressSelectCallback(UserInfoAddressPicker parent) {
        this.parent = parent;
    }

    @Override
    public void onAddressSelected(ProvinceItem province, CityItem city,
                  DistrictItem district, String addressText) {
        // Only the address is set on this request. The province, city and district items are
        // ignored.
        ModifyReq updateReq = new ModifyReq();
        updateReq.setAddress(addressText);
        parent.activity.modifyUserInfo(updateReq);
    }
}
