/*
 * Wraps an int so it compares by value; equal numbers give equal tokens and equal hash codes, so
 * tokens work as map keys.
 */
package common;

/** A numbered marker value (record kinds, states). */
public final class Token {
    public final int value;

    public Token(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Token && ((Token) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
