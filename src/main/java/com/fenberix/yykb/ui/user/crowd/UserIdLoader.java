/*
 * Background loader whose result is whatever CacheUtils.getCacheSize returns for its context,
 * forcing a fresh load each time loading starts.
 */
package com.fenberix.yykb.ui.user.crowd;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.fenberix.yykb.utils.CacheUtils;

public class UserIdLoader extends AsyncTaskLoader {
    public UserIdLoader(Context context) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        return getUserId();
    }

    public String getUserId(){
        return CacheUtils.getCacheSize(getContext());
    }

    /**
     * Without forceLoad the loader would never start its background work.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        forceLoad();
    }
}
