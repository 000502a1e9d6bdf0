/*
 * Turns the server's JSON text into an UpdateQueryResponse. The result and msg fields are
 * required. The info object is optional, and when it is present it fills an UpdateInfo that is
 * attached to the response. A missing or mistyped required field makes the parse return null.
 */
package com.obritor.update.ui2;

import com.obritor.update.ResponseParser;
import com.obritor.update.model.UpdateInfo;
import com.obritor.update.model.UpdateQueryResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateJsonParser implements ResponseParser {

    /**
     * 结果数据格式 {"result":0,"msg":"...","info":{...}}
     * info 数据格式 {"version":"1","updateUrl":"https://update.example","updateTitle":"1.1.1","updateContent":"are you ok","force":"1"}
     * version   int
     * updateUrl    下载连接
     * updateTitle  标题
     * updateContent    内容
     * force    String
     *
     * @param response 服务器返回的 JSON
     * @return 解析结果，JSON 无效时为 null
     */
    @Override
    public UpdateQueryResponse parseResponse(String response) {
        UpdateQueryResponse updateInfoResponse = new UpdateQueryResponse();
        try {
            JSONObject data = new JSONObject(response);
            long result = data.getLong("result");
            String msg = data.getString("msg");
            updateInfoResponse.setResultCode(result);
            updateInfoResponse.setMessage(msg);
            // A missing or non-object info is swallowed here, so info stays null and a response
            // without update data still parses.
            JSONObject info = null;
            try {
                info = data.getJSONObject("info");
            } catch (Exception e) {

            }
            if (info != null) {
                UpdateInfo updateInfo = new UpdateInfo();
                // Every info field is required, and getInt also accepts a numeric string such as
                // "1". If any key is missing, the exception reaches the outer catch and the whole
                // response is discarded.
                int version = info.getInt("version");
                String updateUrl = info.getString("updateUrl");
                String updateTitle = info.getString("updateTitle");
                String updateContent = info.getString("updateContent");
                String force = info.getString("force");
                updateInfo.setVersion(version);
                updateInfo.setUpdateUrl(updateUrl);
                updateInfo.setUpdateTitle(updateTitle);
                updateInfo.setUpdateContent(updateContent);
                updateInfo.setForce(force);
                updateInfoResponse.setInfo(updateInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Null tells the caller the JSON was invalid, even though result and msg may already
            // have been set.
            updateInfoResponse = null;
        }
        return updateInfoResponse;
    }
}
