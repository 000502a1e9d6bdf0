/*
 * Exposes the app's string IDs for the update check and download errors, and for the progress
 * dialog's title and message.
 */
package com.obritor.update;

import com.fenberix.yykb.R;

public final class StringRes2 {
    public static final int err_check = R.string.err_check;
    public static final int err_download = R.string.err_download;
    public static final int progress_dialog_message = R.string.progress_dialog_message;
    public static final int progress_dialog_title = R.string.progress_dialog_title;
}
