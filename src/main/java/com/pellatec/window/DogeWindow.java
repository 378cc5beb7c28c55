/*
 * Reports whether the package of the top activity in the first running task begins with a given
 * prefix. It reads this from ActivityManager's running-task list.
 */
package com.pellatec.window;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 主要用于判断应用是否在前台
 *
 */
public class DogeWindow {

    public static  boolean isInner(Context context,String packageNameBase){
    	boolean isInner = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(Integer.MAX_VALUE);
		if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
			String topPackageName = runningTaskInfos.get(0).topActivity
					.getPackageName();
			// This is a prefix match, so a base of "com.a" also matches "com.ab". If the task list
			// is null or empty, the result stays false.
			isInner = topPackageName.startsWith(packageNameBase);
		}
		return isInner;
    }
  

}
