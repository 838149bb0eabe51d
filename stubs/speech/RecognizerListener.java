// Stand-in for the iFlytek speech SDK's recognizer listener (decompiled as speech.RecognizerListener;
// SDK not served; not the real SDK): marks the object a recognizer reports to.
package speech;

/**
 * Declares no callbacks in this stub.
 */
public interface RecognizerListener {
}
