/*
 * Runs the selfie camera screen. On creation it picks the front camera, or camera 0 if none faces
 * front, and turns the preview to match the display. It then puts a Preview into the frame. A
 * capture tap shows the flash view and takes a picture, and the callback saves a mirrored, rotated
 * and scaled JPEG before restarting the preview.
 */
package com.fenlarex.flashselfie;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Selfie extends Activity implements Camera.PictureCallback {
	/**
	 * Static so Preview and the tests can reach them without an instance; resultRotation also sets
	 * how far the saved photo is turned.
	 */
	static int resultRotation, displayWidth, previewWidth, previewHeight;
	static Camera.Size size;
	static Preview mPreview;
	static Bitmap prevImage;
	Camera camera;
	Camera.CameraInfo info = new Camera.CameraInfo();
	View flash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfie);
		flash = findViewById(R.id.flash);
		displayWidth = getResources().getDisplayMetrics().widthPixels;

		// Counting down stops at camera 0 when there is no front camera.
		int id = Camera.getNumberOfCameras();
		do
			Camera.getCameraInfo(--id, info);
		while (id > 0 && info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT);
		// getRotation gives 0 to 3 quarter turns, so this is 0, 90, 180 or 270 degrees.
		int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
		// Front cameras are mirrored, so the angle is negated: orientation 270 at display rotation
		// 0 gives (360 - 270) % 360 = 90, while a back camera at 90 with the display at 90 gives
		// 0.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
			resultRotation = (360 - (info.orientation + degrees) % 360) % 360;
		else
			resultRotation = (info.orientation - degrees + 360) % 360;

		camera = Camera.open(id);
		camera.setDisplayOrientation(resultRotation);
		size = camera.getParameters().getPreviewSize();
		mPreview = new Preview(this, camera);
		((FrameLayout) findViewById(R.id.frame)).addView(mPreview, 0);

		findViewById(R.id.capture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				flash.setVisibility(View.VISIBLE);
				camera.takePicture(null, null, Selfie.this);
			}
		});
	}

	// Saves the photo as the preview showed it.
	@Override
	public void onPictureTaken(byte[] data, Camera cam) {
		Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
		Matrix m = new Matrix();
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
			m.setScale(-1, 1);
		// postRotate applies after the mirror, so the photo is flipped first and then turned.
		m.postRotate(resultRotation);
		photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), m, true);
		// prevImage must already hold a bitmap when a picture arrives, because its size sets the
		// size of the saved file.
		prevImage = Bitmap.createScaledBitmap(photo, prevImage.getWidth(), prevImage.getHeight(), true);
		try {
			// The file is named by the current time in milliseconds, which is what the album sorts
			// on.
			FileOutputStream out = new FileOutputStream(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg"));
			prevImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
		flash.setVisibility(View.GONE);
		// takePicture stops the preview, so it is started again for the next shot.
		camera.startPreview();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		camera.release();
	}
}
