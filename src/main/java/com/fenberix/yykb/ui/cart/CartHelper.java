/*
 * Keeps one app-wide cart count by sending count queries and add-to-cart requests through a
 * TaskQueue, then pushes the results to registered listeners. init must run before
 * refreshCartCount or addToCart do anything. After release, both return early until init runs
 * again. Each request is submitted under a code, 11 for the count query and 12 for an add. process
 * maps each code to its ShoppingCartHandler call, and onSuccess and onError handle the outcome by
 * the same code. Successful replies update cartCount and CartItemCache.totalCount before listeners
 * are called. Two static builders turn payment results into a Parcelable PayCartResultData.
 */
package com.fenberix.yykb.ui.cart;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fenberix.yykb.bean.cart.AddNewShoppingCartReq;
import com.fenberix.yykb.bean.cart.QueryNewShoppingCartCountReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.pay.MultiPayGoodsResult;
import com.fenberix.yykb.http.Response.cart.AddNewShoppingCartResp;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartCountResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.pay.PayResultMultipleAdapter;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the shopping cart count in sync with the server and notifies listeners.
 */

public class CartHelper implements TaskCallback {

    /**
     * Created lazily in getInstance; that one object holds the queue, prefs and count for the
     * whole app.
     */
    private static CartHelper instance = null;

    /**
     * Null until init and again after release; while it is null, refreshCartCount and addToCart
     * return without sending.
     */
    private TaskQueue httpClient = null;
    private AppPrefs userSession = null;

    /**
     * Last count from a successful reply; it is set to 0 when such a reply carries no count.
     */
    private int cartCount = 0;

    /**
     * Created by the first addListener. It may hold CartResultListener instances, which
     * notifyResult treats apart from plain count listeners.
     */
    private List<CartCountListener> listeners;

