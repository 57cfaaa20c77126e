/*
 * SurfaceView that shows the live camera preview and sizes itself for Selfie. surfaceChanged
 * restarts the preview on this holder, then scales the view to the display width based on Selfie's
 * rotation and camera size. It writes the resulting preview size back into Selfie's static fields
 * and allocates Selfie.prevImage to match.
 */
package com.fenlarex.flashselfie;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.Toast;

class Preview extends SurfaceView implements SurfaceHolder.Callback {
	SurfaceHolder mHolder;
	Camera mCamera;
	/**
	 * Shared across instances: true from surfaceChanged until surfaceDestroyed.
	 */
	static boolean isPreview=false;
	public Preview(Context context, Camera camera) {
		super(context);
		mHolder=getHolder();
		mCamera = camera;
		mHolder.addCallback(this);
		// Before Honeycomb, camera preview surfaces had to use the push-buffer type.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	    }
	}

	public void surfaceCreated(SurfaceHolder holder) {
		
	}
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		isPreview=false;
	}
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// With no surface yet there is nothing to attach the camera to.
		if (mHolder.getSurface() == null) {
			return;
		}
		
		isPreview=true;
		
		if (mCamera != null) 
				{
					try 
					{
						// The preview is stopped before the display is reattached. Errors are
						// ignored because the camera may not be previewing yet.
						mCamera.stopPreview();
					}
					catch (Exception e) 
					{
					}
					try
					{
						mCamera.setPreviewDisplay(mHolder);
						mCamera.startPreview();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
		
		
		FrameLayout.LayoutParams parms;
		parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		
		if (mCamera != null) 
		{
			try 
			{
				mCamera.stopPreview();
			}
			catch (Exception e) 
			{
			}
			try
			{
				mCamera.setPreviewDisplay(mHolder);
				mCamera.startPreview();
			}
			catch (Exception ex)
			{
				Log.d("Error", ""+ex.getMessage());
				Toast.makeText(getContext(), "Camera preview failed", Toast.LENGTH_LONG).show();
			}
		
		
			// Scale the preview to the display width, swapping the camera size when rotated
			if (Selfie.resultRotation == 90 || Selfie.resultRotation == 270) 
				{
					// Example: rotation 90, displayWidth 1080, size 640x480 gives a scale of
					// 1080/480 = 2.25 and a height of 640 × 2.25 = 1440, so the preview is
					// 1080x1440.
					float scaleFactor = Selfie.displayWidth / (float) Selfie.size.height;
					parms.height = (int) (Selfie.size.width * scaleFactor);
					parms.width = FrameLayout.LayoutParams.FILL_PARENT;
					Selfie.previewWidth = Selfie.displayWidth;
					Selfie.previewHeight = parms.height;
				}
			else 
				{
					// Example: rotation 0, displayWidth 1080, size 640x480 gives a scale of
					// 1080/640 = 1.6875 and a height of 810.
					float scaleFactor = Selfie.displayWidth / (float) Selfie.size.width;
					parms.height = (int) (Selfie.size.height * scaleFactor);
					parms.width = FrameLayout.LayoutParams.FILL_PARENT;
					Selfie.previewWidth = Selfie.displayWidth;
					Selfie.previewHeight = parms.height;
				}
			parms.gravity = Gravity.CENTER;
			Selfie.mPreview.setLayoutParams(parms);
			// The bitmap matches the computed preview size. RGB_565 uses two bytes per pixel.
			Selfie.prevImage=Bitmap.createBitmap(Selfie.displayWidth, parms.height, Bitmap.Config.RGB_565);
		}
			
		Log.i("Error", w+" x "+h);
	}
 
	

}
