// Stand-in for the engine's sound: plays and stops a SoundPool sound.
package org.anddev.andengine.d.b;
import android.media.SoundPool;

public class a {
	final SoundPool pool;
	public final int id;
	public int stream;

	public a(SoundPool p, int id) { pool = p; this.id = id; }
	public void d() { stream = pool.play(id, 1, 1, 1, 0, 1); }
	public void e() { pool.stop(stream); }
}
