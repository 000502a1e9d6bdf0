/*
 * Writes info and error messages to the Android log under the "Updater" tag. It logs only when the
 * config's debug flag was true at construction.
 */
package com.obritor.update.ui2;

import android.util.Log;

import com.obritor.update.UpdateConfig;

public class UpdateLogger {

    private final boolean debug;

    public UpdateLogger(UpdateConfig config) {
        debug = config.getDebug();
    }

    public void info(String msg) {
        if (debug) {
            Log.i("Updater", msg);
        }
    }

    public void error(String msg) {
        if (debug) {
            Log.e("Updater", msg);
        }
    }

}
