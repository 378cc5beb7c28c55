/*
 * Resolves the app's launcher activity the way a home screen does, starts it, runs its posted
 * work, and prints the visible view tree. print walks the tree depth-first and skips views that
 * are not VISIBLE. A ViewPager prints its page position, a ListView prints each adapter row built
 * fresh, a TextView prints its text, and any other group recurses into its children.
 */
package com.pellatec.window;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: does what a phone's launcher does and prints the screen that comes up.
 * Run by name: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// resolveActivity finds the activity declaring the MAIN/LAUNCHER filter. Its class is then
		// set explicitly, so the intent names a concrete component, as a launcher's would.
		ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
		intent.setClassName(info.packageName, info.name);
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
				.setup().get();
		// Idling the main looper runs work the activity posted during setup before the tree is
		// printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			System.out.println("Guide page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
			System.out.println("List: " + count + " rows");
			for (int i = 0; i < count; i++) {
				System.out.println("Row " + (i + 1) + ":");
				// Rows come from getView with no recycled view, so rows outside the visible area
				// are printed as well.
				print(list.getAdapter().getView(i, null, list));
			}
		} else if (view instanceof TextView) {
			System.out.println("Text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
