/*
 * Started by the polling alarm. On each start it goes through the space-separated locked package
 * names, and for the first non-empty one for which DogeWindow.isInner returns true, it shows a
 * toast and launches the home screen. When the static list is empty, it is first refilled from the
 * JSON array saved in ConfigPrefer. The service stops itself after every start.
 */
package com.pellatec.window.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.base.data.prefer.ConfigPrefer;
import com.pellatec.window.DogeWindow;
import com.pellatec.window.MainActivity;
import com.pellatec.window.gameleft.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Started by the polling alarm: sends the user home when a locked app is in front.
 */
public class AlarmService extends Service {

	/**
	 * 锁定的包名, 以空格分隔
	 */
	public static String lockedPackages = "";

	public static void resetLockedPackages(ArrayList<String> packageNames) {
		// onStartCommand splits this string on single spaces and skips empty pieces, so a name
		// containing a space would be split apart.
		lockedPackages = TextUtils.join(" ", packageNames);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 重启后内存中没有包名, 从配置文件读取
		if (TextUtils.isEmpty(lockedPackages)) {
			loadLockedPackages();
		}
		for (String packageName : lockedPackages.split(" ")) {
			if (!TextUtils.isEmpty(packageName) && DogeWindow.isInner(this, packageName)) {
				Toast.makeText(this, R.string.app_already_loacked, Toast.LENGTH_SHORT).show();
				Intent home = new Intent(Intent.ACTION_MAIN);
				home.addCategory(Intent.CATEGORY_HOME);
				home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(home);
				break;
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	private void loadLockedPackages() {
		ArrayList<String> packageNames = new ArrayList<String>();
		try {
			// A malformed saved value is logged, and any names read before the error are still
			// kept.
			JSONArray jsonArray = new JSONArray(ConfigPrefer.getInstance().getString(MainActivity.LOCKED_PACKAGES, "[]"));
			for (int i = 0; i < jsonArray.length(); i++) {
				packageNames.add(jsonArray.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		resetLockedPackages(packageNames);
	}
}
