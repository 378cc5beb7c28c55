/*
 * Binds each AppData to a list_item_appinfo row showing name, version and package name, plus a
 * checkbox and an icon. A checkbox click flips the item's isChecked in the shared data list and
 * then reports the position and new state to the AppListListener, so the listener sees the
 * already-updated item. An icon click passes that row's package name to AppManager.clearAppCache.
 */
package com.mellerix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.base.adapter.SimpleBaseAdapter;
import com.base.adapter.ViewHolder;
import com.base.manager.AppManager;
import com.mellerix.R;
import com.mellerix.bean.AppData;

import java.util.List;

public class AppListAdapter extends SimpleBaseAdapter<AppData> {

	private AppListListener mAppListListener;

	public AppListAdapter(Context context, List<AppData> datas, AppListListener listener) {
		super(context, datas);
		mAppListListener = listener;
	}

	@Override
	public int getItemResource(int type) {
		return R.layout.list_item_appinfo;
	}

	@Override
	public View getItemView(final int position, final View convertView, ViewHolder holder, int type) {
		AppData data = datas.get(position);
		holder.setText(R.id.text_top, data.appName);
		holder.setText(R.id.text_center, "版本: " + data.versionName);
		holder.setText(R.id.text_bottom, data.packageName);
		CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
		checkBox.setVisibility(View.VISIBLE);
		// Set from the model on every bind, so a recycled row shows this item's state rather than
		// the previous item's.
		checkBox.setChecked(data.isChecked);
		// The tag is reset on every bind, so the click handler reads the position this view
		// currently shows.
		checkBox.setTag(position);
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int tag = (Integer) v.getTag();
				// The model is toggled before notifying, keeping isChecked in step with the
				// checkbox, which the click itself has already toggled.
				datas.get(tag).isChecked = !datas.get(tag).isChecked;
				mAppListListener.onCheckedChanged(tag, datas.get(tag).isChecked);
			}
		});
		ImageView icon = (ImageView) holder.getView(R.id.icon);
		icon.setImageDrawable(data.icon);
		icon.setTag(position);
		// 点击图标清除该应用的缓存
		icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int tag = (Integer) v.getTag();
				AppManager.clearAppCache(datas.get(tag).packageName);
			}
		});

		return convertView;
	}

	public interface AppListListener {
		public void onCheckedChanged(int position, boolean isChecked);
	}

}
