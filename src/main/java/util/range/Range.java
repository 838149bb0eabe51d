/*
 * Iterable base type for ranges that declares no members of its own.
 */
package util.range;

public abstract class Range implements Iterable {
}
