package com.fenberix.yykb.ui;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.BannerInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.widget.infiniteindicator.slider.OnSliderClickListener;
import com.fenberix.yykb.ui.widget.infiniteindicator.slider.SliderView;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * Banner click
 */
class MainBannerClickListener implements OnSliderClickListener {

    final MainActivity activity;

    MainBannerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSliderClick(SliderView slider) {
        // Without network the click only shows a toast, and nothing is reported.
        if (!NetworkUtils.isNetworkAvailable(activity.getContext())) {
            ToastUtils.showToast(activity.getContext(), R.string.network_error);
            return;
        }
        // The slider bundle must hold the BannerInfo under "data". Without it, the click is
        // ignored.
        BannerInfo info = slider.getBundle().getParcelable("data");
        if (info != null) {
            StatsReporter.getInstance().reportAction(String.valueOf(info.getId()), "1");
            // The stats report is sent before any redirect. A null redirect type counts as 0 and
            // does nothing. Type 1 loads the banner's goods only when a stock goods id exists, type
            // 2 opens the web page with the banner's url and name, and type 3 opens recharge.
            switch (info.getRedirectType() == null ? 0 : info.getRedirectType()) {
                case 1: {
                    if (info.getStockGoodsId() != null) {
                        activity.loadBannerGoods(info.getStockGoodsId());
                    }
                }
                break;
                case 2: {
                    ActivityLauncher.startWeb(activity.getContext(), info.getRedirectUrl(), info.getName());
                }
                break;
                case 3:
                    ActivityLauncher.startRecharge(activity.getContext());
                    break;
                default:
                    break;
            }
        }
    }
}
