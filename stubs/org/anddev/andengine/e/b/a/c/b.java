// Stand-in for the engine's pinch-zoom listener.
package org.anddev.andengine.e.b.a.c;
import org.anddev.andengine.a.a.a_2;

public interface b {
	void a(a detector, a_2 event);
	void a(a detector, a_2 event, float factor);
	void b(a detector, a_2 event, float factor);
}
