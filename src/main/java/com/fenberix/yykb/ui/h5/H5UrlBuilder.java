/*
 * Builds a page URL from a base URL plus optional query parameters set through chained
 * with-methods, each of which only records a value. build appends every set parameter as
 * name=value followed by '&' in a fixed order, then removes the trailing '&'. Values are appended
 * as they are, without URL encoding.
 */
package com.fenberix.yykb.ui.h5;

import android.content.Context;
import android.text.TextUtils;

import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;

public class H5UrlBuilder {

    private final String baseUrl;
    private String userId;
    /**
     * -1 marks the goods id as unset. build emits it only when it is greater than zero.
     */
    private int goodsId = -1;
    private boolean includeOsType = false;
    private int crowdGoodsId = -1;
    /**
     * -1 means unset. build emits type for any value of zero or above, so type 0 is sent.
     */
    private int type = -1;
    private String channelId;
    private String tokenId;
    private String versionNo;
    private String factory;

    public H5UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public H5UrlBuilder withUserId(Context context) {
        this.userId = new AppPrefs(context).getUserId();
        return this;
    }

    public H5UrlBuilder withGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public H5UrlBuilder withCrowdGoodsId(int crowdGoodsId) {
        this.crowdGoodsId = crowdGoodsId;
        return this;
    }

    public H5UrlBuilder withOsType() {
        includeOsType = true;
        return this;
    }

    public H5UrlBuilder withType(int type) {
        this.type = type;
        return this;
    }

    public H5UrlBuilder withChannelId(Context context) {
        this.channelId = DeviceInfo.getChannelId(context);
        return this;
    }

    public H5UrlBuilder withTokenId() {
        // The token is read when this is called, so a token changed afterwards is not picked up by
        // this builder.
        tokenId = TokenManager.token;
        return this;
    }

    public H5UrlBuilder withVersionNo(Context context) {
        versionNo = DeviceInfo.getAppVersionName(context);
        return this;
    }

    public H5UrlBuilder withFactory(Context context) {
        factory = null;
        return this;
    }

    public String build() {
        // Only userId, goodsId and the OS type flag decide whether a query string is added. If
        // none of them is set, any crowd goods id, type, channel, version or token is dropped and
        // the base URL is returned unchanged.
        if (!hasParams()) {
            return baseUrl;
        } else {
            StringBuilder h5Url = new StringBuilder(baseUrl);
            // Example: base "/a" with goodsId 5 and type 0 gives "/a?goodsId=5&type=0&", which the
            // trim below turns into "/a?goodsId=5&type=0".
            h5Url.append("?");
            if (userId != null) {
                h5Url.append("userId=").append(userId);
                h5Url.append("&");
            }
            if (goodsId > 0) {
                h5Url.append("goodsId=").append(goodsId);
                h5Url.append("&");
            }
            if (crowdGoodsId > 0) {
                h5Url.append("crowdGoodsId=").append(crowdGoodsId);
                h5Url.append("&");
            }
            if (includeOsType) {
                h5Url.append(H5Urls.OS_TYPE_PARAM);
                h5Url.append("&");
            }
            if (type >= 0) {
                h5Url.append("type=").append(type);
                h5Url.append("&");
            }
            if (!TextUtils.isEmpty(channelId)) {
                h5Url.append("channelId=").append(channelId);
                h5Url.append("&");
            }
            if (!TextUtils.isEmpty(versionNo)) {
                h5Url.append("versionNo=").append(versionNo);
                h5Url.append("&");
            }
            if (!TextUtils.isEmpty(factory)) {
                h5Url.append("factory=").append(factory);
                h5Url.append("&");
            }
            if (!TextUtils.isEmpty(tokenId)){
                h5Url.append("tokenId=").append(tokenId);
                h5Url.append("&");
            }

            String tmp = h5Url.toString();
            // Every appended parameter ends with '&', so at most one trailing character needs
            // removing.
            if (tmp.endsWith("&")) {
                tmp = tmp.substring(0, tmp.length() - 1);
            }
            return tmp;
        }
    }

    private boolean hasParams() {
        return userId != null || goodsId >= 0 || includeOsType;
    }
}
