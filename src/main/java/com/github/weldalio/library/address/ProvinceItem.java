package com.github.weldalio.library.address;

import java.util.List;

/**
 * A province with its cities. toString() gives the name, which the wheel shows.
 */
public class ProvinceItem {
    private String name;
    private List<CityItem> city;

    public String getName() {
        return name;
    }

    public List<CityItem> getCity() {
        return city;
    }

    @Override
    public String toString() {
        return name;
    }
}
