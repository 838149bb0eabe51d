/*
 * Stores its kind but ignores taps for every kind, because onItemClick has an empty body.
 */
package click;

import android.view.View;

import com.gongwen.marqueen.util.OnItemClickListener;

/**
 * Item taps of a marquee, by kind. Kind 6 is the lucky-draw winners marquee, whose entries are
 * plain text: a tap does nothing.
 */
public final class HomeButTitleClickListener implements OnItemClickListener {
    public final int kind;

    public HomeButTitleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object data) {
    }
}
