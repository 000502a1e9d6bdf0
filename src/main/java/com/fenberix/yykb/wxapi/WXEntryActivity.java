package com.fenberix.yykb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenberix.thirdsdk.bean.ThirdResult;

/**
 * Stand-in for WeChat's entry screen (the sign-in round trip that WeChatAuthHelper starts for
 * result 3991 with "extra_auth"). Neither the WeChat app nor its SDK is on this host, so a sign-in
 * request is answered at once as not signed in: a "wechat_result" with error code 1.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("extra_auth", false)) {
            Intent data = new Intent();
            data.putExtra("wechat_result", new ThirdResult(1, "not signed in", ""));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
