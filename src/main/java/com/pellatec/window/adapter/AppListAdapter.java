/*
 * Adapter that shows one AppData per row using list_item_appinfo, filling label, version, package
 * name and icon. Row views and holders come from SimpleBaseAdapter.
 */
package com.pellatec.window.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.adapter.SimpleBaseAdapter;
import com.base.adapter.ViewHolder;
import com.mellerix.bean.AppData;
import com.pellatec.window.gameleft.R;

import java.util.List;

public class AppListAdapter extends SimpleBaseAdapter<AppData> {

    public AppListAdapter(Context context, List<AppData> datas) {
        super(context, datas);
    }

    @Override
    public int getItemResource(int type) {
    	return R.layout.list_item_appinfo;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder, int type) {
    	AppData data = datas.get(position);
		holder.setText(R.id.text_top, data.appName);
		// The version is shown with a fixed prefix; for example, versionName "1.2" displays as
		// "版本: 1.2".
		holder.setText(R.id.text_center, "版本: " + data.versionName);
		holder.setText(R.id.text_bottom, data.packageName);
    	// This id comes from com.mellerix.R, not this package's R. The sign is made visible on
    	// every row.
    	ImageView imgSign = (ImageView) holder.getView(com.mellerix.R.id.image_sign);
    	imgSign.setVisibility(View.VISIBLE);
		holder.setImageDrawable(R.id.icon, data.icon);
        // Returns the convertView passed in, after its views have been filled through the holder.
        return convertView;
    }


}
