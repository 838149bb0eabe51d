// Stand-in for the iFlytek speech SDK's recognizer (decompiled as speech.SpeechRecognizer; SDK not
// served; not the real SDK). It records nothing: it keeps the parameters and the listener it is given,
// and once listening starts (the listener is set) it reports the phrase a setting says was heard,
// either setTestHeard(...) (a hook for tests, never called by the app) or the system property
// "iflytek.stub.heard". The report goes the SDK's way: a result message (what 4, arg1 1 for the last
// result, obj a RecognizerResult in the dictation JSON form) to the listener's handler
// (CountdownListener kind 4) on the main thread. With neither set it recognises nothing.
package speech;

import android.content.Context;
import android.os.Looper;

import com.daltaro.guoling.main.page_afront.CountdownListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import recognize.ErrorState;

public class SpeechRecognizer {
    public static final String HEARD_PROPERTY = "iflytek.stub.heard";

    private static volatile String testHeard;

    private final HashMap<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private CountdownListener handler;
    private boolean destroyed;

    /**
     * Ignores the context and the InitListener, so no init callback is ever made, unlike the SDK,
     * which reports its init code through InitListener.onInit.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        return new SpeechRecognizer();
    }

    /** Test hook: the phrase every recognizer hears from now on (null: nothing). */
    public static void setTestHeard(String phrase) {
        testHeard = phrase;
    }

    public boolean setParameter(String key, String value) {
        if (destroyed) {
            return false;
        }
        params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public void setRecognizerListener(RecognizerListener listener) {
        this.listener = listener;
        String heard = testHeard != null ? testHeard : System.getProperty(HEARD_PROPERTY);
        if (destroyed || listener == null || heard == null || heard.trim().isEmpty()) {
            return;
        }
        handler = new CountdownListener(new ErrorState(listener), Looper.getMainLooper(), 4);
        handler.obtainMessage(4, 1, 0, new RecognizerResult(dictation(heard.trim()))).sendToTarget();
    }

    /**
     * Does nothing here: a result already posted still arrives, and with no phrase set no result
     * or end ever comes.
     */
    public void stopListening() {
    }

    /** Drops a result not yet delivered. */
    public void destroy() {
        destroyed = true;
        listener = null;
        params.clear();
        if (handler != null) {
            handler.removeMessages(4);
        }
    }

    /** The dictation JSON of one last result holding the phrase as one word. */
    private static String dictation(String phrase) {
        try {
            JSONObject word = new JSONObject().put("w", phrase).put("sc", 0);
            JSONObject segment = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(segment)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
