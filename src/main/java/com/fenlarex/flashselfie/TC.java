/*
 * Shows the privacy-policy text laid out in tc, with no other behavior.
 */
package com.fenlarex.flashselfie;

import android.app.Activity;
import android.os.Bundle;

public class TC extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tc);
	}
}
