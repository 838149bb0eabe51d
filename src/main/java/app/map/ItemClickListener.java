/*
 * Remembers the data of the most recent marquee item click and does nothing else; each click
 * overwrites lastClicked.
 */
package app.map;

import android.view.View;

import com.gongwen.marqueen.util.OnItemClickListener;

/** Click listener of marquee items that only show text: a click opens nothing. */
public final class ItemClickListener implements OnItemClickListener {
    public Object lastClicked;

    @Override
    public void onItemClick(View view, Object data) {
        lastClicked = data;
    }
}
