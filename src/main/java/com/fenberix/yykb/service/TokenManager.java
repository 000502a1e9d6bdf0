/*
 * Fetches an access token for the current user, keeps it in the static token field and renews it
 * on a timer. init must run first, because the request methods read the user id from AppPrefs and
 * submit through the TaskQueue it creates. release clears the token and the queue, so init is
 * needed again after it. Requests are submitted under ids 3000 (fetch) and 3001 (refresh); process
 * builds each response through UserHandler, and onSuccess or onError handle the outcome under the
 * same id. Each successful response schedules the next refresh.
 */
package com.fenberix.yykb.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenberix.yykb.bean.user.TokenRefreshReq;
import com.fenberix.yykb.bean.user.TokenReq;
import com.fenberix.yykb.http.Response.user.TokenRefreshResp;
import com.fenberix.yykb.http.Response.user.TokenResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.utils.AppPrefs;

import java.lang.ref.WeakReference;

public final class TokenManager implements TaskCallback {

	/**
	 * Holds the placeholder yykb until a token arrives; isTokenValid treats that value, null or
	 * empty as no token.
	 */
	public static String token = "yykb";
	private AppPrefs userSession;
	private TaskQueue requester;
	/**
	 * Held weakly so a pending request does not keep the listener alive, and cleared after its
	 * single callback.
	 */
	private WeakReference<TokenListener> listener;
	private static TokenManager instance = null;
	/**
	 * Replaced by the server's time value, which is multiplied by 1000 to get the delay in
	 * milliseconds.
	 */
	private long refreshInterval = 5 * 60 * 1000;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable refreshTask = new RefreshTask(this);

	private TokenManager() {
	}

	public static TokenManager getInstance() {
		if (instance == null) {
			synchronized (TokenManager.class) {
				if (instance == null) {
					instance = new TokenManager();
				}
			}
		}
		return instance;
	}

	public void init(Context context) {
		this.userSession = new AppPrefs(context);
		this.requester = new TaskQueue();
		this.requester.init(context, this);
	}

	public void release() {
		token = null;
		if (handler != null) {
			handler.removeCallbacks(refreshTask);
		}
		if (requester != null) {
			requester.reset();
			requester = null;
		}
	}

	public void fetchToken() {
		TokenReq req = new TokenReq();
		req.setUserId(String.valueOf(userSession.getUserId()));
		req.setType(0);
		// Unlike requestToken, this leaves any stored listener as it is, so only a listener from
		// an earlier requestToken call would hear the result.
		requester.submit(3000, req);
	}

	public void requestToken(TokenListener listener) {
		this.listener = new WeakReference<TokenListener>(listener);
		TokenReq req = new TokenReq();
		req.setUserId(String.valueOf(userSession.getUserId()));
		req.setType(0);
		requester.submit(3000, req);
	}

	public void refreshToken() {
		TokenRefreshReq req = new TokenRefreshReq();
		req.setType(0);
		req.setUserId(String.valueOf(userSession.getUserId()));
		requester.submit(3001, req);
	}

	@Override
	public Object process(int taskId, Object... args) throws Exception {
		Object result = null;
		switch (taskId) {
		case 3000:
			result = new UserHandler().token(args);
			break;
		case 3001:
			result = new UserHandler().tokenRefresh(args);
			break;
		}
		return result;
	}

	@Override
	public void onSuccess(int taskId, Object result) {
		switch (taskId) {
		case 3000:
			if (result instanceof TokenResp) {
				TokenResp resp = (TokenResp) result;
				if (ResultCodes.SUCCESS.equals(resp.getResult())) {
					token = resp.getTokenId();
					// A time of 600 from the server posts the next refresh 600000 ms, or ten
					// minutes, from now.
					refreshInterval = resp.getTime().intValue();
					scheduleRefresh(refreshInterval * 1000);
					// fetchToken() requests without a listener
					if (this.listener != null) {
						if (this.listener.get() != null) {
							this.listener.get().onTokenResult(0);
						}
						this.listener.clear();
						this.listener = null;
					}

				} else {
					// A non-success result code reports 1 to the listener and drops it, the same
					// as a request error does.
					if (this.listener != null) {
						if (this.listener.get() != null) {
							this.listener
									.get()
									.onTokenResult(1);
						}
						this.listener.clear();
						this.listener = null;
					}
				}
			}
			break;
		case 3001:
			if (result instanceof TokenRefreshResp) {
				TokenRefreshResp resp = (TokenRefreshResp) result;
				if (ResultCodes.SUCCESS.equals(resp.getResult())) {
					token = resp.getTokenId();
					refreshInterval = resp.getTime().intValue();
					scheduleRefresh(refreshInterval * 1000);
				}
			}
			break;
		}
	}

	@Override
	public void onError(int taskId, Exception e) {
		switch (taskId) {
		case 3000:
			if (this.listener != null) {
				if (this.listener.get() != null) {
					this.listener.get().onTokenResult(1);
				}
				this.listener.clear();
				this.listener = null;
			}
			break;
		case 3001:
			// Keep renewing after a failed refresh, using the last known interval.
			scheduleRefresh(refreshInterval * 1000);
			break;
		}
	}

	private void scheduleRefresh(long delay) {
		// The Handler is bound to the main looper, so RefreshTask, and through it refreshToken,
		// runs on the main thread.
		handler.postDelayed(refreshTask, delay);
	}

	public boolean isTokenValid() {
		return !StringUtils.isEmpty(token) && !token.equals("yykb");
	}
}
