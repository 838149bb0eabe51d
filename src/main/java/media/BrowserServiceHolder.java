/*
 * Keeps a single final service reference, fixed at construction.
 */
package media;

/** Holds the media browser service that a binder call is made on. */
public final class BrowserServiceHolder {
    public final Object service;

    public BrowserServiceHolder(Object service) {
        this.service = service;
    }
}
