/*
 * Reads and writes a LocalStroeUpdateInfo as UTF-8 JSON with Gson. A read gives null for a missing
 * or unreadable file. A write creates the folder and replaces the whole file.
 */
package com.milavia.py.interfaces.update;

import com.google.gson.Gson;
import com.milavia.py.interfaces.update.protocol.LocalStroeUpdateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * 已下载更新的信息, 以 JSON 存在文件里
 */
class VersionUtil {

	/**
	 * Null when nothing has been stored yet or the file can't be read.
	 */
	static LocalStroeUpdateInfo getStroeUpdateInfo(String path, String fileName) {
		File file = new File(path, fileName);
		if (!file.exists()) {
			return null;
		}
		try {
			Reader reader = new InputStreamReader(new FileInputStream(file), "utf-8");
			try {
				return new Gson().fromJson(reader, LocalStroeUpdateInfo.class);
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Arguments come as fileName then path, the reverse of getStroeUpdateInfo, so swapping them
	 * writes to a different place.
	 */
	static void stroeUpdateInfo(String fileName, String path, LocalStroeUpdateInfo info) {
		File dir = new File(path);
		dir.mkdirs();
		try {
			Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), "utf-8");
			try {
				// Write errors are printed only, and the caller is not told.
				writer.write(new Gson().toJson(info));
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
