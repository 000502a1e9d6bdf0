/*
 * DataSetObserver that keeps a PullableListView's empty view in step with its data. Both onChanged
 * and onInvalidated run the default handling and then call the list's updateEmptyView.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.database.DataSetObserver;

class PullableListObserver extends DataSetObserver{
    final PullableListView listView;

    PullableListObserver(PullableListView listView){
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        listView.updateEmptyView();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        listView.updateEmptyView();
    }
}
