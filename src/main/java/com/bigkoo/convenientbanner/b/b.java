package com.bigkoo.convenientbanner.b;

import android.content.Context;
import android.view.View;

/**
 * Builds one banner page view (a(Context)) and binds a data item to it (a(Context, int, T)).
 */
public interface b<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
