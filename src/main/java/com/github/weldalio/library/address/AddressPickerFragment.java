/*
 * Lets the user pick a province, city and district on three linked wheels. Once the activity
 * exists, the fragment starts loader 0, whose AddressDataLoader parses the address data into the
 * AddressUtils cache. onLoadFinished then fills the province wheel and cascades down to the city
 * and district wheels. Each wheel change rebuilds the wheels below it from the current indices.
 * The getSelected methods turn those same indices back into items through AddressUtils, so they
 * depend on the cache having been parsed first.
 */
package com.github.weldalio.library.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class AddressPickerFragment extends Fragment implements LoaderManager.LoaderCallbacks<RootItem>, OnWheelChangedListener {
    /**
     * The current index of each wheel indexes, in turn, the province list, that province's city
     * list and that city's district list.
     */
    private WheelView provinceView;
    private WheelView cityView;
    private WheelView districtView;

    public AddressPickerFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AddressLayouts.addr_picker_layout, container, false);

        setupWheelViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here rather than in onCreateView so the wheels already exist when onLoadFinished
        // sets adapters; if the loader already holds data, the LoaderManager delivers it again.
        getLoaderManager().initLoader(0, null, this);
    }

    private void setupWheelViews(View view) {
        provinceView = (WheelView) view.findViewById(AddressIds.addr_picker_provice_view);
        provinceView.setVisibleItems(7);
        cityView = (WheelView) view.findViewById(AddressIds.addr_picker_city_view);
        cityView.setVisibleItems(7);
        districtView = (WheelView) view.findViewById(AddressIds.addr_picker_district_view);
        districtView.setVisibleItems(7);

        provinceView.a(this);
        cityView.a(this);
        districtView.a(this);

        // Until the load finishes, the province wheel shows one empty entry and the city and
        // district wheels have no adapter.
        provinceView.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), new String[]{""}));
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel.equals(provinceView)) {
            updateCityItems();
        } else if (wheel.equals(cityView)) {
            updateDistrictItems();
        } else if (wheel.equals(districtView)) {
        }
    }

    /**
     * Rebuilds the city wheel from the cities of the selected province, moves it to the first
     * city, then rebuilds the districts for that city. For province index 2, the wheel shows the
     * third province's cities and the districts of its first city.
     */
    private void updateCityItems() {
        int provinceIndex = provinceView.getCurrentItem();
        ArrayWheelAdapter<CityItem> adapter = new ArrayWheelAdapter<>(getActivity(), AddressUtils.toCityArray(AddressUtils.getCities(provinceIndex)));
        cityView.setViewAdapter(adapter);
        // The old city index may exceed the new province's city count, and updateDistrictItems
        // reads this index next, so it is reset before that call.
        cityView.setCurrentItem(0);

        updateDistrictItems();
    }

    /**
     * Both indices are read from the wheels; an index outside the lists makes List.get throw
     * IndexOutOfBoundsException.
     */
    private void updateDistrictItems() {
        int cityIndex = cityView.getCurrentItem();
        int provinceIndex = provinceView.getCurrentItem();
        ArrayWheelAdapter<DistrictItem> adapter = new ArrayWheelAdapter<>(getActivity(), AddressUtils.toDistrictArray(AddressUtils.getDistricts(provinceIndex, cityIndex)));
        districtView.setViewAdapter(adapter);

        // Resets to the first district so the index is valid for the new list.
        districtView.setCurrentItem(0);
    }

    @Override
    public Loader<RootItem> onCreateLoader(int id, Bundle args) {
        return new AddressDataLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<RootItem> loader, RootItem root) {
        // Turns the root's province list into an array for the adapter, then selects the first
        // province.
        ArrayWheelAdapter<ProvinceItem> adapter = new ArrayWheelAdapter<>(getActivity(), AddressUtils.toProvinceArray(root.getProvince()));
        provinceView.setViewAdapter(adapter);
        provinceView.setCurrentItem(0);

        // Fills the city wheel and, through it, the district wheel for the first province.
        updateCityItems();

        updateDistrictItems();
    }

    @Override
    public void onLoaderReset(Loader<RootItem> loader) {

    }

    /**
     * Builds a display string by joining names with no separator, reading the three wheel indices
     * just as the single getters do. A district named "其他" adds nothing. With province "A", city
     * "B" and district "C" the result is "ABC"; with district "其他" it is "AB".
     */
    public String getSelectedAddress() {
        int provinceIndex = provinceView.getCurrentItem();
        int cityIndex = cityView.getCurrentItem();
        int districtIndex = districtView.getCurrentItem();

        ProvinceItem selectedProvince = AddressUtils.getProvince(provinceIndex);
        CityItem selectedCity = AddressUtils.getCity(selectedProvince, cityIndex);
        DistrictItem selectedDistrict = AddressUtils.getDistrict(selectedCity, districtIndex);

        // When the city has the same name as the province, the city part is left out so the name
        // is not repeated.
        if (!selectedCity.getName().equals(selectedProvince.getName())) {
            return selectedProvince.getName() + selectedCity.getName() + (selectedDistrict.getName().equals("其他") ? "" : selectedDistrict.getName());
        }
        return selectedProvince + (selectedDistrict.getName().equals("其他") ? "" : selectedDistrict.getName());
    }

    /**
     * Like the two getters below, this looks the item up again from the cached data on every call
     * rather than storing a selection.
     */
    public ProvinceItem getSelectedProvince() {
        int provinceIndex = provinceView.getCurrentItem();
        return AddressUtils.getProvince(provinceIndex);
    }

    public CityItem getSelectedCity() {
        ProvinceItem selectedProvince = getSelectedProvince();
        int cityIndex = cityView.getCurrentItem();
        return AddressUtils.getCity(selectedProvince, cityIndex);
    }

    /**
     * Chains through getSelectedCity and getSelectedProvince, so one call reads all three wheels.
     */
    public DistrictItem getSelectedDistrict() {
        CityItem selectedCity = getSelectedCity();
        int districtIndex = districtView.getCurrentItem();
        return AddressUtils.getDistrict(selectedCity, districtIndex);
    }
}
