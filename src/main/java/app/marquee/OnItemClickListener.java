package app.marquee;

/**
 * The app's name for the marquee's item click listener.
 */
public interface OnItemClickListener extends com.gongwen.marqueen.util.OnItemClickListener {
}
