// Stand-in for the marquee library (com.gongwen.marqueen, not served): hears a click on one marquee
// item, with the item's view and the data it was made from.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Object data);
}
