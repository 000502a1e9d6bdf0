/*
 * Shows one image, loaded from the url in the intent extras, under a black status bar; back simply
 * closes it.
 */
package com.fenberix.yykb.ui.goods;

import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.BaseActivity;
import com.fenberix.yykb.ui.StatusBarUtils;

public class ImageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, 0xFF000000);
        ImageView imageView = (ImageView) findViewById(R.id.iv_image);
        String url = null;
        // getExtras() returns null when the intent carries no extras, so the lookup is wrapped,
        // and any failure leaves url null.
        try {
            url = getIntent().getExtras().getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String u = null;
        // Picasso rejects an empty path, so an empty url is passed as null. The default goods
        // image serves as both the placeholder and the error image.
        if (!StringUtils.isEmpty(url)) {
            u = url;
        }
        Picasso.with(getContext()).load(u)
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .into(imageView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
