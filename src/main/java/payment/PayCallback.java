/*
 * Receives a bank pay request's raw response text, or the exception that came instead.
 */
package payment;

/** Answer of a bank pay request: the response text, or the failure that prevented one. */
public interface PayCallback {
    void handlePayResponse(String response);

    void onFailure(Exception e);
}
