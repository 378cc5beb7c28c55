/*
 * Holds one row's root view and caches its findViewById results by id in a SparseArray, so a
 * recycled row searches its hierarchy once per id. The setters cast the found view to TextView or
 * ImageView.
 */
package com.base.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存一行中按 id 找到的控件
 */
public class ViewHolder {

	private View mConvertView;
	private SparseArray<View> mViews = new SparseArray<View>();

	public ViewHolder(View convertView) {
		mConvertView = convertView;
	}

	public View getView(int id) {
		View view = mViews.get(id);
		if (view == null) {
			view = mConvertView.findViewById(id);
			mViews.put(id, view);
		}
		return view;
	}

	public void setText(int id, CharSequence text) {
		((TextView) getView(id)).setText(text);
	}

	public void setImageDrawable(int id, Drawable drawable) {
		((ImageView) getView(id)).setImageDrawable(drawable);
	}
}
