/*
 * Shows the about screen by inflating the about layout; it has no other behaviour.
 */
package com.zendator.haashaviyani2;

import android.app.Activity;
import android.os.Bundle;

public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
