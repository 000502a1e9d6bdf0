/*
 * Rebuilds CartHelper.PayCartResultData from a Parcel through its Parcel constructor, and makes
 * typed arrays; CartHelper exposes an instance as CREATOR.
 */
package com.fenberix.yykb.ui.cart;

import android.os.Parcel;
import android.os.Parcelable;

    final class PayCartResultDataCreator implements Parcelable.Creator<CartHelper.PayCartResultData> {
        @Override
        public CartHelper.PayCartResultData createFromParcel(Parcel in) {
            return new CartHelper.PayCartResultData(in);
        }

        @Override
        public CartHelper.PayCartResultData[] newArray(int size) {
            return new CartHelper.PayCartResultData[size];
        }
    }
