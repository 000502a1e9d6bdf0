package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.bean.user.ModifyReq;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.ResultCallback;
import com.fenberix.yykb.utils.UploadFile;

/**
 * 头像上传回调
 */
class UserIconUploadCallback implements ResultCallback {

    final UserInfoActivity activity;

    UserIconUploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Code 0 means success. The icon URL is the file base URL plus the returned file id. The
     * failure toast goes through runOnUiThread, while the success path calls modifyUserInfo on the
     * calling thread.
     */
    @Override
    public void onResult(int code, String body) {
        if (code == 0) {
            UploadFile uploadFile = AppConfig.gson.fromJson(body, UploadFile.class);
            String iconUrl = ConfigManager.getInstance().getFileUrl() + uploadFile.getFileId();
            ModifyReq updateReq = new ModifyReq();
            updateReq.setIconUrl(iconUrl);
            activity.modifyUserInfo(updateReq);
        } else {
            activity.runOnUiThread(new UploadFailureToast(this));
        }
    }
}
