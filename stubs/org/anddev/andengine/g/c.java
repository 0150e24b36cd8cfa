// Stand-in for the engine's level entity loader.
package org.anddev.andengine.g;
public interface c {
	void a(String localName, org.xml.sax.Attributes attributes);
}
