/*
 * Wraps a new DetailHeaderView as the header row's item view and gives typed access to it through
 * getHeader.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.content.Context;

public class HeaderViewHolder extends DetailViewHolder {
    private DetailHeaderView header;

    public HeaderViewHolder(Context context) {
        super(new DetailHeaderView(context));
        header = (DetailHeaderView) itemView;
    }

    public DetailHeaderView getHeader() {
        return header;
    }
}
