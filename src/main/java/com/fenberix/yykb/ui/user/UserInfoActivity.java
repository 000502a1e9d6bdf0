/*
 * Shows a user's profile card as a list of rows for avatar, nickname, gender, id, location, home
 * address and signature. onCreate reads the target id from the intent, builds the rows, binds them
 * to the RecyclerView and requests the card. The TaskQueue calls process for each submitted task
 * and reports through onSuccess or onError: task 1000 fills the rows, and task 1001 confirms a
 * change and reloads the card. Text and gender edits come back through onActivityResult and become
 * ModifyReq submissions. The avatar path goes from camera or gallery to a crop and then to an
 * upload, and it shares the image fields between the URI builders and uploadImage.
 */
package com.fenberix.yykb.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.user.CardReq;
import com.fenberix.yykb.bean.user.ModifyReq;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.http.Response.user.CardResp;
import com.fenberix.yykb.http.Response.user.ModifyResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.user.actionitem.ActionItem;
import com.fenberix.yykb.ui.user.actionitem.IdActionItem;
import com.fenberix.yykb.ui.user.actionitem.LabelActionItem;
import com.fenberix.yykb.ui.user.actionitem.TextActionItem;
import com.fenberix.yykb.ui.user.adapter.UserInfoAdapter;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.FileNameUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.SimpleUploadHelper;
import com.fenberix.yykb.utils.ToastUtils;
import com.fenberix.yykb.utils.UriUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfoActivity extends ToolbarActivity implements TaskCallback {


    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs tasks by id through process and delivers the results to onSuccess or onError. It is
     * reset and set to null in onDestroy.
     */
    private TaskQueue requestHelper;
    private RecyclerView recyclerView;
    private UserInfoAdapter adapter;

    /**
     * Id of the user whose card is shown, read from the user_id extra. It is also the target id
     * that modifyUserInfo puts on every change request.
     */
    private String userId;

    /**
     * The same list instance is passed to the adapter in initRecyclerView, and onSuccess updates
     * these rows in place before notifying the adapter.
     */
    List<ActionItem> items;
    private TextActionItem avatarItem;
    LabelActionItem nicknameItem;
    private LabelActionItem genderItem;
    private LabelActionItem userIdItem;
    private LabelActionItem addressItem;
    private LabelActionItem homeItem;
    LabelActionItem noteItem;

    /**
     * Set to true only when the requested id equals the signed-in user's id.
     */
    boolean editable = false;

    /**
     * Path of the most recent file built by createCameraUri or createCropOutputUri. uploadImage
     * sends whatever this holds, which after a crop is the crop output.
     */
    private String imagePath;
    private File imageFile;
    private Uri outputUri;
    /**
     * Set only by createCameraUri, and left unset when storage is not mounted. onActivityResult
     * checks it for null before cropping a camera result.
     */
    private Uri photoUri;

    /**
     * Last gender from the card, defaulting to 1 when the server sends none. A value of 1 is shown
     * with the female label and any other value with the male label. A gender result equal to this
     * value sends no request.
     */
    Integer gender = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The queue must exist before loadCardInfo submits to it, so it is created first.
        requestHelper = new TaskQueue();
        requestHelper.setCallback(this);

        // 获取请求参数
        onRedPacketClick();

        // The rows must exist before initRecyclerView hands the list to the adapter, and both must
        // be ready before loadCardInfo, whose result writes into the rows.
        initItems();
        initRecyclerView();
        loadCardInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_layout;
    }

    /**
     * Reads the target id from the intent. An empty or absent id finishes the activity, and an id
     * equal to the session user's id enables editing.
     */
    private void onRedPacketClick() {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("user_id");
        }

        if (StringUtils.isEmpty(userId)) {
            this.finish();
        } else if (userId.equals(UserSession.getUserId())) {
            editable = true;
        }
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserInfoAdapter(items);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 0.5f));
        // Row taps are detected by a touch listener and passed to UserInfoItemClickListener, which
        // holds this activity.
        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(getContext(), new UserInfoItemClickListener(this)));

    }


    /**
     * 初始化条目信息
     */
    private void initItems() {
        // Rebuilds the list in place and adds eight entries in display order. An IdActionItem
        // built with 30 sits between the user id row and the location row.
        if (items == null) {
            items = new ArrayList<>();
        }

        items.clear();

        // The avatar row starts with null text and later holds the icon URL from the card.
        avatarItem = new TextActionItem(null, R.string.user_info_avatar_title, new AvatarPickRunnable(this));

        nicknameItem = new LabelActionItem("", R.string.user_info_nickname_title, new UserInfoNicknameEditor(this));
        genderItem = new LabelActionItem(getString(R.string.yykb_female), R.string.user_info_gender_title, new UserInfoGenderEditor(this));
        // The user id row uses a different constructor, taking the raw userId and 1, and gets no
        // handler object, unlike the rows around it.
        userIdItem = new LabelActionItem(userId, 1, R.string.yykb_user_id);

        IdActionItem spaceItem = new IdActionItem(30);

        addressItem = new LabelActionItem("", R.string.user_info_addr_title, new UserInfoLocationPicker(this));
        homeItem = new LabelActionItem("", R.string.user_info_home_title, new UserInfoAddressPicker(this));
        noteItem = new LabelActionItem("", R.string.user_info_note_title, new UserInfoSignatureEditor(this));

        items.add(avatarItem);
        items.add(nicknameItem);
        items.add(genderItem);
        items.add(userIdItem);
        items.add(spaceItem);
        items.add(addressItem);
        items.add(homeItem);
        items.add(noteItem);
    }



    /**
     * Requests the card for userId as task 1000, sending the session user's id and token as the
     * requester. Without a network it only shows a toast, and the rows keep their initial text.
     */
    private void loadCardInfo() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // The dialog is dismissed in onSuccess when a CardResp arrives, or in onError.
            progressDialog.show();
            CardReq req = new CardReq();
            req.setUserId(UserSession.getUserId());
            req.setTokenId(TokenManager.token);
            req.setToUserId(userId);
            requestHelper.submit(1000, req);
        } else {
            ToastUtils.showToast(getContext(), R.string.network_error);
        }
    }

    /**
     * Completes a partly filled ModifyReq with the shown user's id and the token, and submits it
     * as task 1001. No progress dialog is shown for this task.
     */
    void modifyUserInfo(ModifyReq req) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            req.setUserId(userId);
            req.setTokenId(TokenManager.token);
            requestHelper.submit(1001, req);
        } else {
            ToastUtils.showToast(getContext(), R.string.network_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check keeps the cleanup harmless if the queue was already cleared.
        if (requestHelper != null) {
            requestHelper.reset();
            requestHelper = null;
        }

        SimpleUploadHelper.getInstance().release();
    }


    /**
     * Called by the queue for each submitted task, with a fresh UserHandler each time: 1000
     * fetches the card and 1001 sends the change. Any other id returns null, which onSuccess
     * ignores because neither instanceof check matches.
     */
    @Override
    public Object process(int taskId, Object... params) throws Exception {
        Object result = null;
        switch (taskId) {
            case 1000:
                UserHandler lotteryHandler = new UserHandler();
                result = lotteryHandler.card(params);
                break;

            case 1001:
                lotteryHandler = new UserHandler();
                result = lotteryHandler.modify(params);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        switch (taskId) {
            case 1000:
                if (result instanceof CardResp) {
                    CardResp resp = (CardResp) result;
                    progressDialog.dismiss();
                    // The dialog is dismissed before the result code is checked, so a failed card
                    // load also hides it. Only a SUCCESS result rewrites the rows.
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        avatarItem.setText(resp.getIconUrl());
                        if (!StringUtils.isEmpty(resp.getNickName())) {
                            // Example: an empty nickname from the server shows the user id in the
                            // nickname row instead.
                            nicknameItem.setText(resp.getNickName());
                        } else {
                            nicknameItem.setText(userId);
                        }
                        // Example: a null sex becomes 1 and shows the female label, while a sex of
                        // 2 shows the male label.
                        gender = resp.getSex();
                        if (gender == null) {
                            gender = 1;
                        }

                        genderItem.setText(gender == 1 ? getString(R.string.yykb_female) : getString(R.string.yykb_male));
                        addressItem.setText(resp.getLocation());
                        homeItem.setText(resp.getAddress());
                        noteItem.setText(resp.getSignature());

                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;

            case 1001:
                if (result instanceof ModifyResp) {
                    ModifyResp resp = (ModifyResp) result;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        ToastUtils.showToast(getContext(), R.string.modify_succ);
                        // After a successful change the whole card is reloaded, so the rows show
                        // what the server returns rather than the submitted value.
                        loadCardInfo();
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int taskId, Exception exception) {
        // The toast appears only while the progress dialog is showing, which happens during a card
        // load, so errors from task 1001 show nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            ToastUtils.showToast(getContext(), R.string.network_error);
        }
    }

    /**
     * Builds a file in the Camera folder under the configured storage path and records it in
     * imagePath, imageFile, outputUri and photoUri. It returns null with a toast when external
     * storage is not mounted. The name is osc_camera_ plus the time as yyyyMMddHHmmss plus .jpg,
     * so two captures in the same second get the same name.
     */
    @SuppressLint("SimpleDateFormat")
    private Uri createCameraUri() {
        Uri uri = null;
        // 判断SDCard是否存在
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 拍照时，会往这个路径保存图片
            File dir = new File(ConfigManager.getInstance().getStoragePath()
                    + "/Camera/");
            if (!dir.exists()) {
                // 创建文件夹
                dir.mkdirs();
            }
            // 以系统时间+格式生成文件名 防止重名覆盖
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyyMMddHHmmss"); // 设置时间格式
            String str = formatter.format(new Date()); // 得到生成的系统时间
            String fileName = "osc_camera_" + str + ".jpg";
            imagePath = ConfigManager.getInstance().getStoragePath()
                    + "/Camera/" + fileName;
            imageFile = new File(imagePath);
            outputUri = Uri.fromFile(imageFile);
            photoUri = outputUri;
            uri = outputUri;
        } else {
            ToastUtils.showToast(getContext(),
                    getString(R.string.save_upload_head_icon_error_sd_card));
        }
        return uri;
    }

    final void startCamera() {
        // The camera writes to the file from createCameraUri. Its result arrives under 10001,
        // where photoUri is checked before cropping.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.createCameraUri());
        startActivityForResult(intent, 10001);
    }

    final void startImagePick() {
        com.github.pridevik.Logger.verbose("UserInfoActivity", "***startImagePick");
        // Lets the user pick any openable image through a chooser. The picked URI returns under
        // 10002 and goes straight to cropping.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 10002);
    }

    /**
     * 开始裁剪
     */
    private void startCrop(Uri uri) {
        com.github.pridevik.Logger.info("UserInfoActivity", "****startActionCrop");


        com.github.pridevik.Logger.verbose("UserInfoActivity", "Uri=" + uri);
        // Resolves the source to a file path and wraps it again as a file URI. It asks for a
        // square 100 by 100 crop with scaling, written to a new output file, and the result
        // returns under 10000.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(
                android.net.Uri.fromFile(new File(UriUtils.getFilePath(this, uri))),
                "image/*");
        // createCropOutputUri overwrites imagePath, so the later upload sends the cropped file
        // rather than the original photo.
        intent.putExtra("output", createCropOutputUri(uri));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 10000);
    }

    /**
     * Uses the same folder and timestamp as the camera file, with the ydg_crop_ prefix and the
     * source's own extension. The extension comes from UriUtils.getFilePath(uri), or from the
     * context-based lookup when that is empty. An empty extension falls back to jpg, so a picked
     * .png yields ydg_crop_ plus the time plus .png.
     */
    @SuppressLint("SimpleDateFormat")
    private Uri createCropOutputUri(Uri uri) {
        Uri cropOutputUri = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 拍照时，会往这个路径保存图片
            File dir = new File(ConfigManager.getInstance().getStoragePath()
                    + "/Camera/");
            if (!dir.exists()) {
                // 创建文件夹
                dir.mkdirs();
            }
            // 以系统时间+格式生成文件名 防止重名覆盖
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyyMMddHHmmss"); // 设置时间格式
            String str = formatter.format(new Date()); // 得到生成的系统时间
            String suffix = UriUtils.getFilePath(uri);
            suffix = FileNameUtils.getFileExtension(StringUtils.isEmpty(suffix) ? UriUtils.getFilePath(this, uri) : suffix);
            String fileName = "ydg_crop_" + str + '.' + (StringUtils.isEmpty(suffix) ? "jpg" : suffix);

            imagePath = ConfigManager.getInstance().getStoragePath()
                    + "/Camera/" + fileName;
            imageFile = new File(imagePath);
            outputUri = Uri.fromFile(imageFile);
            cropOutputUri = outputUri;
        } else {
            ToastUtils.showToast(getContext(),
                    getString(R.string.save_upload_head_icon_error_sd_card));
        }
        return cropOutputUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The image flow runs from 10002 or 10001 to a crop, and the crop result 10000
                // leads to the upload.
                case 10000:
                    uploadImage();
                    break;

                case 10001:
                    if (null == photoUri) {
                        ToastUtils.showToast(UserInfoActivity.this, getString(R.string.photo_no_sdcard_saving_tip));
                        return;
                    }
                    startCrop(photoUri);
                    break;

                case 10002:
                    startCrop(data.getData());
                    break;

                // Codes 10 and 11 return text under the content extra, and 12 returns a gender.
                // Each builds a request carrying only the changed field, and empty text sends
                // nothing.
                case 10:
                    String nickname = data.getStringExtra("content");
                    if(!StringUtils.isEmpty(nickname)){
                        ModifyReq req = new ModifyReq();
                        req.setNickname(nickname);
                        modifyUserInfo(req);
                    }
                    break;

                case 12:
                    // The current gender is the default, so a missing extra or an unchanged choice
                    // sends no request.
                    int selectGender = data.getIntExtra("gender", gender);
                    if(selectGender != gender) {
                        ModifyReq req = new ModifyReq();
                        req.setSex(selectGender);
                        modifyUserInfo(req);
                    }
                    break;

                case 11:
                    String signature = data.getStringExtra("content");
                    if(!StringUtils.isEmpty(signature)){
                        ModifyReq req = new ModifyReq();
                        req.setSignature(signature);
                        modifyUserInfo(req);
                    }
                    break;
            }
        }
    }

    private void uploadImage() {
        if (StringUtils.isEmpty(imagePath)) {
            ToastUtils.showToast(getContext(), R.string.no_find_pictrue);
        } else {
            String baseURL = ConfigManager.getInstance().getFileUrl();
            try {
                // Builds the upload URL from the file base URL, the file name and the app id. For
                // example, a base B and the file a.jpg give Bup?f=a.jpg&t= followed by the app id
                // and a literal 0 from the format string.
                String url = String.format("%sup?f=%s&t=%s0", baseURL, FileNameUtils.getFileName(imagePath), DeviceInfo.getAppId());
                SimpleUploadHelper.getInstance().addTask(url,
                        imagePath,
                        new UserIconUploadCallback(this));
            } catch (MalformedURLException e) {
                // A malformed URL queues no upload, and the failure is shown through a
                // ModifyFailureToast run on the UI thread.
                e.printStackTrace();
                runOnUiThread(new ModifyFailureToast(this));
            }
        }
    }

}
