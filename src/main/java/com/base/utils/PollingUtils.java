/*
 * Starts and stops a repeating alarm that starts a service with a given action. Both methods build
 * an equal PendingIntent, with the same class, action and request code 0, so cancel matches the
 * alarm that setRepeating set.
 */
package com.base.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PollingUtils {

	/**
	 * 每隔 seconds 秒以 action 启动一次该服务
	 */
	public static void startPollingService(Context context, int seconds, Class<?> cls, String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// ELAPSED_REALTIME does not wake the device. The first run fires now, then again every
		// seconds * 1000 ms; for example, 120 gives 120000 ms.
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), seconds * 1000L,
				getPendingIntent(context, cls, action));
	}

	/**
	 * 取消 startPollingService 设下的闹钟
	 */
	public static void stopPollingService(Context context, Class<?> cls, String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		manager.cancel(getPendingIntent(context, cls, action));
	}

	private static PendingIntent getPendingIntent(Context context, Class<?> cls, String action) {
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
