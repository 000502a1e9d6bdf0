package com.github.weldalio.library.address;

/**
 * A district with its zip code. toString() gives the name, which the wheel shows.
 */
public class DistrictItem {
    private String name;
    private String zipcode;

    public String getName() {
        return name;
    }

    public String getZipcode() {
        return zipcode;
    }

    @Override
    public String toString() {
        return name;
    }
}
