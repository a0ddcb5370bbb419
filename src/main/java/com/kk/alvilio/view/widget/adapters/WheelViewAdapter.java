package com.kk.alvilio.view.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮Adapter
 */
public interface WheelViewAdapter {

	/**
	 * 获取Adapter大小
	 * 
	 * @return the items count
	 */
	public int getItemsCount();

	/**
	 * 根据index获取指定View
	 * 
	 * @param index
	 *            the item index
	 * @param convertView
	 *            the old view to reuse if possible
	 *            恢复、重用 view
	 * @param parent
	 *            the parent that this view will eventually be attached to
	 * @return current item or null if index exceed the bounds of the range
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取空的View
	 * 
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the empty item
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册DataSetObserver
	 * 
	 * @param observer the observer to be added
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 取消DataSetObserver
	 * 
	 * @param observer the observer to be removed
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
