/*
 * Empties an app's cache folder on external storage depth-first, clearing each child's contents
 * before deleting the child, while keeping the cache folder itself.
 */
package com.base.manager;

import android.os.Environment;

import java.io.File;

public class AppManager {

	/**
	 * 清空该应用在外部存储上的缓存目录: Android/data/包名/cache
	 */
	public static void clearAppCache(String packageName) {
		deleteChildren(new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache"));
	}

	private static void deleteChildren(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteChildren(file);
				file.delete();
			}
		}
	}
}
