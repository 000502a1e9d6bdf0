/*
 * Tells whether a file named jarFileName exists inside the folder path.
 */
package com.milavia.py.interfaces.update;

import java.io.File;

class JarUtils {

	static boolean isJarExitsInSDCardorFileDir(String jarFileName, String path) {
		return new File(path, jarFileName).exists();
	}
}
