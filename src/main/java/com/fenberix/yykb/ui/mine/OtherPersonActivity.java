/*
 * Profile screen for the user whose id arrives in the "extra_user_id" extra. On each resume it
 * requests that user's index data and shows the nickname and a circle-cropped avatar. Below, a
 * ViewPager with two tabs shows a RecordFragment and a UserPrizeFragment for that user through
 * OtherPersonPagerAdapter, titled from the titles list. The user id and titles are set in onCreate
 * before bindViews creates the adapter, which reads both. A menu entry that opens the user-info
 * screen is inflated only when the id equals the signed-in user's.
 */
package com.fenberix.yykb.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.IndexReq;
import com.fenberix.yykb.http.Response.user.IndexResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.transform.CropCircleTransformation;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 他人信息
 *
 */
public class OtherPersonActivity extends ToolbarActivity implements TaskCallback {
    private ImageView avatarView;
    private TextView nicknameView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;
    private TaskQueue httpRequest = null;
    /**
     * Id of the user whose profile is shown. It is sent as the target of the index request and
     * read by OtherPersonPagerAdapter when it creates its fragments.
     */
    String userId;    //被查询人的id
    /**
     * Starts as true and is recomputed in readUserId; it decides whether onCreateOptionsMenu
     * inflates the menu.
     */
    private boolean isSelf = true;
    /**
     * Tab titles. Their count sets the adapter's page count, which lines up with the two
     * positions, 0 and 1, for which getItem returns a fragment.
     */
    List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readUserId runs first so userId is set before the adapter and the requests use it.
        readUserId();
        // The titles are filled in before bindViews, because the adapter reads their size and
        // entries once attached to the pager.
        titles = new ArrayList<>();
        titles.add(getString(R.string.person_user_goldhis));
        titles.add(getString(R.string.person_user_gotgoods));
        httpRequest = new TaskQueue();
        httpRequest.setCallback(this);
        bindViews();
    }

    private void readUserId() {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("extra_user_id");
        }

        // An id that is missing or empty closes the screen.
        if (StringUtils.isEmpty(userId)) {
            // 数据错误，活动结束
            finish();
            return;
        }

        // Compares the id with the signed-in user's id; when they match, the profile is the user's
        // own and the menu is enabled.
        isSelf = userId.equals(activityHelper.getUserId());
    }

    private void requestIndex() {
        // The index request is sent only when the network is available; otherwise a network-error
        // toast is shown.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            IndexReq req = new IndexReq();
            req.setUserId(activityHelper.getUserId());
            // The request comes from the signed-in user and targets the viewed user, so the reply
            // describes that user.
            req.setToUserId(userId);
            req.setTokenId(TokenManager.token);
            httpRequest.submit(2000, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the nickname and avatar are reloaded each time the screen
        // returns.
        requestIndex();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_info_layout;
    }

    private void bindViews() {
        setTitle("");
        avatarView = (ImageView) findViewById(R.id.avatar_iv);
        nicknameView = (TextView) findViewById(R.id.nickname_tv);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter is given the activity so it can read userId and titles.
        pagerAdapter = new OtherPersonPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        //设置tablayout两种状态的文字颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.user_login_hint_color), getResources().getColor(R.color.gold_history_end_lucky_number_txt));
        // Tab labels come from the adapter's getPageTitle once the tab layout is linked to the
        // pager.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0); // 默认显示第一个
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (httpRequest != null) {
            httpRequest.reset();
            httpRequest = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for the user's own profile. onOptionsItemSelected handles its
        // item by passing userId to ActivityLauncher.startUserInfo.
        if (isSelf) {
            getMenuInflater().inflate(R.menu.person_other_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.user_other_info_menu) {
            ActivityLauncher.startUserInfo(getContext(), userId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Object process(int taskId, Object... args) throws Exception {
        // Task 2000 is the only one handled here; any other id returns null.
        switch (taskId) {
            case 2000:
                return new UserHandler().index(args);
        }
        return null;
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        switch (taskId) {
            case 2000:
                if (result instanceof IndexResp) {
                    IndexResp resp = (IndexResp) result;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // An empty nickname falls back to the viewed user's id.
                        if (StringUtils.isEmpty(resp.getNickName())) {
                            resp.setNickName(userId);
                        }
                        nicknameView.setText(resp.getNickName());
                        // The avatar is loaded cropped to a circle, with the default avatar shown
                        // while loading or on error.
                        Picasso.with(getContext())
                                .load(resp.getIconUrl())
                                .placeholder(R.drawable.ic_avatar_default)
                                .error(R.drawable.ic_avatar_default)
                                .transform(new CropCircleTransformation())
                                .fit().into(avatarView);
                    } else {
                        // On a non-success result, the server's message is shown as a toast.
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int taskId, Exception ex) {
        // Any failed request shows the network-error toast and leaves the views unchanged.
        ToastUtils.showToastResId(getContext(), R.string.network_error);
    }
}
