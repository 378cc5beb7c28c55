/*
 * Singleton over the SharedPreferences file named config. That file is opened from the static
 * BaseApp.APP on every call, so BaseApp.onCreate must have run before any use. Saves use commit,
 * which writes synchronously on the calling thread.
 */
package com.base.data.prefer;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.activity.BaseApp;

/**
 * 应用的配置, 存在 BaseApp.APP 的一个 SharedPreferences 文件中
 */
public class ConfigPrefer {

	private static final String NAME = "config";
	private static final ConfigPrefer INSTANCE = new ConfigPrefer();

	public static ConfigPrefer getInstance() {
		return INSTANCE;
	}

	private SharedPreferences getPrefer() {
		return BaseApp.APP.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return getPrefer().getString(key, defValue);
	}

	public void saveString(String key, String value) {
		getPrefer().edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return getPrefer().getBoolean(key, defValue);
	}

	public void saveBoolean(String key, boolean value) {
		getPrefer().edit().putBoolean(key, value).commit();
	}
}
