/*
 * Shows one page of the letters pager. Each page has a picture, a letter and a word, with the text
 * in one random color blended toward a fixed mix and in a font loaded from assets. The page index
 * comes from the Bundle argument set by newInstance. Text sizes are fractions of the screen height
 * after the action, navigation and status bar heights are subtracted. Tapping the picture or the
 * letter plays a wav asset through a static MediaPlayer, but only while the activity's SoundOn
 * preference is true.
 */
package com.zendator.haashaviyani2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import junit.framework.Assert;

/**
 * A fragment containing a simple view.
 */
public class FragmentHaashaviyani extends Fragment {
	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * A separate static player from FragmentColor's, so letter clips and color clips never stop
	 * each other.
	 */
	static MediaPlayer mediaPlayer = new MediaPlayer();

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static FragmentHaashaviyani newInstance(int sectionNumber) {
		FragmentHaashaviyani fragment = new FragmentHaashaviyani();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public FragmentHaashaviyani() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_main,
				container, false);
		final TextView akuruText = (TextView) rootView.findViewById(R.id.akuru);
		final TextView basText = (TextView) rootView.findViewById(R.id.bas);
		final ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView1);

		// Images count down: page 0 shows img24 and page 23 shows img1.
		final String imagename = "img"+String.valueOf(24-getArguments().getInt(ARG_SECTION_NUMBER));
		int drawableResourceId = getActivity().getResources().getIdentifier(imagename, "drawable", getActivity().getPackageName());
		imageView.setImageResource(drawableResourceId);

		imageView.setOnClickListener(new View.OnClickListener(){
			int akuru = 24-getArguments().getInt(ARG_SECTION_NUMBER);
			// The picture plays {24−page}b.wav, so page 0 plays 24b.wav.
			String filename = String.valueOf(akuru)+"b.wav";

			@Override
			public void onClick(View v) {
				if (SoundOn()){
					playAkuru(filename, v);
				} 
			}
		});
		
		final int nSection = getArguments().getInt(ARG_SECTION_NUMBER);				
		// Text Color
		int mix = 0x99CC;
		int color = generateRandomColor(mix);
		akuruText.setTextColor(color);
		basText.setTextColor(color);
		
				
		// The same subtraction as FragmentColor.getCanvasSize, done inline on the same three bars.
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics(); 
		float deviceHeight = dm.heightPixels;
		
		// subtract for action bar
		TypedValue tv = new TypedValue();
	    if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)){
	    	int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
	        deviceHeight = deviceHeight - actionBarHeight;
	    }
	    
	    // subtract for navigation bar if no physical menu button
	    boolean hasMenuKey = ViewConfiguration.get(getActivity()).hasPermanentMenuKey();
	    if (!hasMenuKey) { 
	        Resources resources = getActivity().getResources();
	        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
	        if (resourceId > 0) {
	        	int navBarHeight = resources.getDimensionPixelSize(resourceId);
	        	deviceHeight = deviceHeight - navBarHeight;
	        }
	    }
	    
	    // subtract for Top status bar
		int statusBar = getResources().getIdentifier("status_bar_height", "dimen", "android"); 
		if (statusBar > 0){
			deviceHeight = deviceHeight - getResources().getDimensionPixelSize(statusBar);
		}
		
		// setup text sizes
		akuruText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (0.375*deviceHeight*0.8));
		basText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (0.25*deviceHeight*0.6));
		
		// setup fonts
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "MV_WAHEED.OTF");
		akuruText.setTypeface(tf);
		basText.setTypeface(tf);
		
		// Both arrays are indexed by page, so each needs at least 24 entries to cover the pager.
		akuruText.setText(getResources().getStringArray(R.array.haashaviyani)[nSection]);
		basText.setText("\u200f"+getResources().getStringArray(R.array.bas)[nSection]);
		akuruText.setOnClickListener(new View.OnClickListener(){
			int akuru = 24-getArguments().getInt(ARG_SECTION_NUMBER);
			// The letter plays {24−page}.wav, the name without the b suffix that the picture's
			// clip uses.
			String filename = String.valueOf(akuru)+".wav";

			@Override
			public void onClick(View v) {
				if (SoundOn()){
					akuruText.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.set_alpha));
					playAkuru(filename, v);
				} 
			}
		});
		return rootView;
	}

	/**
	 * Follows the same stop, release, replace, prepare and start sequence as
	 * FragmentColor.playAkuru. Any exception ends the call silently.
	 */
	public static void playAkuru(String filename,View v) {
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = new MediaPlayer();
			}
			AssetFileDescriptor afd = v.getContext().getAssets().openFd(filename); 
			mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength()); 
			afd.close();
			mediaPlayer.prepare();	
			mediaPlayer.start(); 
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.stop();
					mp.reset();
				}
			});
		}catch(Exception e) {}
	}
	
	/**
	 * Returns a drawable id by name in this package, or 0 for an unknown name. Assert throws on a
	 * null argument.
	 */
	public static int getDrawable(Context context, String name) 
    { 
        Assert.assertNotNull(context); 
        Assert.assertNotNull(name); 
        return context.getResources().getIdentifier(name, 
                "drawable", context.getPackageName());
    }
	/**
	 * Reads the flag that MainActivity's Sound menu item writes; it defaults to false.
	 */
	public boolean SoundOn(){
		SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
		return preferences.getBoolean("SoundOn", false);
	}
	
	/**
	 * Averages random channels with the mix's channels. For example, random (100, 200, 50) with
	 * mix 0x99CC gives (50, 176, 127), so every result leans toward the mix.
	 */
	public int generateRandomColor(int mix) {
	    Random random = new Random();
	    int red = random.nextInt(256);
	    int green = random.nextInt(256);
	    int blue = random.nextInt(256);

	    // mix the color
	    	red = (red + Color.red(mix)) / 2;
	        green = (green + Color.green(mix)) / 2;
	        blue = (blue + Color.blue(mix)) / 2;

	    return Color.rgb(red, green, blue);
	}
}
