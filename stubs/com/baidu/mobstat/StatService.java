// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService): records each event and
// page visit in an in-memory log instead of sending it.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StatService {

    /** Recorded calls, oldest first: "onEvent id label acc attributes", "onPageStart name", "onPageEnd name". */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId, String label, int acc) {
        onEvent(context, eventId, label, acc, null);
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        LOG.add("onEvent " + eventId + " " + label + " " + acc + (attributes == null ? "" : " " + attributes));
    }

    public static void onPageStart(Context context, String pageName) {
        LOG.add("onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        LOG.add("onPageEnd " + pageName);
    }
}
