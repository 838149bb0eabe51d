// Stand-in for the iFlytek speech SDK's recognizer (decompiled as speech.SpeechRecognizer; SDK not
// served; not the real SDK). It keeps the parameters and the listener it is given but records
// nothing, so no result ever reaches the listener.
package speech;

import android.content.Context;

import com.iflytek.cloud.InitListener;

import java.util.HashMap;

public class SpeechRecognizer {
    private final HashMap<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private boolean destroyed;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        return new SpeechRecognizer();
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
    }

    public void stopListening() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        params.clear();
    }
}
