// Stand-in for com.yunhong.speech.JsonParser (not served): reads the text out of a speech dictation
// result in the iFlytek JSON form {"ws":[{"cw":[{"w":"..."}]}, ...]}, taking the first candidate word
// of each segment.
package com.yunhong.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    private JsonParser() {
    }

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        if (json == null) return "";
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) return "";
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).optJSONArray("cw");
                if (items == null || items.length() == 0) continue;
                ret.append(items.getJSONObject(0).optString("w"));
            }
        } catch (JSONException e) {
            return ret.toString();
        }
        return ret.toString();
    }
}
