/*
 * Both fields start as null until whoever fills the result sets them.
 */
package map;

/** A downloaded custom map style: its data and the id it was asked for. */
public final class StyleResult {
    public byte[] styleData;
    public String styleId;
}
