/*
 * Copies a file out of the APK's assets. It either copies into a given folder, skipping a copy
 * that already exists, or always copies into the app's files folder. Both paths stream the file
 * through copy in 8 KB chunks.
 */
package com.milavia.py.interfaces.update;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 assets 里的文件复制出来
 */
class AssetsUtils {

	/**
	 * Copies to outPath/assetName; an existing copy stays unless overwrite is set.
	 */
	static void copyAssetsToSD(Context context, String assetName, String outPath, boolean overwrite) {
		File out = new File(outPath, assetName);
		if (!out.exists() || overwrite) {
			copy(context, assetName, out);
		}
	}

	/**
	 * Copies to the app's files folder.
	 */
	static void copyAssetsToPhone(Context context, String assetName) {
		copy(context, assetName, new File(context.getFilesDir(), assetName));
	}

	private static void copy(Context context, String assetName, File out) {
		// Parent folders are created first. For example, an asset named a/b.jar copied to the
		// files folder creates files/a.
		out.getParentFile().mkdirs();
		try {
			InputStream in = context.getAssets().open(assetName);
			OutputStream os = null;
			try {
				os = new FileOutputStream(out);
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					os.write(buffer, 0, read);
				}
			} finally {
				in.close();
				if (os != null) {
					os.close();
				}
			}
		} catch (Exception e) {
			// Any failure to open, read or write is printed and swallowed, and the method returns
			// normally either way.
			e.printStackTrace();
		}
	}
}
