/*
 * A value pair returned by a quantity check. Both fields are final, and number is a double, so
 * fractional quantities can be held.
 */
package cart;

/**
 * A buy quantity after it was checked against the goods' rules: the allowed number, and the hint
 * shown when the asked number had to be changed ("" when it was allowed as asked).
 */
public class CartNumberResult {
    public final double number;
    public final String message;

    public CartNumberResult(double number, String message) {
        this.number = number;
        this.message = message;
    }
}
