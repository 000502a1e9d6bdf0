package com.milavia.py.interfaces.util;

import java.io.File;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 读取 jar/apk 的签名证书
 */
public class SignatureUtils {

	/**
	 * The hex of each certificate that signs the file's first signed entry; empty when the file is
	 * missing, unsigned or unreadable.
	 */
	public static List<String> getSignaturesFromApkByJava(File file) {
		List<String> signatures = new ArrayList<String>();
		JarFile jar = null;
		try {
			jar = new JarFile(file);
			Enumeration<JarEntry> entries = jar.entries();
			while (entries.hasMoreElements() && signatures.isEmpty()) {
				JarEntry entry = entries.nextElement();
				if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
					continue;
				}
				// An entry's certificates are known only once it has been read to its end.
				InputStream in = jar.getInputStream(entry);
				byte[] buffer = new byte[8192];
				while (in.read(buffer) != -1) {
				}
				in.close();
				Certificate[] certificates = entry.getCertificates();
				if (certificates == null) {
					break;
				}
				for (Certificate certificate : certificates) {
					StringBuilder hex = new StringBuilder();
					for (byte b : certificate.getEncoded()) {
						hex.append(String.format("%02x", b));
					}
					signatures.add(hex.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (jar != null) {
				try {
					jar.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return signatures;
	}
}
