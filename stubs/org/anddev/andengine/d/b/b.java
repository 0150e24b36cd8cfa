// Stand-in for the engine's sound manager: Android's SoundPool.
package org.anddev.andengine.d.b;
import android.media.AudioManager;
import android.media.SoundPool;

public class b {
	public final SoundPool pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
}
