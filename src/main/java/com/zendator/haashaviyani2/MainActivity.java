/*
 * Hosts one ViewPager, whose adapter is swapped according to the navigation drawer choice:
 * letters, numbers or colors. The drawer rows come from a string array and are drawn in a font
 * loaded from assets, and a tap routes to selectItem with the row position. A Sound menu item
 * toggles the SoundOn preference, which the page fragments read before playing a clip. isFirstTime
 * marks the first run in the same preferences, turns sound on, and triggers an intro toast and an
 * open drawer.
 */
package com.zendator.haashaviyani2;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends FragmentActivity {
	/**
	 * Reassigned in each selectItem call; the same pager view receives a new adapter for every
	 * drawer choice.
	 */
	ViewPager mViewPager;
	private String[] sections;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Instance state is intentionally not saved
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final ListView drawerList = (ListView) findViewById(R.id.listView1);

		// Create Items for navigation drawer
		sections = getResources().getStringArray(R.array.sectionNames);

		// Set the adapter for the list view
		DrawerListAdapter listAdapter = new DrawerListAdapter(MainActivity.this,
				android.R.layout.simple_list_item_1, sections);
		drawerList.setAdapter(listAdapter);
		drawerList.setOnItemClickListener(new DrawerItemClickListener());

		// Setup Actionbar
		ActionBar ab = getActionBar();
		ab.setHomeButtonEnabled(true);
		// Opens the letters section at launch, before any drawer tap.
		selectItem(0);

	}
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        boolean SoundOn = preferences.getBoolean("SoundOn", false);
        // isFirstTime writes RanBefore and SoundOn=true when it first runs, so the menu stays as
        // inflated then. Otherwise, with sound off, a checked Sound item is unchecked and given
        // the muted icon to match the stored flag.
        if (isFirstTime() || SoundOn){
        	return true;
        }
        else if (menu.findItem(R.id.Sound).isChecked()){
        	menu.findItem(R.id.Sound).setChecked(false);
    		menu.findItem(R.id.Sound).setIcon(R.drawable.ic_action_volume_muted);
        }
        return true;
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) { // Add items to action bar
		// if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) { // Handle action bar
															// item clicks here.
		switch (item.getItemId()) {

		case R.id.action_settings:
			Intent intent_about = new Intent(this, About.class);
			startActivity(intent_about);
			break;
			
		case R.id.Sound:
	    	// Flips the check and icon, then stores the new SoundOn with commit, which writes
	    	// synchronously so a fragment's next tap reads it.
	    	if (item.isChecked()){
	    		SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
	    		item.setChecked(false);
	    		item.setIcon(R.drawable.ic_action_volume_muted);
	    		Editor editor = preferences.edit();       
	            editor.putBoolean("SoundOn", false);
	            editor.commit();               
	    	}else{
	    		item.setChecked(true);
	    		item.setIcon(R.drawable.ic_action_volume_on);
	    		SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
	    		Editor editor = preferences.edit();       
	            editor.putBoolean("SoundOn", true);
	            editor.commit();   
	    	}
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private class DrawerListAdapter extends ArrayAdapter<String> {

		public DrawerListAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}

		/**
		 * Loads the asset font on every row bind and draws white 18 sp text on the stock text1
		 * view.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			TextView tv = (TextView) view.findViewById(android.R.id.text1);

			// Setup the fonts
			Typeface tf = Typeface.createFromAsset(getResources().getAssets(),
					"MV_WAHEED.OTF");
			tv.setTypeface(tf);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			tv.setTextColor(Color.parseColor("#ffffff")); // set text color

			return view;
		}
	}

	/* The click listener for ListView in the navigation drawer */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}

	/**
	 * Builds a fresh adapter for the chosen section on each call. Positions other than 0–2 leave
	 * the pager unchanged and the drawer open.
	 */
	private void selectItem(int position) {

		// update the main content by replacing fragments
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		ListView drawerList = (ListView) findViewById(R.id.listView1);

		mViewPager = (ViewPager) findViewById(R.id.pager);
		// On the first run a toast is shown, and the drawer is opened after the switch below has
		// closed it.
		boolean firstTime = isFirstTime();
		// The result is kept because isFirstTime sets RanBefore, so a second call at the end would
		// return false and the drawer would stay shut.
		if (firstTime) {
			// Setup the toast
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.introtoast,
					(ViewGroup) findViewById(R.id.toast_layout_root));
			Typeface tf = Typeface.createFromAsset(getResources().getAssets(),
					"MV_WAHEED.OTF");
			TextView text = (TextView) layout.findViewById(R.id.toastText);
			text.setTypeface(tf);

			// Display toast
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_HORIZONTAL, 16, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
		}
		switch (position) {
		case 0:
			PagerAdapterHaashaviyani letterPagerAdapter = new PagerAdapterHaashaviyani(
					getSupportFragmentManager());
			mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
			mViewPager.setAdapter(letterPagerAdapter);
			// The letters adapter has pages 0–23, so ViewPager clamps 24 to the last page, 23.
			mViewPager.setCurrentItem(24);
			drawerLayout.closeDrawer(drawerList);
			getActionBar().setTitle("Haashaviyani");
			break;
		case 1:
			PagerAdapterNumbers numberPagerAdapter = new PagerAdapterNumbers(
					getSupportFragmentManager());
			mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
			mViewPager.setAdapter(numberPagerAdapter);
			mViewPager.setCurrentItem(0);
			drawerLayout.closeDrawer(drawerList);
			getActionBar().setTitle("Numbers");
			break;
		case 2:
			PagerAdapterColors colorPagerAdapter = new PagerAdapterColors(
					getSupportFragmentManager());
			mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
			mViewPager.setAdapter(colorPagerAdapter);
			// The colors adapter has 11 pages, so 12 is clamped to the last page, 10.
			mViewPager.setCurrentItem(12);
			drawerLayout.closeDrawer(drawerList);
			getActionBar().setTitle("Colors");
			break;
		}
		if (firstTime) {
			drawerLayout.openDrawer(drawerList);
		}
	}

	/**
	 * Returns true only on the call that finds RanBefore unset. That call stores RanBefore=true
	 * and SoundOn=true, so sound starts enabled, and every later call returns false.
	 */
	private boolean isFirstTime() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		boolean ranBefore = preferences.getBoolean("RanBefore", false);
		if (!ranBefore) {
			// first time
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("RanBefore", true);
			editor.putBoolean("SoundOn", true);
			editor.commit();
		}
		return !ranBefore;
	}
}
