/*
 * Turns a picked place into a profile location update. The combined text goes into a fresh
 * ModifyReq, which the user info activity sends through modifyUserInfo.
 */
package com.fenberix.yykb.ui.user;

import com.github.weldalio.library.address.CityItem;
import com.github.weldalio.library.address.DistrictItem;
import com.github.weldalio.library.address.ProvinceItem;
import com.github.weldalio.library.address.OnAddressSelectedListener;
import com.fenberix.yykb.bean.user.ModifyReq;

/**
 * 所在地选择回调
 */
class LocationPickCallback implements OnAddressSelectedListener {

    final UserInfoLocationPicker parent;

    LocationPickCallback(UserInfoLocationPicker parent) {
        this.parent = parent;
    }

    @Override
    public void onAddressSelected(ProvinceItem province, CityItem city,
                  DistrictItem district, String addressText) {
        // Only the location is set on this request. The province, city and district items are
        // ignored.
        ModifyReq updateReq = new ModifyReq();
        updateReq.setLocation(addressText);
        parent.activity.modifyUserInfo(updateReq);
    }
}
