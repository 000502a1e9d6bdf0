package com.heepay.plugin.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Heepay plugin's payment screen: it closes at once with HeepayPlugin.respCode.
 */
public class HeepayPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(4128, new Intent().putExtra("respCode", HeepayPlugin.respCode));
        finish();
    }
}
