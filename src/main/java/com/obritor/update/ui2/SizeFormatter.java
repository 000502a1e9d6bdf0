/*
 * Formats a byte count as megabytes with two decimal places.
 */
package com.obritor.update.ui2;

import java.text.DecimalFormat;

public final class SizeFormatter {

    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public static String formatMegabytes(int bytes) {
        // For example, 1572864 bytes divided by 1048576 gives 1.5, which is printed as "1.50".
        return decimalFormat.format((float) bytes / (1024 * 1024));
    }
}
