// Stand-in for the engine's touch options.
package org.anddev.andengine.f.c;
public class c {
	public void a(boolean b) {}
}
