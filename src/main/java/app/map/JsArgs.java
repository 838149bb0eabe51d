/*
 * toString hands the text back unchanged, with no quoting or escaping, so it must already be valid
 * script.
 */
package app.map;

/** A script argument written into a call as it is (not quoted), such as a JSON array. */
public final class JsArgs {
    public final String text;

    public JsArgs(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
