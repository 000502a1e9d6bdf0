/*
 * Builds a detail screen whose list carries an inflated header with a cycling image banner, a
 * transparent spacer and item text views, plus a quantity box with minus, plus and append buttons.
 * onCreate calls onRedPacketClick, which finds the list, adds the headers through initHeader
 * before setting the adapter, and then wires the buy menu. The buttons registered in initBuyMenu
 * lead to onClick. For minus and plus, onClick reads the quantity box, moves the count by one
 * within 0 to 999999999 and writes it back. The append button only shows a toast.
 */
package com.fenberix.yykb.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.mine.joinrecord.JoinRecordAdapter;
import com.fenberix.yykb.ui.widget.infiniteindicator.IndicatorPosition;
import com.fenberix.yykb.ui.widget.infiniteindicator.InfiniteIndicatorLayout;
import com.fenberix.yykb.ui.widget.infiniteindicator.slider.ImageScaleType2;
import com.fenberix.yykb.ui.widget.infiniteindicator.slider.ImageSlider;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullableListView;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class UserGoldDetailActivity extends ToolbarActivity {
    private PullToRefreshLayout pullToRefreshLayout;

    private PullableListView listView;

    private ProgressBar progressBar;

    private InfiniteIndicatorLayout indicatorLayout;

    private TextView itemNameTv;
    private TextView itemPeriodTv;

    private EditText buyMenuEditText;
    private JoinRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        onRedPacketClick();
    }

    private void onRedPacketClick() {
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);

        listView = (PullableListView) findViewById(R.id.images_listView);
        // The list is made non-refreshable before any header or adapter is attached.
        listView.setEnableRefresh(false);
        // initHeader runs before setAdapter, so both header views are already in place when the
        // adapter is installed.
        initHeader();

        adapter = new JoinRecordAdapter(getContext());
        listView.setAdapter(adapter);
        initBuyMenu();


    }


    private void initHeader() {
        // Inflating with a null parent drops the root view's own layout attributes, so the list
        // applies its defaults when the header is added.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.activity_gold_detail_header_layout, null);
        listView.addHeaderView(header);
        indicatorLayout = (InfiniteIndicatorLayout) header.findViewById(R.id.indicator_pager);
        indicatorLayout.setInfinite(true);
        // setInterval receives 8 * 1000 = 8000, and infinite mode is switched on before any slide
        // exists.
        indicatorLayout.setInterval(8 * 1000);
        View placeHolder = new View(getContext());
        placeHolder.setBackgroundColor(Color.TRANSPARENT);
        // The spacer fills the list width (-1 is MATCH_PARENT) and is 9 dp tall, converted to
        // pixels for the screen density by DensityUtils.dip2px.
        placeHolder.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtils.dip2px(getContext(), 9.0F)));
        // Passing null data and false for isSelectable means the spacer cannot be clicked or
        // selected as a list item.
        listView.addHeaderView(placeHolder, null, false);
        // Banners are added only after the layout's mode and interval are configured.
        initBanners();
        itemPeriodTv = (TextView) header.findViewById(R.id.item_period_tv);
        itemNameTv = (TextView) header.findViewById(R.id.item_name_tv);
        progressBar = (ProgressBar) header.findViewById(R.id.goods_progressBar);
    }

    private void initBanners() {
        // The three fixed image addresses are the banner's only content, and nothing is loaded
        // from a server here.
        List<String> strs = Arrays.asList("http://img3.imgtn.bdimg.com/it/u=82620372,3849906399&fm=21&gp=0.jpg",
                "http://pic23.nipic.com/20120812/4277683_204018483000_2.jpg",
                "http://pica.nipic.com/2007-12-16/20071216105113620_2.jpg");
        for (String str : strs) {
            ImageSlider image = new ImageSlider(getContext());
            image.setImageUrl(str).setScaleType(ImageScaleType2.CenterCrop);
            // Each slide's bundle keeps its own image address under the key "extra".
            image.getBundle().putString("extra",str);
            indicatorLayout.addSlider(image);
        }
        // The indicator position is set once all three slides have been added.
        indicatorLayout.setIndicatorPosition(IndicatorPosition.Center_Bottom);
    }

    private void initBuyMenu() {
        //减号事件
        this.findViewById(R.id.home_minus_btn).setOnClickListener(this);
        //加号事件
        this.findViewById(R.id.home_add_btn).setOnClickListener(this);
        //追加按钮事件
        this.findViewById(R.id.append_btn).setOnClickListener(this);
        buyMenuEditText = (EditText) this.findViewById(R.id.home_buy_menu_et);
        // LengthFilter(9) is the only filter set on the box, and it bounds how many characters the
        // count can have.
        buyMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
    }

    @Override
    public void onClick(View view) {
        // The superclass sees the click first, and the switch below handles only this screen's
        // three buttons.
        super.onClick(view);
        long num = 0;
        switch (view.getId()) {
            case R.id.home_minus_btn:
                    //减号事件
                num = buyMenuEditText.getText().length() == 0 ? 0 : Integer.parseInt(buyMenuEditText.getText().toString());
                // Example: a box holding 5 becomes 4, while an empty box or 0 stays at 0.
                if (num != 0) {//不为0
                    num--;//数量减少一份
                } else {//等于0的情况
                    num = 0;
                }
                //设置数量框的值
                buyMenuEditText.setText(String.valueOf(num));
                break;
            case R.id.home_add_btn:
                    //加号事件
                    num = buyMenuEditText.getText().length() == 0 ? 0 : Integer.parseInt(buyMenuEditText.getText().toString());
                    // 999999999 is the most the nine-character filter allows. Capping there keeps the
                    // written value whole and in range for the next Integer.parseInt.
                    if (num < 999999999) {//小于最大值
                        // Example: 41 becomes 42.
                        num++;//加1操作
                    }
                    //大于等于最大值的情况
                    else {
                        num = 999999999;//设置为最大值
                    }
                // setText replaces the box contents with the new count, so an empty box becomes
                // "1".
                buyMenuEditText.setText(String.valueOf(num));
                break;
            case R.id.append_btn:
                // The append button only shows a toast; it sends no request.
                ToastUtils.showToast(getContext(), "追加");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_detail_layout;
    }


}
