/*
 * Robolectric tests of the home screen and the screens it opens. Each test gets a fresh Home,
 * because JUnit makes a new instance for every test. tap clicks a view and returns the intent Home
 * started, and album follows the gallery tap into a new MyAlbumActivity, so each call re-reads the
 * photo folder. The tests check the banner and font, where each button leads, and the rate-us
 * fallback. They also check front-camera choice, preview sizing and the album's order.
 */
package com.fenlarex.flashselfie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.Surface;
import android.widget.GridView;
import android.widget.TextView;

import com.fenlarex.flashselfie.myimage.MyAlbumActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	Home home = buildActivity(Home.class).setup().get();

	Intent tap(int id) {
		home.findViewById(id).performClick();
		// Returns the oldest started intent not yet read, so each tap's intent must be read before
		// the next tap.
		return shadowOf(home).getNextStartedActivity();
	}

	GridView album() {
		return buildActivity(MyAlbumActivity.class, tap(R.id.layMyGallery)).setup().get().findViewById(R.id.grid);
	}

	@Test
	public void opensWithBannerAndFontAndEachTapOpensItsScreen() {
		// 0 is View.VISIBLE.
		assertEquals(0, home.findViewById(R.id.adview).getVisibility());
		Typeface font = Typeface.createFromAsset(home.getAssets(), "LobsterTwo-BoldItalic.otf");
		assertEquals(font, home.tvSelfieCamera.getTypeface());
		assertEquals(MyAlbumActivity.class.getName(), tap(R.id.layMyGallery).getComponent().getClassName());
		assertEquals(Selfie.class.getName(), tap(R.id.laySelfieCamera).getComponent().getClassName());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en", tap(R.id.layMoreApp).getDataString());
		TC tc = buildActivity(TC.class, tap(R.id.layPrivacyPolicy)).setup().get();
		assertEquals(tc.getString(R.string.policy), ((TextView) tc.findViewById(R.id.policy)).getText().toString());
	}

	@Test
	public void rateUsOpensTheMarketOrElseTheStorePage() {
		assertEquals("market://details?id=com.fenlarex.flashselfie", tap(R.id.layRateUs).getDataString());
		String web = "https://play.google.com/store/apps/details?id=com.fenlarex.flashselfie";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		// With activity checks on, an intent that nothing resolves fails. Only the web page is
		// registered, so the market intent fails and Home is expected to open the page instead.
		shadowOf(home.getApplication()).checkActivities(true);
		assertEquals(web, tap(R.id.layRateUs).getDataString());
	}

	@Test
	public void selfieFitsTheFrontCameraToTheScreenAndMyCreationShowsItsPhoto() {
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		// Orientation 270 at display rotation 0 gives resultRotation 90.
		front.orientation = 270;
		// Camera 0 keeps the default info, which faces back. The count-down starts at camera 1,
		// finds the front camera first and opens it.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamera.addCameraInfo(1, front);
		Selfie selfie = buildActivity(Selfie.class, tap(R.id.laySelfieCamera)).setup().get();
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		// Robolectric's holder has no surface.
		Selfie.mPreview.mHolder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Surface getSurface() {
				return new Surface();
			}
		};
		Selfie.mPreview.surfaceChanged(null, 0, 320, 470);
		assertEquals(426, Selfie.mPreview.getLayoutParams().height);
		// The click runs the picture callback, which must leave exactly one photo for the album to
		// list.
		selfie.findViewById(R.id.capture).performClick();
		assertEquals(1, album().getCount());
		// With rotation 0 the same surface gives a different prevImage, whose height the test pins
		// at 240.
		Selfie.resultRotation = 0;
		Selfie.mPreview.surfaceChanged(null, 0, 320, 470);
		assertEquals(240, Selfie.prevImage.getHeight());
	}

	@Test
	public void albumListsNewestFirstAndNothingWhenEmpty() throws Exception {
		// With the folder still empty, the album lists nothing.
		assertEquals(0, album().getCount());
		File newest = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "2000.jpg");
		// The older name is created first, so the order the test checks comes from the names and
		// not from creation order.
		new File(newest.getParent(), "1000.jpg").createNewFile();
		newest.createNewFile();
		assertEquals(2, album().getCount());
		assertEquals(newest, album().getItemAtPosition(0));
	}
}
