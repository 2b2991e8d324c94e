/*
 * Prints the action bar title, each drawer entry and the letter and word on the current page, and
 * asserts nothing, so it passes unless a lookup throws. The page on screen is found as
 * SectionsTest.open finds it: the fragment whose section_number equals the pager's current item
 * and which has a view, since the fragment manager also holds fragments for the pages beside it.
 */
package com.zendator.haashaviyani2;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: builds MainActivity as the host would and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Title: " + activity.getActionBar().getTitle());
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println("Drawer: " + list.getAdapter().getItem(i));
		}
		int page = ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f.getArguments().getInt("section_number") == page && f.getView() != null) {
				System.out.println("Page " + page + ": "
						+ ((TextView) f.getView().findViewById(R.id.akuru)).getText() + " "
						+ ((TextView) f.getView().findViewById(R.id.bas)).getText());
			}
		}
	}
}
