package com.base.activity.swipeback;

import android.view.MotionEvent;

import com.base.activity.BaseActivity;

/**
 * A swipe that starts at the left edge and moves right closes the screen as Back does.
 */
public class BaseSwipeBackActivity extends BaseActivity {

	/** 左边缘的宽度 (dp) */
	private static final int EDGE_SIZE = 20;
	private float mDownX = -1;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX() <= EDGE_SIZE * getResources().getDisplayMetrics().density ? ev.getX() : -1;
			break;
		case MotionEvent.ACTION_UP:
			// 滑过屏幕宽度的三分之一才算返回
			if (mDownX >= 0 && ev.getX() - mDownX > getResources().getDisplayMetrics().widthPixels / 3) {
				mDownX = -1;
				onBackPressed();
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
