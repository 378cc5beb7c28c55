/*
 * Robolectric tests of AlarmService. A fake running-task list puts a chosen package in front, each
 * poll creates and starts a new service, and the test reads which activity that service started.
 * They cover sending a locked foreground app home with a toast, ignoring an unlocked one, and
 * reloading the saved list after a boot broadcast.
 */
package com.pellatec.window.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.base.data.prefer.ConfigPrefer;
import com.pellatec.window.MainActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {

	private Context mApp;

	@Before
	public void setUp() {
		mApp = RuntimeEnvironment.getApplication();
		AlarmService.lockedPackages = "";
	}

	private void bringToFront(String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// Only the top activity is filled in, with a class name built from the package name.
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		ActivityManager manager = (ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setTasks(Collections.singletonList(task));
	}

	private Intent poll() {
		// Flags 0 and start id 1 are passed. The next started activity is null when no locked app
		// is in front.
		Robolectric.buildService(AlarmService.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void lockedAppInFrontIsSentHome() {
		AlarmService.lockedPackages = "com.a com.b";
		bringToFront("com.b");

		Intent home = poll();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertEquals("该应用已被锁定", ShadowToast.getTextOfLatestToast());

		// com.c is not in the locked list, so the second poll starts nothing.
		bringToFront("com.c");
		assertNull(poll());
	}

	@Test
	public void afterBootPollingRestartsAndSavedAppsAreLocked() {
		mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		AlarmManager alarms = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
		// The boot broadcast is expected to leave polling scheduled every 1000 ms.
		assertEquals(1000, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());

		// lockedPackages is empty after setUp, so the service must read this saved JSON when it
		// next starts.
		ConfigPrefer.getInstance().saveString(MainActivity.LOCKED_PACKAGES, "[\"com.a\"]");
		bringToFront("com.a");
		assertTrue(poll().hasCategory(Intent.CATEGORY_HOME));
	}
}
