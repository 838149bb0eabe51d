/*
 * ListView that only adds the public field l and makes drawableStateChanged public, where View
 * keeps it protected, so outside code can call it. The override just passes on to ListView.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/** A drop-down list whose hover state is resolved later; l is the pending resolve task. */
public class HoverDropDownListView extends ListView {
    public Runnable l;

    public HoverDropDownListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
