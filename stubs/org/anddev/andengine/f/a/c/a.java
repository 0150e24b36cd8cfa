// Stand-in for the engine's timer callback.
package org.anddev.andengine.f.a.c;
public interface a {
	void a(b timer);
}
