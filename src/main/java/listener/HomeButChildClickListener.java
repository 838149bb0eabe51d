/*
 * Payloads are typed only as Serializable; no meaning of the what codes is fixed here.
 */
package listener;

import java.io.Serializable;

/**
 * Hears the messages of a running job (a code and its payload) and its reset.
 */
public interface HomeButChildClickListener {

    void onMessage(int what, Serializable obj);

    void onReset();
}
