/*
 * Supplies the numbers pager with 10 pages, each from FragmentNumbers.newInstance with its
 * position. getItemPosition reports POSITION_NONE for every page, and notifyDataSetChanged skips
 * the superclass refresh.
 */
package com.zendator.haashaviyani2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

public class PagerAdapterNumbers extends FragmentStatePagerAdapter{

	
	public PagerAdapterNumbers(FragmentManager fm) {
		super(fm);
	}

	@Override 
	public Fragment getItem(int position) { 
		return FragmentNumbers.newInstance(position); 
	} 


	@Override
	public int getCount() {
		return 10;
	}
	@Override
	public void notifyDataSetChanged() {
	    // Intentionally does nothing
	}
	@Override
	public int getItemPosition(Object object){
		return PagerAdapter.POSITION_NONE;
	}
}
