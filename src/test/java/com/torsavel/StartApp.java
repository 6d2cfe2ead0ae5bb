/*
 * Walks the app's screens from LoadingActivity in a Robolectric test with native graphics and
 * saves one PNG per screen. Each pass builds the activity the last intent names, lets the main
 * looper run, draws the decor view into a bitmap and takes the next started intent. It stops when
 * no activity was started or after ten screens.
 */
package com.torsavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torsavel.activity.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): App, then the launcher activity, then each activity started in
 * turn, with the server replacement running; a PNG of each screen goes to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		File screens = new File("target/screens");
		screens.mkdirs();
		Intent intent = new Intent(app, LoadingActivity.class);
		for (int i = 0; intent != null && i < 10; i++) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			// Twenty steps of 500 ms give timed work about 10 s of looper time, and each 30 ms
			// real sleep lets work on other threads post back first.
			for (int t = 0; t < 20; t++) {
				Thread.sleep(30);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			}
			View screen = activity.getWindow().getDecorView();
			// Math.max turns an unlaid 0x0 view into a 1x1 bitmap, which createBitmap accepts.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
					Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			File png = new File(screens, i + "-" + type.getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("[start] " + type.getSimpleName() + " -> " + png);
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}
}
