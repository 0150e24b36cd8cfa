// Stand-in for the engine's surface scroll detector.
package org.anddev.andengine.a.a.a;
public class b extends c {
	public b(a l) { super(l); }
}
