/*
 * Supplies the colors pager with 11 pages, each a new FragmentColor given its position.
 * getItemPosition reports POSITION_NONE for every page, and notifyDataSetChanged skips the
 * superclass refresh.
 */
package com.zendator.haashaviyani2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

public class PagerAdapterColors extends FragmentStatePagerAdapter{

	
	public PagerAdapterColors(FragmentManager fm) {
		super(fm);
	}

	@Override 
	public Fragment getItem(int position) { 
		return FragmentColor.newInstance(position); 
	} 


	@Override
	public int getCount() {
		return 11;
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
