/*
 * Two-page user screen for crowdfunding: it supplies BaseUserActivity with the user_crowd_titles
 * array and the CrowdRecordFragment and CrowdOrderFragment page classes.
 */
package com.fenberix.yykb.ui.user.activity;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.user.order.CrowdOrderFragment;
import com.fenberix.yykb.ui.user.order.CrowdRecordFragment;

public class UserCrowdActivity extends BaseUserActivity {

    @Override
    protected int getTabTitlesResId() {
        return R.array.user_crowd_titles;
    }


    @Override
    protected Class[] getPageClasses() {
        return new Class[]{CrowdRecordFragment.class, CrowdOrderFragment.class};
    }
}
