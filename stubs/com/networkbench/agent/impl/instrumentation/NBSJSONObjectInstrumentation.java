// Stand-in for the Tingyun APM agent (com.networkbench.agent.impl.instrumentation, not served): its wrappers around
// the JSONObject constructor and toString(), which do the same.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
