// Stand-in for the engine's update handler.
package org.anddev.andengine.f.a;
public interface a_2 {
	void a(float secondsElapsed);
	void a();
}
