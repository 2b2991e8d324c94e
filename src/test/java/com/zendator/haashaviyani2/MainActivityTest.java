/*
 * Robolectric tests of MainActivity's visible behaviour: the start screen, the first-run intro
 * toast and preferences, drawer navigation between sections, the sound toggle in the options menu
 * and the about item. Every test builds a fresh activity through start(). pref reads a boolean
 * from the activity's private preferences with false as the default, so a key never written reads
 * as false. The menu tests make a RoboMenu and call onCreateOptionsMenu themselves before driving
 * onOptionsItemSelected or onPrepareOptionsMenu, since no real action bar menu is built for them.
 */
package com.zendator.haashaviyani2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() runs the activity through create, start, resume and visible, so views, adapters and
	 * the first-run toast exist before any assertion.
	 */
	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static boolean pref(MainActivity activity, String key) {
		return activity.getPreferences(Context.MODE_PRIVATE).getBoolean(key, false);
	}

	@Test
	public void startShowsDrawerAndFirstLetter() {
		MainActivity activity = start();
		assertEquals("Haashaviyani", activity.getActionBar().getTitle());
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("ހާށަވިޔަނި", list.getAdapter().getItem(0));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertTrue(pager.getAdapter() instanceof PagerAdapterHaashaviyani);
		// The letters pager is expected to open on page 23, not on page 0.
		assertEquals(23, pager.getCurrentItem());
	}

	@Test
	public void introToastOnlyOnFirstRun() {
		MainActivity activity = start();
		assertEquals(1, ShadowToast.shownToastCount());
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText);
		assertFalse(text.getText().toString().isEmpty());
		// The first run is expected to record RanBefore and to turn sound on.
		assertTrue(pref(activity, "RanBefore"));
		assertTrue(pref(activity, "SoundOn"));
		// A second activity in the same test reads the same preferences, so RanBefore is already
		// set and the toast count stays at 1.
		start();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void drawerItemSwitchesSection() {
		MainActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Drawer item 1 is the numbers section and item 0 the letters section; each click swaps
		// the pager's adapter.
		shadowOf(list).performItemClick(1);
		assertTrue(pager.getAdapter() instanceof PagerAdapterNumbers);
		shadowOf(list).performItemClick(0);
		assertTrue(pager.getAdapter() instanceof PagerAdapterHaashaviyani);
		assertEquals("Haashaviyani", activity.getActionBar().getTitle());
		// The close animation advances on a draw: let it run out, then settle.
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
		// Advancing the clock by a second lets the animation's time pass; computeScroll then
		// applies its final position, and the last idle runs whatever that step posted.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		drawer.computeScroll();
		ShadowLooper.idleMainLooper();
		assertFalse(drawer.isDrawerOpen(list));
	}

	@Test
	public void soundItemTogglesPreferenceAndIcon() {
		MainActivity activity = start();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem sound = menu.findItem(R.id.Sound);
		// The item starts checked because the first run turned SoundOn on.
		assertTrue(sound.isChecked());
		// Two selections in a row cover both directions: each flips the preference and swaps the
		// icon resource.
		activity.onOptionsItemSelected(sound);
		assertFalse(pref(activity, "SoundOn"));
		assertEquals(R.drawable.ic_action_volume_muted, shadowOf(sound.getIcon()).getCreatedFromResId());
		activity.onOptionsItemSelected(sound);
		assertTrue(pref(activity, "SoundOn"));
		assertEquals(R.drawable.ic_action_volume_on, shadowOf(sound.getIcon()).getCreatedFromResId());
	}

	@Test
	public void prepareMenuUnchecksSoundWhenOff() {
		MainActivity activity = start();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The preference changes after the menu is built, so only onPrepareOptionsMenu can bring
		// the item's check state and icon in line with it.
		activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("SoundOn", false).commit();
		activity.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.Sound).isChecked());
		assertEquals(R.drawable.ic_action_volume_muted,
				shadowOf(menu.findItem(R.id.Sound).getIcon()).getCreatedFromResId());
	}

	@Test
	public void aboutItemStartsAbout() {
		MainActivity activity = start();
		// The about item's result is checked through the intent's target class, without running
		// the started activity.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
		assertEquals(About.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// About is then built on its own to check that its layout carries the about text.
		About about = Robolectric.buildActivity(About.class).setup().get();
		TextView text = (TextView) about.findViewById(R.id.aboutText);
		assertNotNull(text);
		assertTrue(text.getText().toString().contains("Thaana"));
	}
}
