/*
 * Shows the apps whose package names are locked and lets the user change that set. On start it
 * reads the names from a JSON array string in ConfigPrefer, pushes them to AlarmService, and
 * starts or stops the alarm. Apps picked in AppListActivity come back through onActivityResult
 * into save. Save then updates the service set, the shown names, the stored string and the alarm,
 * in that order. Both paths hold AlarmService.lockedPackages as the lock while they run, and list
 * rows are filled by AppLoaderTask.
 */
package com.pellatec.window;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.base.activity.BaseActivity;
import com.base.data.prefer.ConfigPrefer;
import com.base.manager.AppManager;
import com.mellerix.AppListActivity;
import com.mellerix.bean.AppData;
import com.pellatec.window.adapter.AppListAdapter;
import com.pellatec.window.gameleft.R;
import com.pellatec.window.receiver.AlarmReceiver;
import com.pellatec.window.service.AlarmService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Preference key. Its value is a JSON array of package-name strings such as ["com.a","com.b"],
	 * or empty when nothing is locked.
	 */
	public static final String LOCKED_PACKAGES = "LOCKED_PACKAGES";
	private static final int REQUEST_SELECT_APP = 0;
	private ListView mListView;
	/**
	 * Names currently shown. AppLoaderTask copies this list before loading, so later edits do not
	 * change a load that has already started.
	 */
	private ArrayList<String> mPackageNames;
	private View mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.bt_select).setOnClickListener(this);
		mProgressBar = findViewById(R.id.progressbar);
		mListView = findViewById(R.id.list);

		mPackageNames = new ArrayList<String>();
		String lockedPackages = ConfigPrefer.getInstance().getString(
				LOCKED_PACKAGES, "");
		// A missing or empty stored string means nothing is locked, so any running alarm is
		// stopped and the list is left without an adapter.
		if (TextUtils.isEmpty(lockedPackages)) {
			stopAlarm();
		} else {
			synchronized (AlarmService.lockedPackages) {
				try {
					// If parsing throws, the exception is only logged, and any names added before
					// it stay in mPackageNames.
					JSONArray jsonArray = new JSONArray(lockedPackages);
					for (int i = 0; i < jsonArray.length(); i++) {
						mPackageNames.add(jsonArray.getString(i));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (mPackageNames.size() > 0) {
					resetListAdapter();
					AlarmService.resetLockedPackages(mPackageNames);
					startAlarm();
				} else {
					// A stored array that yields no names is reset to the empty string, so the
					// next start takes the plain stop path above.
					ConfigPrefer.getInstance().saveString(LOCKED_PACKAGES, "");
					stopAlarm();
				}
			}
		}

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a row passes that row's package name to AppManager.clearAppCache.
				AppData appData = (AppData) parent.getAdapter().getItem(position);
				AppManager.clearAppCache(appData.packageName);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_select:
			Intent intent = new Intent(this, AppListActivity.class);
			// Passes the service's current set so the picker can start from it. The result comes
			// back under the same "packageNames" extra.
			intent.putExtra("packageNames", AlarmService.lockedPackages);
			startActivityForResult(intent, REQUEST_SELECT_APP);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_SELECT_APP:
			// The selection is saved only when the result code is RESULT_CANCELED and the returned
			// data carries the extra. Other result codes leave everything unchanged.
			if (resultCode == RESULT_CANCELED) {
				if (data != null && data.hasExtra("packageNames")) {
					save(data.getStringArrayListExtra("packageNames"));
				}
			}
			break;

		default:
			break;
		}
	}

	private void stopAlarm() {
		AlarmReceiver.stopAlarmService();
	}

	private void startAlarm() {
		// Above API 21 (LOLLIPOP) the long variant of the alarm is started; on 21 and below, the
		// plain one is started.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			AlarmReceiver.startAlarmServiceLong();
		}else{
			AlarmReceiver.startAlarmService();
		}
	}

	/**
	 * A null list is ignored. An empty list is still stored as "[]", clears the service set, and
	 * stops the alarm.
	 */
	private void save(ArrayList<String> packageNames) {
		if (packageNames != null) {
			synchronized (AlarmService.lockedPackages) {

				// 更新锁定集合
				AlarmService.resetLockedPackages(packageNames);

				// 更新列表列表界面
				mPackageNames.clear();
				mPackageNames.addAll(packageNames);
				resetListAdapter();

				// 存入配置文件
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < packageNames.size(); i++) {
					jsonArray.put(packageNames.get(i));
				}
				ConfigPrefer.getInstance()
						.saveString(LOCKED_PACKAGES, jsonArray.toString());

				if (packageNames.size() == 0) {
					stopAlarm();
				} else {
					startAlarm();
				}

			}
		}
	}

	/**
	 * Each call starts a new task that loads app details off the main thread, from a copy of the
	 * names taken on the main thread.
	 */
	private void resetListAdapter() {
		new AppLoaderTask().execute();
	}

	private class AppLoaderTask extends AsyncTask<Void, Void, List<AppData>> {

		private List<String> mNames;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Copied on the main thread so doInBackground iterates a stable list even if
			// mPackageNames changes meanwhile.
			mNames = new ArrayList<String>(mPackageNames);
			mProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected List<AppData> doInBackground(Void... params) {
			if (mPackageNames == null) {
				return null;
			}
			PackageManager packageManager = getPackageManager();
			List<AppData> data = new ArrayList<AppData>();
			for (int i = 0; i < mNames.size(); i++) {
				// A package that is no longer installed throws NameNotFoundException and is
				// skipped, so the result can be shorter than mNames.
				try {
					PackageInfo packageInfo = packageManager
							.getPackageInfo(mNames.get(i), 0);
					AppData appData = new AppData();
					ApplicationInfo applicationInfo = packageInfo.applicationInfo;
					appData.icon = applicationInfo
							.loadIcon(getPackageManager());
					appData.appName = applicationInfo.loadLabel(
							getPackageManager()).toString();
					appData.versionName = packageInfo.versionName;
					appData.packageName = packageInfo.packageName;
					appData.isChecked = false;
					data.add(appData);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
			return data;
		}

		@Override
		protected void onPostExecute(List<AppData> result) {
			super.onPostExecute(result);
			// Each finished task replaces the adapter. If several tasks overlap, the one that
			// finishes last decides what the list shows.
			mProgressBar.setVisibility(View.GONE);
			mListView.setAdapter(new AppListAdapter(MainActivity.this, result));
		}
	}

}
