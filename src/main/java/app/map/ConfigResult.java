/*
 * Two untyped fields, which readers must cast to whatever type was stored in them.
 */
package app.map;

/** Settings loaded from the server: the parsed detail and the raw JSON. */
public final class ConfigResult {
    public Object detail;
    public Object json;
}
