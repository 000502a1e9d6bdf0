/*
 * Formats both values with SizeFormatter.formatMegabytes and joins them as the downloaded amount,
 * "MB/", the total and "MB". A shared instance is exposed as DEFAULT.
 */
package com.obritor.update.ui;

import com.obritor.update.ui2.SizeFormatter;

public class MegabyteFormatter implements ProgressFormatter {

    public static final ProgressFormatter DEFAULT = new MegabyteFormatter();

    @Override
    public String format(int max, int progress) {
        String total = SizeFormatter.formatMegabytes(max);
        String downloaded = SizeFormatter.formatMegabytes(progress);
        return downloaded + "MB/" + total + "MB";
    }

}
