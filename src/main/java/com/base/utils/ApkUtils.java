/*
 * Returns every installed package from the PackageManager, queried with flags 0 and copied into a
 * new ArrayList.
 */
package com.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;

public class ApkUtils {

	/**
	 * 所有已安装应用的 PackageInfo
	 */
	public static ArrayList<PackageInfo> getAllIntalledApks(Context context) {
		return new ArrayList<PackageInfo>(context.getPackageManager().getInstalledPackages(0));
	}
}
