package com.github.weldalio.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * One section of an a_2 list: a() rows, each built by a(ViewGroup) and bound by
 * a(ViewHolder, int) with the position inside the section. A section joins the end of its list
 * when it is made.
 */
public abstract class b {

    protected b(a_2 adapter) {
        adapter.add(this);
    }

    public abstract int a();

    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    public abstract void a(RecyclerView.ViewHolder holder, int position);
}
