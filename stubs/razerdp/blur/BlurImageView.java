// Stand-in for BasePopup's BlurImageView (razerdp, not served; the app calls its members by their
// obfuscated names): e holds the last blurred bitmap, e(bitmap) shows it.
package razerdp.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BlurImageView extends ImageView {
    public Bitmap e;

    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e(Bitmap bitmap) {
        if (bitmap != null) setImageBitmap(bitmap);
    }
}
