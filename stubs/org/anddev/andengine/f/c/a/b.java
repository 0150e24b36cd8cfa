// Stand-in for the engine's resolution policy.
package org.anddev.andengine.f.c.a;
public class b {
	public b(float w, float h) {}
}
