package com.zendator.haashaviyani2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
 */
public class SectionPagerAdapter extends FragmentStatePagerAdapter {

	public SectionPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// getItem is called to instantiate the fragment for the given page.
		// Return a FragmentColor.
		return FragmentColor.newInstance(position);
	}

	@Override
	public int getCount() {
		// Show 11 total pages.
		return 11;
	}
	@Override
	public void notifyDataSetChanged() {
	   // Unlike the other adapters, this one passes the call on. With POSITION_NONE, every notify
	   // rebuilds all pages.
	   super.notifyDataSetChanged();
	}
	@Override
	public int getItemPosition(Object object){
		return PagerAdapter.POSITION_NONE;
	}
}
