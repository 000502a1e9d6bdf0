/*
 * Chooses a sampling factor from a side length: 1 up to 1000, 5 for 1001 to 3000, and 10 above
 * 3000.
 */
package com.fenberix.yykb.utils;

public class SampleSizeCalculator {

    public static int getSampleSize(int minSide) {
        int inSampleSize = 1;
        if (minSide > 1000) {
            inSampleSize = 5;
        }
        if (minSide > 3000) {
            inSampleSize = 10;
        }
        return inSampleSize;
    }
}
