// Headless stand-in for the AndEngine GLES1 class TMXLoader: reads a TMX map's sizes, layers and tile ids (CSV or XML data).
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.util.Xml;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads TMX data with a pull parser. A map tag builds the map, each layer tag adds a tile grid,
 * and tile ids from CSV text or tile tags fill that grid row by row. Every parse, read or runtime
 * failure is rethrown as TMXLoadException.
 */
public class TMXLoader {
	/** Tileset images are not read: nothing is drawn. */
	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				return load(in);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new TMXLoadException("Could not load TMX asset: " + pAssetPath, e);
		}
	}

	public TMXTiledMap load(final InputStream pInputStream) throws TMXLoadException {
		try {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(pInputStream, null);
			TMXTiledMap map = null;
			TMXLayer layer = null;
			boolean inData = false;
			int tileIndex = 0;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				final String tag = parser.getName();
				if (event == XmlPullParser.START_TAG && "map".equals(tag)) {
					map = new TMXTiledMap(intAttribute(parser, "width"), intAttribute(parser, "height"), intAttribute(parser, "tilewidth"),
							intAttribute(parser, "tileheight"));
				} else if (event == XmlPullParser.START_TAG && "layer".equals(tag)) {
					if (map == null) {
						throw new TMXLoadException("<layer> outside <map>");
					}
					layer = new TMXLayer(map, parser.getAttributeValue(null, "name"), intAttribute(parser, "width"), intAttribute(parser, "height"));
					map.addTMXLayer(layer);
					tileIndex = 0;
				} else if (event == XmlPullParser.START_TAG && "data".equals(tag) && layer != null) {
					final String encoding = parser.getAttributeValue(null, "encoding");
					// Only CSV data or plain XML tile tags are accepted. AndEngine's loader also
					// decodes base64 data, optionally gzip or zlib compressed, and this stub
					// throws on it.
					if (encoding != null && !"csv".equals(encoding)) {
						throw new TMXLoadException("Unsupported TMX data encoding: " + encoding);
					}
					inData = true;
				} else if (event == XmlPullParser.START_TAG && "tile".equals(tag) && inData) {
					setTile(layer, tileIndex++, parser.getAttributeValue(null, "gid"));
				} else if (event == XmlPullParser.TEXT && inData) {
					for (final String gid : parser.getText().split(",")) {
						if (gid.trim().length() > 0) {
							setTile(layer, tileIndex++, gid);
						}
					}
				} else if (event == XmlPullParser.END_TAG && "data".equals(tag)) {
					inData = false;
				} else if (event == XmlPullParser.END_TAG && "layer".equals(tag)) {
					layer = null;
				}
			}
			if (map == null) {
				throw new TMXLoadException("No <map> in TMX data");
			}
			return map;
		} catch (final XmlPullParserException e) {
			throw new TMXLoadException("Malformed TMX data", e);
		} catch (final IOException e) {
			throw new TMXLoadException("Could not read TMX data", e);
		} catch (final RuntimeException e) {
			throw new TMXLoadException("Invalid TMX data", e);
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) throws TMXLoadException {
		final String value = pParser.getAttributeValue(null, pName);
		if (value == null) {
			throw new TMXLoadException("<" + pParser.getName() + "> lacks " + pName);
		}
		return Integer.parseInt(value.trim());
	}

	private static void setTile(final TMXLayer pLayer, final int pIndex, final String pGlobalTileID) {
		final int columns = pLayer.getTileColumns();
		pLayer.getTMXTile(pIndex % columns, pIndex / columns).setGlobalTileID(pGlobalTileID == null ? 0 : Integer.parseInt(pGlobalTileID.trim()));
	}
}
