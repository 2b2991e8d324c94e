/*
 * Robolectric tests of what each section's page shows and which sound clip a tap plays, plus the
 * zoom-out transformer, drawable lookup by name and the random colour helper. setUp names every
 * asset file descriptor by its offset in the apk, and clip builds the same name from an asset, so
 * a played source equals a clip only for the same file. The static players of FragmentHaashaviyani
 * and FragmentColor are replaced before the activity starts, so each test reads a player with no
 * source yet; a null source after a tap means nothing was played.
 */
package com.zendator.haashaviyani2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
	/**
	 * The suppliers read the static fields at call time, so they see the players that soundOff
	 * swaps in.
	 */
	static final Supplier<MediaPlayer> LETTERS = () -> FragmentHaashaviyani.mediaPlayer;
	static final Supplier<MediaPlayer> COLOURS = () -> FragmentColor.mediaPlayer;
	MainActivity activity;

	@Before
	public void setUp() {
		// A clip is known by its offset in the apk.
		DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
		// Every source gets the same media info, 300 ms long and prepared with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
		FragmentHaashaviyani.mediaPlayer = new MediaPlayer();
		FragmentColor.mediaPlayer = new MediaPlayer();
		activity = MainActivityTest.start();
	}

	/**
	 * Switches to the given drawer section unless it is 0, the section already open, checks the
	 * pager's adapter type and current page, then returns the view of the fragment whose
	 * section_number argument is that page; fragments without a view are skipped and no match
	 * fails the test.
	 */
	View open(int section, Class<?> adapter, int page) {
		if (section > 0) {
			shadowOf((ListView) activity.findViewById(R.id.listView1)).performItemClick(section);
			// Idling the main looper lets the pager attach the new section's fragments before they
			// are searched.
			shadowOf(activity.getMainLooper()).idle();
		}
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertTrue(adapter.isInstance(pager.getAdapter()));
		assertEquals(page, pager.getCurrentItem());
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f.getArguments().getInt("section_number") == page && f.getView() != null) {
				return f.getView();
			}
		}
		throw new AssertionError("page " + page + " not shown");
	}

	String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	int image(View page, int id) {
		// Gives the resource id the picture was created from, for comparison with R.drawable
		// constants.
		return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	DataSource clip(String name) throws Exception {
		try (AssetFileDescriptor afd = activity.getAssets().openFd(name)) {
			// Only the start offset is kept as the key; try-with-resources closes the descriptor.
			return DataSource.toDataSource(String.valueOf(afd.getStartOffset()));
		}
	}

	DataSource played(View page, int id, Supplier<MediaPlayer> player) {
		page.findViewById(id).performClick();
		// The source is null if the tap set none on this player.
		return shadowOf(player.get()).getDataSource();
	}

	/** Turns sound off and gives both fragments fresh players, so that any clip played after it shows. */
	void soundOff() {
		activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("SoundOn", false).commit();
		FragmentHaashaviyani.mediaPlayer = new MediaPlayer();
		FragmentColor.mediaPlayer = new MediaPlayer();
	}

	@Test
	public void letterPageShowsLetterWordAndPictureAndPlaysClips() throws Exception {
		View page = open(0, PagerAdapterHaashaviyani.class, 23);
		assertEquals("ހ", text(page, R.id.akuru));
		assertEquals("\u200fހާ", text(page, R.id.bas));
		assertEquals(R.drawable.img1, image(page, R.id.imageView1));
		// The letter and the picture on one page play different clips.
		assertEquals(clip("1.wav"), played(page, R.id.akuru, LETTERS));
		assertEquals(clip("1b.wav"), played(page, R.id.imageView1, LETTERS));
		soundOff();
		// With SoundOn false and fresh players, neither tap may set a source.
		assertNull(played(page, R.id.akuru, LETTERS));
		assertNull(played(page, R.id.imageView1, LETTERS));
	}

	@Test
	public void numbersPageShowsNumeralAndPlaysClip() throws Exception {
		View page = open(1, PagerAdapterNumbers.class, 0);
		assertEquals("Numbers", activity.getActionBar().getTitle());
		assertEquals("0", text(page, R.id.akuru));
		assertEquals("\u200fސުމެއް", text(page, R.id.bas));
		assertEquals(clip("n0.wav"), played(page, R.id.akuru, LETTERS));
		soundOff();
		assertNull(played(page, R.id.akuru, LETTERS));
	}

	@Test
	public void colourPageShowsSwatchNamePicturesAndPlaysClip() throws Exception {
		// The colours section is expected to open on page 10, the red page.
		View page = open(2, PagerAdapterColors.class, 10);
		assertEquals("Colors", activity.getActionBar().getTitle());
		assertEquals("\u200fރަތް", text(page, R.id.textView1));
		// The swatch is a plain colour drawable, so its colour is compared rather than a resource
		// id.
		assertEquals(Color.RED, ((ColorDrawable) ((ImageView) page.findViewById(R.id.imageView1)).getDrawable()).getColor());
		assertEquals(R.drawable.c111, image(page, R.id.colorimage1));
		assertEquals(R.drawable.c112, image(page, R.id.colorimage2));
		assertEquals(R.drawable.c113, image(page, R.id.colorimage3));
		assertEquals(clip("c1.wav"), played(page, R.id.textView1, COLOURS));
		soundOff();
		assertNull(played(page, R.id.textView1, COLOURS));
	}

	@Test
	public void zoomOutShrinksAndFadesAwayFromCentre() {
		ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
		View view = new View(activity);
		transformer.transformPage(view, 0);
		assertEquals(1f, view.getScaleX(), 1e-6);
		assertEquals(1f, view.getAlpha(), 1e-6);
		// At 0.5, 1 - 0.5 = 0.5 is below MIN_SCALE, so the scale clamps to 0.85 and the alpha is
		// 0.5 + 0 = 0.5.
		transformer.transformPage(view, 0.5f);
		assertEquals(0.85f, view.getScaleY(), 1e-6);
		assertEquals(0.5f, view.getAlpha(), 1e-6);
		// -1.5 is off screen, so only the alpha is set, to 0, and the scale keeps its last value.
		transformer.transformPage(view, -1.5f);
		assertEquals(0f, view.getAlpha(), 1e-6);
	}

	@Test
	public void getDrawableFindsDrawablesByName() {
		assertEquals(R.drawable.img1, FragmentHaashaviyani.getDrawable(activity, "img1"));
		assertEquals(R.drawable.c111, FragmentColor.getDrawable(activity, "c111"));
		// An unknown name is expected to give 0, which is never a valid resource id.
		assertEquals(0, FragmentColor.getDrawable(activity, "no_such_picture"));
	}

	@Test
	public void randomColourStaysInMixedRanges() {
		FragmentHaashaviyani fragment = new FragmentHaashaviyani();
		// 500 draws give random output many chances to leave its range.
		for (int i = 0; i < 500; i++) {
			// The bounds match averaging each channel of 0x99CC (red 0, green 153, blue 204) with
			// any value from 0 to 255: red 0 to 127, green 76 to 204, blue 102 to 229.
			int color = fragment.generateRandomColor(0x99CC);
			assertTrue(Color.red(color) <= 127);
			assertTrue(Color.green(color) >= 76 && Color.green(color) <= 204);
			assertTrue(Color.blue(color) >= 102 && Color.blue(color) <= 229);
		}
	}
}
