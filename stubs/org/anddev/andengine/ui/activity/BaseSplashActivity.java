// Stand-in for the engine's splash activity: shows an image for g() seconds, then starts i() and finishes.
package org.anddev.andengine.ui.activity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseSplashActivity extends Activity {
	protected abstract org.anddev.andengine.f.c.d e();
	protected abstract org.anddev.andengine.opengl.a.b.b f();
	protected abstract float g();
	protected abstract float h();
	protected abstract Class i();

	/**
	 * e() and h() are never called, whereas the engine's splash activity applies that screen
	 * orientation and starts the image at that scale.
	 */
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		org.anddev.andengine.opengl.a.b.b s = f();
		ImageView v = new ImageView(this);
		try (InputStream in = s.context.getAssets().open(s.path)) {
			v.setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException x) {
			throw new RuntimeException(x);
		}
		setContentView(v);
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			startActivity(new Intent(this, i()));
			finish();
		}, (long) (g() * 1000));
	}
}
