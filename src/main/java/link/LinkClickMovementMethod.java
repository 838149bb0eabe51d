/*
 * Only a finger lift is intercepted: it is mapped to a text offset, and a URLSpan there sends its
 * url to CommonWebActivity.openUrl; every other event, and a lift off any link, goes to
 * LinkMovementMethod.
 */
package link;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daltaro.guoling.web.CommonWebActivity;

/**
 * Makes the links of a message text tappable: a tap on a url opens it in the app's web page
 * instead of an outside browser. The owner object it is built with is kept for its caller.
 */
public final class LinkClickMovementMethod extends LinkMovementMethod {
    public final Object owner;

    public LinkClickMovementMethod(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch coordinates become layout coordinates by removing padding and adding scroll: a
            // lift at x 120 with left padding 20 and no scroll hits layout x 100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
                // The first covering span wins; returning true keeps the superclass from also
                // handling the link.
                if (spans.length > 0) {
                    CommonWebActivity.openUrl(widget.getContext(), spans[0].getURL());
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
