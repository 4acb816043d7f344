package com.syvorix.lib360net.lib;

import com.syvorix.lib360net.Util.UtilYF;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XML replies of the smart-home server.
 */
public class LibXmlPare {
    private static final String TAG = "LibXmlPare";
    private static LibXmlPare mInstance = null;

    public static synchronized LibXmlPare getInstance() {
        if (mInstance == null) {
            mInstance = new LibXmlPare();
        }
        return mInstance;
    }

    /**
     * Collects card id/password pairs as maps {idKey: value, psKey: value}: from any element that
     * has both attributes idKey and psKey, or from an element named idKey followed by one named
     * psKey. Returns the pairs found before a parse
     * error; an empty list for null input.
     */
    public List<Map> ParaseCardList(String xml, String idKey, String psKey) {
        List<Map> list = new ArrayList<Map>();
        if (xml == null || idKey == null || psKey == null) {
            return list;
        }
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            int event = parser.getEventType();
            String pendingId = null;
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String id = parser.getAttributeValue(null, idKey);
                    String ps = parser.getAttributeValue(null, psKey);
                    if (id != null && ps != null) {
                        Map map = new HashMap();
                        map.put(idKey, id);
                        map.put(psKey, ps);
                        list.add(map);
                    } else if (idKey.equals(parser.getName())) {
                        pendingId = parser.nextText();
                    } else if (psKey.equals(parser.getName()) && pendingId != null) {
                        Map map = new HashMap();
                        map.put(idKey, pendingId);
                        map.put(psKey, parser.nextText());
                        list.add(map);
                        pendingId = null;
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " parse error " + e);
        }
        return list;
    }
}
