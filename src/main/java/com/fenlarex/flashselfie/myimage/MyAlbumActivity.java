/*
 * Shows the photos that Selfie saves in the app's external Pictures folder as a grid, newest
 * first. Each cell decodes its file when it is drawn.
 */
package com.fenlarex.flashselfie.myimage;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenlarex.flashselfie.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class MyAlbumActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album);
		File[] photos = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		// Selfie names photos by their time: newest first.
		Arrays.sort(photos, Collections.reverseOrder());
		((GridView) findViewById(R.id.grid)).setAdapter(new ArrayAdapter<File>(this, 0, photos) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled cells are reused, so a new ImageView is made only when the grid has
				// none to give.
				ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Each side is decoded at a quarter of its size, so a 480x640 photo becomes
				// 120x160, one sixteenth of the pixels.
				options.inSampleSize = 4;
				image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
				return image;
			}
		});
	}
}
