/*
 * Lists the images of one crowdfunding goods item in a vertical EmptyRecyclerView. start puts the
 * goods id and name into the Intent, and parseIntent reads them back into fields. loadImages asks
 * CrowdProgramPresenter for the item's detail, passing a DetailImgsCallback built around this
 * activity, and sets the empty view to state 1.
 */
package com.fenberix.yykb.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.github.weldalio.lrv.EmptyRecyclerView;
import com.github.weldalio.lrv.EmptyView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.user.adapter.HeaderImageAdapter;
import com.fenberix.yykb.ui.user.crowd.CrowdProgramPresenter;

public class CrowdDetailImgsActivity extends ToolbarActivity {

    private EmptyRecyclerView recyclerView;

    String goodsName;
    EmptyView emptyView;
    private CrowdProgramPresenter presenter;

    HeaderImageAdapter imageAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_crd_detail_imgs;
    }

    /**
     * -1 means no id has been set yet; parseIntent overwrites the field only while it still holds
     * -1.
     */
    private int goodsId = -1;

    /**
     * The extra keys "goodsId" and "name" must match the keys that parseIntent reads.
     */
    public static void start(Context context, int goodsId, String name) {
        Intent launcher = new Intent(context, CrowdDetailImgsActivity.class);
        launcher.putExtra("goodsId", goodsId);
        launcher.putExtra("name", name);
        context.startActivity(launcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        presenter = new CrowdProgramPresenter(this);
        recyclerView = (EmptyRecyclerView)findViewById(R.id.recycler_view);
        // setupRecycler must run before loadImages, because it assigns emptyView, whose state
        // loadImages sets.
        setupRecycler();
        loadImages();
    }

    /**
     * Each field is filled only if it is still unset, and finish is called when either the id or
     * the name is missing from the Intent.
     */
    private void parseIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            if (goodsId == -1) {
                goodsId = intent.getIntExtra("goodsId", -1);
            }
            if (goodsName == null) {
                goodsName = intent.getStringExtra("name");
            }
            if (goodsId == -1 || goodsName == null) {
                finish();
            }
        }
    }

    private void setupRecycler() {
        emptyView = (EmptyView)findViewById(R.id.empty_view);
        imageAdapter = new HeaderImageAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure lets the layout manager size the recycler from its children instead of from
        // the parent.
        lm.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setEmptyView(emptyView);
    }

    private void loadImages() {
        presenter.requestCrowdDetail(goodsId, new DetailImgsCallback(this));
        emptyView.setState(1);
    }
}
