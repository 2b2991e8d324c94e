package com.zendator.haashaviyani2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * A numbers page: the numeral and its name, on the letters' layout without a picture.
 */
public class FragmentNumbers extends Fragment {
	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static FragmentNumbers newInstance(int sectionNumber) {
		FragmentNumbers fragment = new FragmentNumbers();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public FragmentNumbers() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_main,
				container, false);
		final TextView akuruText = (TextView) rootView.findViewById(R.id.akuru);
		final TextView basText = (TextView) rootView.findViewById(R.id.bas);
		// Page p shows the number p.
		final int nSection = getArguments().getInt(ARG_SECTION_NUMBER);

		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "MV_WAHEED.OTF");
		akuruText.setTypeface(tf);
		basText.setTypeface(tf);

		akuruText.setText(String.valueOf(nSection));
		basText.setText("\u200f"+getResources().getStringArray(R.array.numbernames)[nSection]);
		akuruText.setOnClickListener(new View.OnClickListener(){
			String filename = "n"+String.valueOf(nSection)+".wav";

			@Override
			public void onClick(View v) {
				if (getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("SoundOn", false)){
					akuruText.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.set_alpha));
					FragmentHaashaviyani.playAkuru(filename, v);
				}
			}
		});
		return rootView;
	}
}
