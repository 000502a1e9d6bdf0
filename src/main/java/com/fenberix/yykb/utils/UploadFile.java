/*
 * Gson target whose fileId is filled from the JSON "file_id" field.
 */
package com.fenberix.yykb.utils;

import com.google.gson.annotations.SerializedName;

public final class UploadFile {

    @SuppressWarnings("unused")
    @SerializedName("file_id")
    private String fileId;

    public String getFileId() {
        return fileId;
    }
}