    private CartHelper() {
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
     * locked test stops two threads that both saw null from each building one.
     */
    public static CartHelper getInstance() {
        if (instance == null) {
            synchronized (CartHelper.class) {
                if (instance == null) {
                    instance = new CartHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any request; calling it again builds a fresh queue and prefs object in place
     * of the current ones.
     */
    public void init(Context context) {
        httpClient = new TaskQueue();
        httpClient.init(context, this);
        userSession = new AppPrefs(context);
    }

    /**
     * Resets and drops only the queue; listeners, prefs and cartCount are kept, so a later init
     * can carry on.
     */
    public void release() {
        if (httpClient != null) {
            httpClient.reset();
            httpClient = null;
        }
    }

    /**
     * Sends a count query under code 11. A successful reply reaches onSuccess, which updates
     * cartCount and calls onCountChanged on every listener. Before init or after release, this
     * does nothing.
     */
    public void refreshCartCount() {
        if (userSession == null || httpClient == null) return;

        final QueryNewShoppingCartCountReq req = new QueryNewShoppingCartCountReq();
        req.setUserId(userSession.getUserId());
        req.setTokenId(TokenManager.token);
        httpClient.submit(11, req);
    }

    /**
     * The shorter overloads pass null for the goods property ids and for the crowd goods id.
     */
    public void addToCart(Integer goodsId, Integer goodsType, Integer buyCount) {
        addToCart(goodsId, goodsType, buyCount, null);
    }

    public void addToCart(Integer goodsId, Integer goodsType, Integer buyCount, final String goodsPropertyIds) {
        addToCart(goodsId, goodsType, buyCount, goodsPropertyIds, null);
    }

    /**
     * Sends an add request under code 12; listeners learn the outcome through notifyResult, called
     * from onSuccess or onError. Before init or after release, nothing is sent and no callback
     * follows.
     */
    public void addToCart(Integer goodsId, Integer goodsType, Integer buyCount, @Nullable final String goodsPropertyIds, Integer crowdGoodsId) {
        if (userSession == null || httpClient == null) return;

        final AddNewShoppingCartReq req = new AddNewShoppingCartReq();
        req.setUserId(userSession.getUserId());
        req.setTokenId(TokenManager.token);
        req.setGoodsPropertyIds(goodsPropertyIds);
        req.setCrowdGoodsId(crowdGoodsId);
        req.setGoodsId(goodsId);
        req.setGoodsType(goodsType);
        req.setBuyCount(buyCount);
        httpClient.submit(12, req);
    }

    /**
     * Runs the handler call for a request code, with the submitted request as objects; an unknown
     * code yields null.
     */
    @Override
    public Object process(final int what, final Object... objects) throws Exception {
        Object result = null;

        switch (what) {
            case 11: // query cart count
                result = new ShoppingCartHandler().queryNewShoppingCartCount(objects);
                break;
            case 12: { // add to cart
                ShoppingCartHandler handler = new ShoppingCartHandler();
                result = handler.addNewShoppingCart(objects);
            }
            break;
        }

        return result;
    }


    /**
     * Replies of an unexpected type are ignored. For code 11, only a successful result changes the
     * count and notifies, so a failed count query produces no callback. For code 12, a failed
     * result still notifies, carrying the server's message.
     */
    @Override
    public void onSuccess(final int what, Object result) {

        switch (what) {
            case 11:
                if (result instanceof QueryNewShoppingCartCountResp) {
                    QueryNewShoppingCartCountResp response = (QueryNewShoppingCartCountResp) result;
                    if (ResultCodes.SUCCESS.equals(response.getResult())) {
                        if (response.getShoppingCount() != null) {
                            cartCount = response.getShoppingCount();
                        } else {
                            cartCount = 0;
                        }
                        CartItemCache.totalCount = cartCount;

                        notifyCountChanged();
                    }
                }
                break;
            case 12:
                if (result instanceof AddNewShoppingCartResp) {
                    AddNewShoppingCartResp response = (AddNewShoppingCartResp) result;
                    if (ResultCodes.SUCCESS.equals(response.getResult())) {
                        if (response.getShoppingCount() != null) {
                            cartCount = response.getShoppingCount();
                        } else {
                            cartCount = 0;
                        }
                        CartItemCache.totalCount = cartCount;

                        // Example: a successful reply with count 3 gives onResult(true, "", 3) to
                        // result listeners and onCountChanged(3) to plain ones.
                        notifyResult(true, "");
                    } else {
                        notifyResult(false, response.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * Only an add failure is reported, with empty text and the unchanged cartCount; a failed count
     * query leaves listeners uncalled.
     */
    @Override
    public void onError(final int what, Exception e) {
        switch (what) {
            case 12:
                notifyResult(false, "");
                break;
        }
    }

    /**
     * A listener equal to one already present is not added again, so each listener is called once
     * per change.
     */
    public void addListener(CartCountListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Before any addListener the list is null, and this is a no-op.
     */
    public void removeListener(CartCountListener listener) {
        if (ListUtils.isNotEmpty(listeners)) {
            listeners.remove(listener);
        }
    }

    private void notifyCountChanged() {
        if (ListUtils.isNotEmpty(listeners)) {
            for (CartCountListener l : listeners) {
                l.onCountChanged(cartCount);
            }
        }
    }

    /**
     * Result listeners get the success flag, message and count; every other listener gets just the
     * count.
     */
    private void notifyResult(boolean success, String text) {
        if (ListUtils.isNotEmpty(listeners)) {
            for (int i = 0; i < listeners.size(); i++) {
                Object obj = listeners.get(i);
                if (obj instanceof CartResultListener) {
                    ((CartResultListener) obj).onResult(success, text, cartCount);
                } else {
                    ((CartCountListener) obj).onCountChanged(cartCount);
                }
            }
        }
    }

    /**
     * Copies each success and failure into adapter items in list order. The counts come from the
     * arguments, not from the list sizes, so 3 and 1 give a totalCount of 4. failuresMovedToCart
     * becomes true when there is any failure and turns false if any failed item has goods type 2.
     * Failures of types 1 and 2 give false; no failures keep the default false.
     */
    public static PayCartResultData buildPayCartResult(List<MultiPayGoodsResult> successGoods,
                                                       List<MultiPayGoodsResult> failureGoods,
                                                       int successCount, int failureCount) {
        List<PayResultMultipleAdapter.SuccItem> succItems = new ArrayList<>();
        List<PayResultMultipleAdapter.FailureItem> failureItems = new ArrayList<>();

        // data holds these same list objects, so items added below show up in it.
        PayCartResultData data = new PayCartResultData(succItems, failureItems);
        data.setSuccessCount(successCount);
        data.setTotalCount(successCount + failureCount);

        if (ListUtils.isNotEmpty(successGoods)) {
            for (MultiPayGoodsResult s : successGoods) {
                // Success items take the amount through intValue(), while failure items receive it
                // unconverted.
                succItems.add(new PayResultMultipleAdapter.SuccItem(s.getImageUrl(), s.getGoodsName(), s.getGoodsType(), s.getTranAmount().intValue(),
                        s.getGoodsId(), s.getShelfGoodsId(), s.getCrowdGoodsId()));
            }
        }

        if (ListUtils.isNotEmpty(failureGoods)) {
            data.setFailuresMovedToCart(true);

            for (MultiPayGoodsResult f : failureGoods) {

                failureItems.add(new PayResultMultipleAdapter.FailureItem(f.getGoodsName(),
                        f.getTranAmount(), f.getGoodsType(), f.getGoodsId(), f.getShelfGoodsId(), f.getCrowdGoodsId()));

                if (f.getGoodsType() == 2) data.setFailuresMovedToCart(false);
            }
        }

        return data;
    }

    /**
     * Builds a result for one shelf goods bought several times. Its id fills both the goods id and
     * the shelf goods id, the type is fixed at 2, and each amount is its count times 100. For
     * example, successCount 2 and failureCount 1 give a success item of 200 and a failure item of
     * 100. A zero count leaves that list empty; the flag comes from the caller.
     */
    public static PayCartResultData buildPayCartResultFromGoods(ShelfGoodsInfo goodsInfo,
                                                                int successCount, int failureCount, boolean failuresMovedToCart) {
        ArrayList<PayResultMultipleAdapter.SuccItem> succItems = new ArrayList<>();
        ArrayList<PayResultMultipleAdapter.FailureItem> failureItems = new ArrayList<>();
        if (successCount > 0) {
            succItems.add(new PayResultMultipleAdapter.SuccItem(goodsInfo.getImageUrl(), goodsInfo.getGoodsName(), 2, successCount * 100,
                    goodsInfo.getId(), goodsInfo.getId(), null));
        }

        if (failureCount > 0) {
            failureItems.add(new PayResultMultipleAdapter.FailureItem(goodsInfo.getGoodsName(), failureCount * 100, 2,
                    goodsInfo.getId(), goodsInfo.getId(), null));
        }

        PayCartResultData data = new PayCartResultData(succItems, failureItems);
        data.setFailuresMovedToCart(failuresMovedToCart);
        data.setSuccessCount(successCount);
        data.setTotalCount(successCount + failureCount);
        return data;
    }


    /**
     * Parcelable summary of a cart payment result.
     */
    public static class PayCartResultData implements Parcelable {

        private List<PayResultMultipleAdapter.SuccItem> succItems;
        private List<PayResultMultipleAdapter.FailureItem> failureItems;
        private boolean failuresMovedToCart = false;
        private int successCount = 0;
        private int totalCount = 0;

        /**
         * Reads in exactly the order writeToParcel writes: success list, failure list, flag byte,
         * successCount, totalCount. Changing one side alone misreads every field after the change.
         */
        protected PayCartResultData(Parcel in) {
            succItems = in.createTypedArrayList(PayResultMultipleAdapter.SuccItem.CREATOR);
            failureItems = in.createTypedArrayList(PayResultMultipleAdapter.FailureItem.CREATOR);
            failuresMovedToCart = in.readByte() != 0;
            successCount = in.readInt();
            totalCount = in.readInt();
        }

        /**
         * Parcel readers find the type through this field; the creator calls the Parcel
         * constructor above.
         */
        public static final Creator<PayCartResultData> CREATOR = new PayCartResultDataCreator();

        /**
         * Stores the given list references; the flag and counts stay at their defaults until set.
         */
        public PayCartResultData(List<PayResultMultipleAdapter.SuccItem> succItems, List<PayResultMultipleAdapter.FailureItem> failureItems) {
            this.succItems = succItems;
            this.failureItems = failureItems;
        }

        public List<PayResultMultipleAdapter.SuccItem> getSuccItems() {
            return succItems;
        }

        public List<PayResultMultipleAdapter.FailureItem> getFailureItems() {
            return failureItems;
        }

        public boolean isFailuresMovedToCart() {
            return failuresMovedToCart;
        }

        public void setFailuresMovedToCart(boolean failuresMovedToCart) {
            this.failuresMovedToCart = failuresMovedToCart;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(succItems);
            dest.writeTypedList(failureItems);
            // The flag travels as one byte, and any nonzero value reads back as true.
            dest.writeByte((byte) (failuresMovedToCart ? 1 : 0));
            dest.writeInt(successCount);
            dest.writeInt(totalCount);
        }
    }

}
