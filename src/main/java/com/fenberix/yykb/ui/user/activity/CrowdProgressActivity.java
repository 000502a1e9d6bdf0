/*
 * Lists the progress updates of one crowdfunding project. start packs the updates, goods name and
 * image url into the intent. onCreate reads them back, binds the views and either shows the empty
 * view or hands the list to CrowdProgressAdapter in a vertical RecyclerView.
 */
package com.fenberix.yykb.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.crowd.CrowdProgramProcess;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.user.adapter.CrowdProgressAdapter;

import java.util.ArrayList;
import java.util.List;

public class CrowdProgressActivity extends ToolbarActivity {
    private RecyclerView recyclerView;
    private TextView emptyText;
    private View emptyView;
    private List<CrowdProgramProcess> progressList;
    private String goodsName;
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crowd_progress;
    }

    /**
     * The intent extra needs an ArrayList, so any other List is copied into one and an ArrayList
     * is passed as it is; the keys must match those read in readIntent.
     */
    public static void start(Context context, List<CrowdProgramProcess> data, String name, String imgUrl) {
        Intent intent = new Intent(context, CrowdProgressActivity.class);
        intent.putParcelableArrayListExtra("progress_list", data instanceof ArrayList ? (ArrayList<CrowdProgramProcess>) data :
                new ArrayList<>(data));
        intent.putExtra("name", name);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // Null when the extra is missing; showProgressList treats that the same as an empty list.
        progressList = intent.getParcelableArrayListExtra("progress_list");
        imageUrl = intent.getStringExtra("imgUrl");
        goodsName = intent.getStringExtra("name");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent has to be read before showProgressList uses the list, name and image url.
        readIntent();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        assert emptyView != null;
        emptyText = (TextView) emptyView.findViewById(R.id.ydg_empty_view_tv);
        showProgressList();
    }

    /**
     * A null or empty list shows the empty view with the no-progress message on white. Otherwise
     * the empty view is hidden and the adapter gets the list along with the image url and goods
     * name.
     */
    private void showProgressList() {
        if (progressList == null || progressList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.empty_project_progress);
            emptyText.setBackgroundColor(Color.WHITE);
        } else {
            emptyView.setVisibility(View.GONE);
            CrowdProgressAdapter adapter = new CrowdProgressAdapter(progressList, imageUrl, goodsName);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            // Auto-measure lets the layout manager size the list from its items when the
            // RecyclerView wraps its content.
            manager.setAutoMeasureEnabled(true);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }
    }


}
