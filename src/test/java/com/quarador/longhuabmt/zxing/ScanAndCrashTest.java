package com.quarador.longhuabmt.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.base.crash.CrashHandler;
import com.base.crash.activity.DefaultErrorActivity;
import com.base.http.ViewIds;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScanAndCrashTest {

	/** Starts CaptureActivity and answers its camera request with the picture. */
	private ShadowActivity scan(Bitmap picture) {
		// setup() runs the activity through resume, and by then it must already have asked for the
		// camera.
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// With no output file set, a capture answers with the picture as the "data" extra, so the
		// picture goes there.
		shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		// The activity finishes whether or not a code was found.
		assertTrue(activity.isFinishing());
		return shadow;
	}

	@Test
	public void qrPictureReturnsItsTextAndBlankPictureCancels() throws Exception {
		String text = "房屋地址：龙华街道1号房屋编码：4403001001联系电话：13800000000";
		// Without the UTF-8 hint the writer uses ISO-8859-1, and the Chinese text would not come
		// back intact.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		Bitmap qr = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 240; x++) {
			for (int y = 0; y < 240; y++) {
				// Dark modules become black pixels on a white ground, so the scanner sees a plain
				// printed code.
				qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		ShadowActivity found = scan(qr);
		assertEquals(Activity.RESULT_OK, found.getResultCode());
		assertEquals(text, found.getResultIntent().getStringExtra("QRCodeResult"));

		Bitmap blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		blank.eraseColor(Color.WHITE);
		// A picture without a code gives a cancelled result, not an OK with an empty text.
		assertEquals(Activity.RESULT_CANCELED, scan(blank).getResultCode());
	}

	@Test
	public void uncaughtExceptionOpensErrorScreenWhoseRestartStartsTheRestartActivity() {
		// The default handler belongs to the whole process, so it is put back in finally or later
		// tests would crash into CrashHandler.
		Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
		try {
			Application app = RuntimeEnvironment.getApplication();
			CrashHandler.setEnabled(true);
			CrashHandler.setRestartActivityClass(CaptureActivity.class);
			CrashHandler.setErrorActivityClass(DefaultErrorActivity.class);
			CrashHandler.install(app);
			// Calling the handler directly acts as an uncaught throw without killing the test
			// thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
					new IllegalStateException("broken on purpose"));

			// The error screen is started from the application, not from an activity.
			Intent error = shadowOf(app).getNextStartedActivity();
			assertEquals(DefaultErrorActivity.class.getName(), error.getComponent().getClassName());
			assertTrue(error.getStringExtra(CrashHandler.EXTRA_STACK_TRACE).contains("broken on purpose"));

			// The screen is built from the crash intent so that it gets the stack trace extra.
			DefaultErrorActivity screen = Robolectric.buildActivity(DefaultErrorActivity.class, error).setup().get();
			screen.findViewById(ViewIds.customactivityoncrash_error_activity_restart_button).performClick();
			Intent restart = shadowOf(screen).getNextStartedActivity();
			assertEquals(CaptureActivity.class.getName(), restart.getComponent().getClassName());
			// Restart also closes the error screen, so it does not stay behind the new activity.
			assertTrue(screen.isFinishing());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(original);
		}
	}
}
