// Stand-in for the maker's framework reader of colour lists: <item h="" s="" b=""/> entries of an
// XML file under assets/, each as float[] {hue, saturation, brightness}.
package com.make.framework.util;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

public class HsvXmlReader {
	public static ArrayList<float[]> getHsvFromXml(Context context, String file) {
		ArrayList<float[]> list = new ArrayList<float[]>();
		try (InputStream in = context.getAssets().open(file)) {
			XmlPullParser p = Xml.newPullParser();
			p.setInput(in, "utf-8");
			for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
				if (e == XmlPullParser.START_TAG && p.getName().equals("item"))
					list.add(new float[] { Float.parseFloat(p.getAttributeValue(null, "h")),
							Float.parseFloat(p.getAttributeValue(null, "s")),
							Float.parseFloat(p.getAttributeValue(null, "b")) });
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("bad colour list " + file, e);
		}
		return list;
	}
}
