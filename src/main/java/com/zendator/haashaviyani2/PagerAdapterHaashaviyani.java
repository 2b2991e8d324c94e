/*
 * Supplies the letters pager with 24 pages, each a new FragmentHaashaviyani given its position.
 * getItemPosition reports POSITION_NONE for every page, and notifyDataSetChanged skips the
 * superclass refresh.
 */
package com.zendator.haashaviyani2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

public class PagerAdapterHaashaviyani extends FragmentStatePagerAdapter{

	
	public PagerAdapterHaashaviyani(FragmentManager fm) {
		super(fm);
	}

	@Override 
	public Fragment getItem(int position) { 
		return FragmentHaashaviyani.newInstance(position); 
	} 


	@Override
	public int getCount() {
		return 24;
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
