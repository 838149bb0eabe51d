/*
 * Receives the parsed object of a response, or the exception that stopped the parse.
 */
package parser;

/** Hears the outcome of ResponseParser.parse: exactly one of the two is called. */
public interface ParseCallback {
    void onSuccess(Object result);

    void onError(Exception e);
}
