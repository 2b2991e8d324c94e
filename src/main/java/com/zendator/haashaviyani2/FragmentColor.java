/*
 * Shows one page of the colors pager. The page holds a swatch filled from the hex string at this
 * page's index, three drawables picked by index, and the color's name in a font loaded from
 * assets. newInstance stores the index as a Bundle argument, which onCreateView and the listener's
 * field initializers read back. Tapping the name plays a wav asset through one static MediaPlayer,
 * but only while the activity's SoundOn preference is true.
 */
package com.zendator.haashaviyani2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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

import junit.framework.Assert;

/**
 * A fragment containing a simple view.
 */
public class FragmentColor extends Fragment {
	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number"; 
	/**
	 * Static, so all color pages share one player; playAkuru replaces it with a new instance when
	 * a playing clip is interrupted.
	 */
	static MediaPlayer mediaPlayer = new MediaPlayer();

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static FragmentColor newInstance(int sectionNumber) {
		// Pages must be built here, because onCreateView reads the index through getArguments,
		// which a fragment built without arguments returns as null.
		FragmentColor fragment = new FragmentColor();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public FragmentColor() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_colors,
				container, false);
		final TextView textView = (TextView) rootView.findViewById(R.id.textView1);
		final ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView1);
		final int nSection = getArguments().getInt(ARG_SECTION_NUMBER);
		// The page index picks the hex string, so hexcolorvalues needs at least as many entries as
		// the pager has pages (11), or the lookup throws.
		ColorDrawable cd = new ColorDrawable(Color.parseColor(getResources().getStringArray(R.array.hexcolorvalues)[nSection])); 
		imageView.setImageDrawable(cd);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		// 0.2 × 0.4 is 8% of the usable height, so a 1500 px canvas gives 120 px text.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (0.2*getCanvasSize()*0.4));
		final Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "MV_WAHEED.OTF");
		textView.setTypeface(tf);

		// create filename for appropiate color
		for(int i=1;i<4;i++){
			// Names run c{page+1}{i}: page 0 loads c11, c12 and c13, and page 10 loads c111, c112
			// and c113.
			String filename = "c"+String.valueOf(nSection+1)+String.valueOf(i);
			if (i == 1){
				ImageView colorImage = (ImageView) rootView.findViewById(R.id.colorimage1);
				int drawableResourceId = getActivity().getResources().getIdentifier(filename, "drawable", getActivity().getPackageName());
				colorImage.setImageResource(drawableResourceId);
			}
			if (i == 2){
				ImageView colorImage = (ImageView) rootView.findViewById(R.id.colorimage2);
				int drawableResourceId = getActivity().getResources().getIdentifier(filename, "drawable", getActivity().getPackageName());
				colorImage.setImageResource(drawableResourceId);
			}
			if (i == 3){
				ImageView colorImage = (ImageView) rootView.findViewById(R.id.colorimage3);
				int drawableResourceId = getActivity().getResources().getIdentifier(filename, "drawable", getActivity().getPackageName());
				colorImage.setImageResource(drawableResourceId);
			}
		}

		textView.setText("\u200f"+getResources().getStringArray(R.array.colornames)[nSection]);
		textView.setOnClickListener(new View.OnClickListener(){
			// Sound files count down from the page: page 0 plays c11.wav and page 10 plays c1.wav.
			int akuru = 11-getArguments().getInt(ARG_SECTION_NUMBER);
			String filename = "c"+String.valueOf(akuru)+".wav";

			@Override
			public void onClick(View v) {
				if (SoundOn()){
					textView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.set_alpha));
					playAkuru(filename, v);
				} 
			}
		});
		return rootView;
	}

	/**
	 * Plays an asset wav on the shared player, preparing it synchronously before start. A clip
	 * still playing is stopped, and its player is released and replaced, so a new tap cuts the old
	 * clip off. A player that finished was reset to idle by the completion listener, so
	 * setDataSource can be called on it again. Any exception, such as a missing asset, ends the
	 * call silently.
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
	 * Usable height in pixels. It takes the full screen height, then subtracts the theme's action
	 * bar height if the theme defines one. It subtracts the navigation bar height when there is no
	 * permanent menu key, and then the status bar height. For example, 1920 − 168 − 144 − 72 =
	 * 1536.
	 */
	public float getCanvasSize(){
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
	        // getIdentifier returns 0 when the platform has no such dimen, and then nothing is
	        // subtracted.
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
		 
		return deviceHeight;
	}
	
	/**
	 * Looks up a drawable id by name in this package. junit Assert throws on a null context or
	 * name, and an unknown name yields 0.
	 */
	public static int getDrawable(Context context, String name) 
    { 
        Assert.assertNotNull(context); 
        Assert.assertNotNull(name); 
        return context.getResources().getIdentifier(name, 
                "drawable", context.getPackageName());
    }
	/**
	 * Reads the per-activity preferences that MainActivity writes; the flag counts as off when the
	 * key is absent.
	 */
	public boolean SoundOn(){
		SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
		return preferences.getBoolean("SoundOn", false);
	}
}
