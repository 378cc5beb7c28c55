/*
 * Entry screen that shows a four-page guide on first launch and otherwise goes straight to
 * MainActivity. The first-launch flag is read from ConfigPrefer. It is set to false only when
 * MSG_GOTO_MAIN is handled, which follows a tap on the last page's image or comes five seconds
 * after that page is selected. Pages are built once and cached in mViews.
 */
package com.pellatec.window;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.activity.BaseActivity;
import com.base.data.prefer.ConfigPrefer;
import com.pellatec.window.gameleft.R;

public class StartActivity extends BaseActivity {

	/**
	 * Preference key for the first-launch flag. A missing value counts as true, so the guide
	 * shows.
	 */
	String ISFIRST = "isFirst";
	static final int MSG_GOTO_MAIN = 0;
	int[] mImageIds = { R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4 };
	int[] mColorIds = { R.color.guide1, R.color.guide2, R.color.guide3, R.color.guide4 };
	/**
	 * Index i holds the cached page for guide image i and colour i, so mImageIds, mColorIds and
	 * mViews must keep the same length.
	 */
	View[] mViews = new View[mImageIds.length];

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_GOTO_MAIN:
				// Clears any delayed copy still queued, so a tap followed by the timer cannot open
				// MainActivity twice.
				mHandler.removeMessages(MSG_GOTO_MAIN);
				ConfigPrefer.getInstance().saveBoolean(ISFIRST, false);
				gotoMain();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		boolean isFirst = ConfigPrefer.getInstance().getBoolean(ISFIRST, true);
		if(isFirst){
			startGuide();
		}else{
			gotoMain();
		}
	}

	private void startGuide() {
		ViewPager pager = findViewById(R.id.pager);

		pager.setAdapter(new PagerAdapter() {

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				return mViews.length;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView(mViews[position]);
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				// Pages are inflated once and reused. destroyItem only detaches them, so a later
				// call re-adds the same cached view.
				if (mViews[position] == null) {
					View view = LayoutInflater.from(StartActivity.this).inflate(R.layout.pager_guide,
							null);
					ImageView image = view.findViewById(R.id.image);
					image.setImageResource(mImageIds[position]);

					// Only the last page's image is clickable, and a tap on it ends the guide at
					// once.
					if (position == mImageIds.length - 1) {
						image.setClickable(true);
						image.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								mHandler.sendEmptyMessage(MSG_GOTO_MAIN);
							}
						});
					} else {
						image.setClickable(false);
					}

					mViews[position] = view;
				}
				mViews[position].setBackgroundColor(getResources()
						.getColor(mColorIds[position]));
				container.addView(mViews[position]);
				return mViews[position];
			}
		});

		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Reaching the last page queues MSG_GOTO_MAIN after 5000 ms. Moving back to any
				// earlier page cancels it.
				if (position == mViews.length - 1) {
					mHandler.sendEmptyMessageDelayed(MSG_GOTO_MAIN, 5000);
				} else {
					mHandler.removeMessages(MSG_GOTO_MAIN);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// Drops a pending delayed message so it cannot start MainActivity after this activity is
		// gone.
		mHandler.removeMessages(MSG_GOTO_MAIN);
		super.onDestroy();
	}

	private void gotoMain(){
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

}
