/*
 * Lets the user pick installed apps from a checkable list and returns the chosen package names to
 * the caller. The caller passes preselected names as one space-separated string extra. A
 * background task loads every installed package and marks the matching ones as checked. On the UI
 * thread it then seeds mCheckedApps with those rows and attaches the adapter. After that, the
 * adapter reports each checkbox toggle through onCheckedChanged, keyed by list position, and the
 * OK button or Back collects the checked names into the result intent and finishes.
 */
package com.mellerix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;

import com.base.activity.swipeback.BaseSwipeBackActivity;
import com.base.utils.ApkUtils;
import com.mellerix.adapter.AppListAdapter;
import com.mellerix.bean.AppData;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends BaseSwipeBackActivity implements View.OnClickListener, AppListAdapter.AppListListener {

	private ListView mAppList;
	private AppListAdapter mAdapter;
	private View mProgressBar;
	/**
	 * Space-separated package names from the launching intent; when null or empty, no row starts
	 * checked.
	 */
	private String mSelectedPackages;
	// 用于存放选中状态的项目数据
	private SparseArray<AppData> mCheckedApps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_list);

		mSelectedPackages = getIntent().getStringExtra("packageNames");

		initViews();

		// Started after initViews because onPreExecute shows mProgressBar and onPostExecute writes
		// mCheckedApps and mAppList.
		new AppLoaderTask().execute();
	}

	private void initViews() {
		// onPostExecute fills it with the preselected rows, on the UI thread that reads it.
		mCheckedApps = new SparseArray<AppData>();
		mAppList = findViewById(R.id.list);
		findViewById(R.id.bt_ok).setOnClickListener(this);
		mProgressBar = findViewById(R.id.progressbar);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_ok:
			buildResult();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		buildResult();
		super.onBackPressed();
	}

	@Override
	public void onCheckedChanged(int position, boolean isChecked) {
		if (isChecked) {
			// Keyed by list position, so toggling a row again replaces or removes its single entry
			// instead of adding a duplicate; the adapter has already flipped the item's isChecked
			// before calling here.
			mCheckedApps.put(position, mAdapter.getItem(position));
		} else {
			mCheckedApps.delete(position);
		}
	}

	/**
	 * Iterates in ascending key order, so package names come back in list order; with nothing
	 * checked an empty list is still returned. Before the list has loaded no list is returned, so
	 * the caller keeps its saved selection.
	 */
	private void buildResult() {
		Intent data = new Intent();
		ArrayList<String> packageNames = new ArrayList<String>();

		// With rows 5 and then 2 checked, keyAt yields 2 and then 5, so the list is the package at
		// row 2 followed by the one at row 5.
		for (int i = 0; i < mCheckedApps.size(); i++) {
			int key = mCheckedApps.keyAt(i);
			AppData appData = mCheckedApps.get(key);
			packageNames.add(appData.packageName);
		}
		if (mAdapter != null) {
			data.putStringArrayListExtra("packageNames", packageNames);
		}
		setResult(Activity.RESULT_CANCELED, data);
		finish();
	}

	private class AppLoaderTask extends AsyncTask<Void, Void, List<AppData>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected List<AppData> doInBackground(Void... params) {
			// Runs off the UI thread because it also loads each package's icon and label through
			// the PackageManager.
			ArrayList<PackageInfo> infos = ApkUtils.getAllIntalledApks(AppListActivity.this);
			String[] strings = new String[0];
			if (!TextUtils.isEmpty(mSelectedPackages)) {
				// "a.b c.d" yields ["a.b", "c.d"]; a double space yields an empty token, which
				// matches no package name.
				strings = mSelectedPackages.split(" ");
			}
			List<AppData> list = new ArrayList<AppData>();
			for (int i = 0; i < infos.size(); i++) {
				PackageInfo packageInfo = infos.get(i);
				AppData data = new AppData();
				ApplicationInfo info = packageInfo.applicationInfo;
				data.icon = info.loadIcon(getPackageManager());
				data.appName = info.loadLabel(getPackageManager()).toString();
				data.versionName = packageInfo.versionName;
				data.packageName = packageInfo.packageName;
				data.isChecked = false;
				list.add(data);
				// Every package is compared against every preselected name; a name listed twice
				// just sets isChecked to true again.
				for (int j = 0; j < strings.length; j++) {
					// 预先选中传入的包名
					if (strings[j].equals(data.packageName)) {
						data.isChecked = true;
					}
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<AppData> result) {
			super.onPostExecute(result);
			mProgressBar.setVisibility(View.GONE);
			// Index i here equals the adapter position, so these keys match the positions that
			// onCheckedChanged receives later.
			for (int i = 0; i < result.size(); i++) {
				if (result.get(i).isChecked) {
					mCheckedApps.put(i, result.get(i));
				}
			}
			// mAdapter becomes non-null only here, which is what buildResult checks to tell a
			// finished load from an unfinished one.
			mAdapter = new AppListAdapter(AppListActivity.this, result, AppListActivity.this);
			mAppList.setAdapter(mAdapter);
		}
	}

}
