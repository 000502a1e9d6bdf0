/*
 * Maps a raw progress value, given the maximum, to the value shown.
 */
package com.obritor.update.ui;

public interface ProgressIncrementCalculator {
    
    int calculate(int max, int current);
}
