package com.base.manager;

import android.os.Environment;

import java.io.File;

public class AppManager {

	/**
	 * 清空该应用在外部存储上的缓存目录: Android/data/包名/cache
	 */
	public static void clearAppCache(String packageName) {
		File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
		File[] files = cache.listFiles();
		if (files != null) {
			for (File file : files) {
				delete(file);
			}
		}
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				delete(child);
			}
		}
		file.delete();
	}
}
