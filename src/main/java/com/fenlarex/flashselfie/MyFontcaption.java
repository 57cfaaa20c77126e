/*
 * TextView subclass that draws its text in the LobsterTwo bold-italic font from the app assets,
 * applied from each of its three constructors.
 */
package com.fenlarex.flashselfie;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyFontcaption extends TextView {
	

	public MyFontcaption(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		    setType(context);
	}

	public MyFontcaption(Context context, AttributeSet attrs) {
		super(context, attrs);
		setType(context); 
	}

	public MyFontcaption(Context context) {
		super(context);
		   setType(context);
	}
	
	/**
	 * Every constructor calls this, so inflated and code-built views share the asset font.
	 */
	private void setType(Context context) {
		// The font is read from assets again for every instance. NORMAL applies no extra synthetic
		// bold or italic.
		setTypeface(Typeface.createFromAsset(context.getAssets(), "LobsterTwo-BoldItalic.otf"), Typeface.NORMAL);
	}
  
}
