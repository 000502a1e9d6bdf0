/*
 * Loads the address tree in the background for a LoaderManager by returning the RootItem from
 * AddressUtils.parseAddressData, with no parse callback. That method caches its first successful
 * result, so later loads reuse the parsed data.
 */
package com.github.weldalio.library.address;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

public class AddressDataLoader extends AsyncTaskLoader<RootItem> {

	private Context context;

	public AddressDataLoader(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public RootItem loadInBackground() {
		return loadRootItem();
	}

	public RootItem loadRootItem(){
		return AddressUtils.parseAddressData(context, null);
	}

	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// AsyncTaskLoader does not load by itself, so forcing here makes every start run
		// loadInBackground.
		forceLoad();
	}

}
