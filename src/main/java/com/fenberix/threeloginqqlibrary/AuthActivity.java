/*
 * Opens a QQ login when the activity is created and hands later activity results back to the
 * Tencent SDK, so the SDK can reach the QqAuthListener.
 */
package com.fenberix.threeloginqqlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

public class AuthActivity extends Activity {
    public Tencent tencent;

    public String appId;
    public String scope = "get_user_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tencent = Tencent.createInstance(appId, getApplicationContext());
        // Login is skipped when the SDK already holds a valid session.
        if (!tencent.isSessionValid()) {
            tencent.login(this, scope, new QqAuthListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        tencent.onActivityResult(requestCode, resultCode, data);
    }

}
