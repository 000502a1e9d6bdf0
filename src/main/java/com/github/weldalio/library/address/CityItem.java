package com.github.weldalio.library.address;

import java.util.List;

/**
 * A city with its districts. toString() gives the name, which the wheel shows.
 */
public class CityItem {
    private String name;
    private List<DistrictItem> district;

    public String getName() {
        return name;
    }

    public List<DistrictItem> getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return name;
    }
}
