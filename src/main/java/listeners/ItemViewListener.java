package listeners;

/**
 * Hears a click on one marquee item: the item's view and the data it was made from.
 */
public interface ItemViewListener extends com.gongwen.marqueen.util.OnItemClickListener {
}
