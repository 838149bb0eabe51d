package listeners;

/**
 * Listener type for key presses of a key view (KeyView keeps none: its setter stores nothing).
 */
public interface BrandMoreClickListener {
}
