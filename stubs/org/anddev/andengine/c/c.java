// Stand-in for the engine's SAX attribute helpers.
package org.anddev.andengine.c;
import org.xml.sax.Attributes;

public class c {
	public static String a(Attributes at, String n) { return at.getValue(n); }
	public static int b(Attributes at, String n) { return Integer.parseInt(a(at, n)); }
	public static float c(Attributes at, String n) { return Float.parseFloat(a(at, n)); }
}
