/*
 * Robolectric tests of the main screen's locked-app flow. They cover listing saved packages, the
 * picker round trip and the JSON it saves, the polling alarm for AlarmService, clearing one app's
 * cache by tapping its row, and closing the picker with a left-edge swipe. Helpers idle the main
 * looper after starting activities, so background list loads deliver their results before any
 * assertion.
 */
package com.pellatec.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.data.prefer.ConfigPrefer;
import com.mellerix.AppListActivity;
import com.mellerix.bean.AppData;
import com.pellatec.window.gameleft.R;
import com.pellatec.window.service.AlarmService;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Context mApp;

	@Before
	public void setUp() {
		mApp = RuntimeEnvironment.getApplication();
		// The list loaders run inline, their results arrive when the main looper idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// lockedPackages is static and survives between tests in one JVM, so it is cleared before
		// each test.
		AlarmService.lockedPackages = "";
		install("com.a");
		install("com.b");
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = "2.1";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(mApp.getPackageManager()).installPackage(info);
	}

	private MainActivity startMain(String lockedJson) {
		// A null argument skips saving, so the activity starts with whatever the preferences
		// already hold.
		if (lockedJson != null) {
			ConfigPrefer.getInstance().saveString(MainActivity.LOCKED_PACKAGES, lockedJson);
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE));
	}

	private static ListAdapter adapter(Activity activity) {
		return ((ListView) activity.findViewById(R.id.list)).getAdapter();
	}

	private static View row(Activity activity, String packageName) {
		ListView list = activity.findViewById(R.id.list);
		// Rows are found by AppData.packageName, so the tests do not depend on row order. Each row
		// is built fresh with getView, and null means the package is not listed.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((AppData) list.getAdapter().getItem(i)).packageName.equals(packageName)) {
				return list.getAdapter().getView(i, null, list);
			}
		}
		return null;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Presses the select button and starts the picker that it asks for. */
	private AppListActivity openPicker(MainActivity main) {
		main.findViewById(R.id.bt_select).performClick();
		// The click must have called startActivityForResult; its intent, with any extras, is
		// reused to start the picker.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		AppListActivity picker = Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	private static void returnResult(MainActivity main, AppListActivity picker) {
		// receiveResult looks up the pending request by this intent, then delivers the picker's
		// stored result code and data to main.
		Intent request = new Intent(main, AppListActivity.class);
		shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void savedLockedAppsThatAreInstalledAreListedAndPolled() {
		// com.gone is saved but not installed. The list shows only the two installed apps, while
		// lockedPackages keeps all three names in their saved order.
		MainActivity main = startMain("[\"com.a\",\"com.gone\",\"com.b\"]");

		assertEquals(2, adapter(main).getCount());
		View row = row(main, "com.b");
		assertEquals("版本: 2.1", text(row, R.id.text_center));
		assertEquals("com.b", text(row, R.id.text_bottom));
		assertEquals(View.VISIBLE, row.findViewById(R.id.image_sign).getVisibility());
		assertEquals("com.a com.gone com.b", AlarmService.lockedPackages);

		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		// The expected polling interval is two minutes: 120 seconds times 1000 ms.
		assertEquals(120 * 1000, alarm.getIntervalMs());
		// getSavedIntent exposes the intent inside the alarm's PendingIntent, which must target
		// AlarmService.
		Intent polled = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmService.class.getName(), polled.getComponent().getClassName());
	}

	@Test
	public void nothingSavedStopsPolling() {
		startMain(null);
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void pickedAppsAreSavedListedAndPolledInListOrder() {
		MainActivity main = startMain("[\"com.b\"]");
		AppListActivity picker = openPicker(main);

		assertTrue(((CheckBox) row(picker, "com.b").findViewById(R.id.check_box)).isChecked());
		assertFalse(((CheckBox) row(picker, "com.a").findViewById(R.id.check_box)).isChecked());
		// com.b starts checked from the saved list; checking com.a as well gives two selected
		// apps.
		row(picker, "com.a").findViewById(R.id.check_box).performClick();
		picker.findViewById(R.id.bt_ok).performClick();
		assertTrue(picker.isFinishing());
		returnResult(main, picker);

		// The saved JSON lists com.a before com.b even though only com.b was saved earlier,
		// because the result follows the picker's list order.
		assertEquals("[\"com.a\",\"com.b\"]", ConfigPrefer.getInstance().getString(MainActivity.LOCKED_PACKAGES, ""));
		assertEquals("com.a com.b", AlarmService.lockedPackages);
		assertEquals(2, adapter(main).getCount());
		assertEquals(120 * 1000, alarms().getNextScheduledAlarm().getIntervalMs());
	}

	@Test
	public void uncheckingAllSavesAnEmptyListAndStopsPolling() {
		MainActivity main = startMain("[\"com.b\"]");
		AppListActivity picker = openPicker(main);

		row(picker, "com.b").findViewById(R.id.check_box).performClick();
		picker.findViewById(R.id.bt_ok).performClick();
		returnResult(main, picker);

		// Unchecking the only app saves an empty JSON array instead of removing the key, and
		// polling stops.
		assertEquals("[]", ConfigPrefer.getInstance().getString(MainActivity.LOCKED_PACKAGES, ""));
		assertEquals(0, adapter(main).getCount());
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void backBeforeThePickerHasLoadedKeepsTheLockedApps() {
		MainActivity main = startMain("[\"com.b\"]");
		// From here on, loader tasks never run, so the picker closes before it has any rows; the
		// saved selection must survive this empty result.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		AppListActivity picker = openPicker(main);

		picker.onBackPressed();
		returnResult(main, picker);
		assertEquals("[\"com.b\"]", ConfigPrefer.getInstance().getString(MainActivity.LOCKED_PACKAGES, ""));
		assertEquals("com.b", AlarmService.lockedPackages);
	}

	@Test
	public void tappingARowClearsOnlyThatAppsCache() throws IOException {
		File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
		File cacheA = new File(data, "com.a/cache");
		// com.a's cache gets a nested folder holding a file plus a top-level file, and com.b's
		// cache gets one file. This checks that deletion is recursive and that other apps are left
		// alone.
		new File(cacheA, "sub").mkdirs();
		new File(cacheA, "sub/x").createNewFile();
		new File(cacheA, "y").createNewFile();
		File otherB = new File(data, "com.b/cache/z");
		otherB.getParentFile().mkdirs();
		otherB.createNewFile();

		MainActivity main = startMain("[\"com.a\",\"com.b\"]");
		ListView list = main.findViewById(R.id.list);
		// An item click is fired at position 0 with com.a's row view. The cache folder must then
		// remain but be empty, while com.b's file still exists.
		list.performItemClick(row(main, "com.a"), 0, 0);

		assertTrue(cacheA.isDirectory());
		assertEquals(0, cacheA.list().length);
		assertTrue(otherB.exists());
	}

	private static void swipe(Activity activity, float fromX) {
		// Each swipe travels half the screen width, more than the one third that
		// BaseSwipeBackActivity requires.
		float toX = fromX + activity.getResources().getDisplayMetrics().widthPixels / 2;
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, toX, 200, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void swipeFromLeftEdgeClosesThePickerWithItsSelection() {
		MainActivity main = startMain("[\"com.b\"]");
		AppListActivity picker = openPicker(main);

		// A swipe that starts a quarter of the width in is expected not to count as an edge swipe,
		// so the picker stays open.
		swipe(picker, picker.getResources().getDisplayMetrics().widthPixels / 4);
		assertFalse(picker.isFinishing());

		row(picker, "com.a").findViewById(R.id.check_box).performClick();
		// Starting at x = 2 pixels falls inside the left edge, so this swipe closes the picker and
		// returns both checked apps.
		swipe(picker, 2);
		assertTrue(picker.isFinishing());
		returnResult(main, picker);
		assertEquals("[\"com.a\",\"com.b\"]", ConfigPrefer.getInstance().getString(MainActivity.LOCKED_PACKAGES, ""));
	}
}
