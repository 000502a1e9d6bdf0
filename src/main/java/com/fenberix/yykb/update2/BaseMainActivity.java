/*
 * Activity base that checks for an app update once a subclass calls checkPermissionsAndUpdate.
 * Above LOLLIPOP_MR1 it first checks storage permission and asks for it with request code 1 if
 * needed. The permission result, or an existing grant, leads to startUpdateCheck, which builds an
 * UpdateConfig and keeps the created Call in updateCall. That call is cancelled before the next
 * check and in onDestroy.
 */
package com.fenberix.yykb.update2;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.obritor.update.CheckUpdateRequest;
import com.obritor.update.UpdateConfig;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;

import okhttp3.Call;

public abstract class BaseMainActivity extends ToolbarActivity {
    private Call        updateCall;

    protected void checkPermissionsAndUpdate() {
        // Runtime permission prompts exist only from API 23, so older versions go straight to the
        // check.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestStoragePermission();
        }else {
            startUpdateCheck();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};        //申请储存器写权限
        // Only the write permission is tested here, but both read and write are requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            // Request code 1 must match the check in onRequestPermissionsResult, or the update
            // check will not start from there.
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            startUpdateCheck();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(updateCall != null) {
            updateCall.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode != 1){
            return;
        }
        boolean hasAllPermission = true;
        for(int i : grantResults){
            if(i != PackageManager.PERMISSION_GRANTED){
                hasAllPermission = false;
                break;
            }
        }
        // The update check runs whatever the grant results are.
        startUpdateCheck();
    }

    private void startUpdateCheck(){
        // Cancelling any earlier call means only the latest update request is held.
        if(updateCall != null) {
            updateCall.cancel();
        }
        // The endpoint is the common URL plus /getUpdateInfo, and the app, channel and stored user
        // ids are passed with it.
        UpdateConfig config = UpdateConfig.builder(BaseMainActivity.this,
                        ConfigManager.getInstance().getCommUrl() +"/getUpdateInfo",
                        DeviceInfo.getAppId(),
                        DeviceInfo.getChannelId(BaseMainActivity.this),
                        new AppPrefs(BaseMainActivity.this).getUserId())
                .setDebug(true)
                .build();
        updateCall = CheckUpdateRequest.create(config)
                .createCall();
    }

}
