// Stand-in for the engine's level loader: parses an asset's XML with SAX and calls the loader registered for each element.
package org.anddev.andengine.g;
import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class b {
	String base = "";
	final HashMap<String, c> loaders = new HashMap<>();

	public void a(String b) { base = b; }
	public void a(String element, c loader) { loaders.put(element, loader); }

	/**
	 * The atlas is ignored and the XML is only parsed; no scene is built beyond what registered
	 * loaders do.
	 */
	public void a(Context ctx, String f) throws IOException {
		try (InputStream in = ctx.getAssets().open(base + f)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				public void startElement(String uri, String local, String qName, Attributes at) {
					String n = local.isEmpty() ? qName : local;
					c l = loaders.get(n);
					// Elements with no registered loader are skipped silently, whereas the
					// engine's level loader throws for an unexpected tag.
					if (l != null) l.a(n, at);
				}
			});
		} catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException x) {
			throw new IOException(x);
		}
	}
}
