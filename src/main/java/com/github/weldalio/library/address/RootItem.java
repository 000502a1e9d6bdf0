package com.github.weldalio.library.address;

import java.util.List;

/**
 * Root of assets/province_city_data.json, as Gson reads it: {"province": [...]}.
 */
public class RootItem {
    private List<ProvinceItem> province;

    public List<ProvinceItem> getProvince() {
        return province;
    }
}
