package listeners;

/**
 * Listener type for item taps of a text banner (TextBannerView keeps none: its setter stores nothing).
 */
public interface OnItemClickListener {
}
