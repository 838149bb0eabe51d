package app.base;

/**
 * Common base of the placeholder templates (CompactPlaceholder, WidePlaceholder); it adds no
 * behaviour of its own.
 */
public class BaseTemplate {
}
