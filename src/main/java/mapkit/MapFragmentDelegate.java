/*
 * Implementers release the map in onDestroy and write state to restore in onSaveInstanceState.
 */
package mapkit;

import android.os.Bundle;

/** Lifecycle of the map held by a map view or fragment. */
public interface MapFragmentDelegate {
    void onDestroy();

    void onSaveInstanceState(Bundle bundle);
}
