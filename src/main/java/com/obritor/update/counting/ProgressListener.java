/*
 * Callback receiving bytes read so far, the expected total, and whether reading has ended.
 */
package com.obritor.update.counting;

public interface ProgressListener {

    void onProgress(long current, long max, boolean completed);
}
