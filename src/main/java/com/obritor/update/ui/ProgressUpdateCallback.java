/*
 * Rewrites the dialog's number and percent text from the bar's current progress and max whenever
 * its Handler delivers a message.
 */
package com.obritor.update.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

class ProgressUpdateCallback implements Handler.Callback {

    final ProgressDialog2 dialog;

    ProgressUpdateCallback(ProgressDialog2 dialog) {
        this.dialog = dialog;
    }


    @Override
    public boolean handleMessage(Message msg) {
        int progress = dialog.progressBar.getProgress();
        int max = dialog.progressBar.getMax();
        if (dialog.formatter != null) {
            dialog.numberText.setText(dialog.formatter.format(max, progress));
        } else {
            // Without a formatter the text is the raw counts, for example "512/1024".
            String format = progress + "/" + max;
            dialog.numberText.setText(format);
        }
        if (dialog.percentFormat != null) {
            // Double division doesn't throw when max is zero. For example, 512/1024 gives 0.5,
            // which is shown in bold as 50%.
            double percent = (double) progress / (double) max;
            SpannableString tmp = new SpannableString(dialog.percentFormat.format(percent));
            tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.percentText.setText(tmp);
        } else {
            dialog.percentText.setText("");
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
