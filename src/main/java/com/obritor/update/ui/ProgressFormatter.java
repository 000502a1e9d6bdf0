/*
 * Turns a progress value and its maximum into display text.
 */
package com.obritor.update.ui;

public interface ProgressFormatter {

    String format(int max, int progress);
    
}
