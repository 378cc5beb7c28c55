/*
 * Adapts a caller-owned List to list rows. getView inflates a row layout only when no recycled
 * view is offered. It stores a new ViewHolder as that view's tag and passes both to the subclass's
 * getItemView to fill. The view type from getItemViewType picks the layout.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleBaseAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> datas;

	public SimpleBaseAdapter(Context context, List<T> datas) {
		this.context = context;
		this.datas = datas;
	}

	/**
	 * 该类型的行所用的布局
	 */
	public abstract int getItemResource(int type);

	/**
	 * 填充一行并返回它
	 */
	public abstract View getItemView(int position, View convertView, ViewHolder holder, int type);

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so an item's id changes whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(getItemResource(type), parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return getItemView(position, convertView, holder, type);
	}
}
