/*
 * Robolectric tests of the start screen's four-page guide on first launch. Resting on the last
 * page for five seconds, or tapping that page's image, opens MainActivity, finishes the guide and
 * saves isFirst as false. After that, a new launch goes straight to MainActivity. Leaving the last
 * page before the delay ends cancels the pending move.
 */
package com.pellatec.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.base.data.prefer.ConfigPrefer;
import com.pellatec.window.gameleft.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void firstLaunchGuidesToMainAfterFiveSecondsOnLastPageThenIsSkipped() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		ViewPager pager = start.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());

		pager.setCurrentItem(3, false);
		// Waiting 4900 ms and then another 200 ms straddles the five-second delay: nothing starts
		// before it, and MainActivity starts after it.
		idleFor(4900);
		assertNull(nextStarted());
		idleFor(200);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(start.isFinishing());
		assertFalse(ConfigPrefer.getInstance().getBoolean("isFirst", true));

		// With isFirst now false, merely setting up a second StartActivity starts MainActivity,
		// with no looper idling needed.
		Robolectric.buildActivity(StartActivity.class).setup();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void leavingLastPageCancelsTheMoveAndTappingItsImageOpensMainAtOnce() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		ViewPager pager = start.findViewById(R.id.pager);

		pager.setCurrentItem(3, false);
		idleFor(2000);
		// Moving back to page 3 after two seconds and then waiting ten more shows the scheduled
		// move was dropped, and isFirst is still unset, so its default true is read.
		pager.setCurrentItem(2, false);
		idleFor(10000);
		assertNull(nextStarted());
		assertTrue(ConfigPrefer.getInstance().getBoolean("isFirst", true));

		pager.setCurrentItem(3, false);
		// mViews holds the page views; the image on the fourth page is clicked while that page is
		// current.
		start.mViews[3].findViewById(R.id.image).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(ConfigPrefer.getInstance().getBoolean("isFirst", true));
	}
}
