/*
 * Parses the address JSON asset once into a static RootItem and serves index lookups from it.
 * parseAddressData must succeed before getProvinces, getProvince, getCities or getDistricts is
 * called, because getProvinces throws IllegalStateException while the cache is empty and the
 * others call it. getCity and getDistrict work only on the item passed in. The to*Array helpers
 * turn lists into the arrays the wheel adapters take.
 */
package com.github.weldalio.library.address;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 地址工具类
 */
public final class AddressUtils {

	/**
	 * Shared by every caller; it stays null until a parse succeeds and is never reset by this
	 * class.
	 */
	private static RootItem cachedRoot = null;
	
	/**
	 * 通过流解析地址数据，并缓存于单例中
	 * @return 如果曾经已经解析过数据，则不会重新解析，而是返回缓存中的数据
	 */
	public static RootItem parseAddressData(Context context, ParseCallback callback){
		// A cached result is returned at once without calling the callback, so onParsed fires only
		// on calls that reach the parsing code.
		if(cachedRoot!=null) return cachedRoot;
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		try {
			inputStream = context.getAssets().open("province_city_data.json", AssetManager.ACCESS_STREAMING);
			inputStreamReader = new InputStreamReader(inputStream);
			char[] buffer = new char[1024];
			int len;
			StringBuilder stringBuilder = new StringBuilder();
			// Reads up to 1024 chars per pass until read returns -1, so a 2500-char file is read
			// as 1024, 1024 and 452. The reader uses the platform default charset.
			while ((len = inputStreamReader.read(buffer)) != -1) {
				stringBuilder.append(buffer, 0, len);
			}
			
			String json = stringBuilder.toString();
			// Gson errors are unchecked and are not caught here, so malformed JSON leaves
			// cachedRoot null and passes the exception to the caller after the streams are closed.
			cachedRoot = new Gson().fromJson(json, RootItem.class);
		} catch (IOException e) {
			// On an IOException, cachedRoot stays null and the callback, if any, gets the
			// exception text.
			if(callback!=null){
				callback.onFailure(e.toString());
			}
			e.printStackTrace();
		} finally {
			// Each close has its own try, so a failing reader close still lets the stream close.
			if(inputStreamReader !=null){
				try {
					inputStreamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(inputStream !=null){
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Runs after the try whether or not reading failed, so a failed read reports onFailure,
		// then onParsed, and the method returns null.
		if(callback!=null){
			callback.onParsed();
		}
		return cachedRoot;
	}

	public static List<ProvinceItem> getProvinces(){
		if(cachedRoot==null){
			throw new IllegalStateException("Please parse first");
		}
		return cachedRoot.getProvince();
	}

	/**
	 * The index selects the province; an out-of-range index makes List.get throw
	 * IndexOutOfBoundsException.
	 */
	public static List<CityItem> getCities(int index){
		List<ProvinceItem> provinces;
		provinces = getProvinces();
		return provinces.get(index).getCity();
	}

	public static List<DistrictItem> getDistricts(int provinceIndex, int cityIndex){
		List<CityItem> cities;
		cities = getCities(provinceIndex);
		return cities.get(cityIndex).getDistrict();
	}

	public static ProvinceItem getProvince(int index) {
		return getProvinces().get(index);
	}

	/**
	 * Works on the given province alone and does not touch the cache.
	 */
	public static CityItem getCity(ProvinceItem province, int cityIndex) {
		return province.getCity().get(cityIndex);
	}

	public static DistrictItem getDistrict(CityItem city, int districtIndex) {
		return city.getDistrict().get(districtIndex);
	}

	/**
	 * The presized array is filled in place and returned in list order.
	 */
	public static ProvinceItem[] toProvinceArray(List<ProvinceItem> items) {
		return items.toArray(new ProvinceItem[items.size()]);
	}

	public static CityItem[] toCityArray(List<CityItem> items) {
		return items.toArray(new CityItem[items.size()]);
	}

	public static DistrictItem[] toDistrictArray(List<DistrictItem> items) {
		return items.toArray(new DistrictItem[items.size()]);
	}
}
