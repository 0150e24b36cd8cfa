// Stand-in for the engine's text: a shape sized from its font.
package org.anddev.andengine.b.d;
import org.anddev.andengine.opengl.d.e;

public class b extends org.anddev.andengine.b.c.c {
	final e font;
	public String text;

	public b(float x, float y, e font, String s) { super(x, y, 0, 0); this.font = font; set(s); }

	void set(String s) {
		text = s; w = font.paint.measureText(s); h = font.size; scx = w / 2; scy = h / 2;
	}
}
