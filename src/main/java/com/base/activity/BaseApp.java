package com.base.activity;

import android.app.Application;

public class BaseApp extends Application {

	/**
	 * 供没有自己 Context 的代码使用 (ConfigPrefer, AlarmReceiver)
	 */
	public static BaseApp APP;

	@Override
	public void onCreate() {
		super.onCreate();
		APP = this;
	}
}
