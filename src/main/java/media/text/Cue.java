/*
 * Value holder for one subtitle cue, drawn either from text or from a bitmap, with line, position,
 * size and colour settings. All fields are final and set by the single constructor. EMPTY is a
 * shared instance with empty text and every optional value unset. toBundle writes each field under
 * its base-36 key: the alignments as Serializable, the bitmap as Parcelable, the rest as
 * primitives.
 */
package media.text;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;

import app.player.ExtractorLoader;

/**
 * One subtitle cue: text or a bitmap, with where and how large it is drawn. Unset floats are
 * -Float.MAX_VALUE and unset ints Integer.MIN_VALUE. Written to and read from a Bundle under the
 * FIELD_ keys.
 */
public final class Cue implements Bundleable {

    /**
     * Keys are 0 to 16 written in base 36: 0 to 9 stay digits and 10 to 16 become "a" to "g";
     * whatever reads the bundle must use the same strings.
     */
    public static final String FIELD_TEXT = Integer.toString(0, 36);
    public static final String FIELD_TEXT_ALIGNMENT = Integer.toString(1, 36);
    public static final String FIELD_MULTI_ROW_ALIGNMENT = Integer.toString(2, 36);
    public static final String FIELD_BITMAP = Integer.toString(3, 36);
    public static final String FIELD_LINE = Integer.toString(4, 36);
    public static final String FIELD_LINE_TYPE = Integer.toString(5, 36);
    public static final String FIELD_LINE_ANCHOR = Integer.toString(6, 36);
    public static final String FIELD_POSITION = Integer.toString(7, 36);
    public static final String FIELD_POSITION_ANCHOR = Integer.toString(8, 36);
    public static final String FIELD_TEXT_SIZE_TYPE = Integer.toString(9, 36);
    public static final String FIELD_TEXT_SIZE = Integer.toString(10, 36);
    public static final String FIELD_SIZE = Integer.toString(11, 36);
    public static final String FIELD_BITMAP_HEIGHT = Integer.toString(12, 36);
    public static final String FIELD_WINDOW_COLOR = Integer.toString(13, 36);
    public static final String FIELD_WINDOW_COLOR_SET = Integer.toString(14, 36);
    public static final String FIELD_VERTICAL_TYPE = Integer.toString(15, 36);
    public static final String FIELD_SHEAR_DEGREES = Integer.toString(16, 36);
    public static final ExtractorLoader CREATOR = new ExtractorLoader(0);

    /** The cue that shows nothing. */
    public static final Cue EMPTY = new Cue("", null, null, null, -3.4028235E38F, Integer.MIN_VALUE,
            Integer.MIN_VALUE, -3.4028235E38F, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F,
            -3.4028235E38F, -3.4028235E38F, false, 0xFF000000, Integer.MIN_VALUE, 0.0F);

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    /**
     * Any int is a possible colour, so this flag, not a marker value, records whether windowColor
     * was set.
     */
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Arguments follow the field order except that windowColorSet comes before windowColor;
     * nothing is checked, so text and bitmap may both be null.
     */
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
            Bitmap bitmap, float line, int lineType, int lineAnchor, float position,
            int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight,
            boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // text, the alignments and the bitmap may be null; Bundle keeps a null under its key.
        bundle.putCharSequence(FIELD_TEXT, text);
        // Layout.Alignment is an enum and therefore Serializable.
        bundle.putSerializable(FIELD_TEXT_ALIGNMENT, textAlignment);
        bundle.putSerializable(FIELD_MULTI_ROW_ALIGNMENT, multiRowAlignment);
        // Bitmap implements Parcelable, so it is stored in the bundle with putParcelable.
        bundle.putParcelable(FIELD_BITMAP, bitmap);
        bundle.putFloat(FIELD_LINE, line);
        bundle.putInt(FIELD_LINE_TYPE, lineType);
        bundle.putInt(FIELD_LINE_ANCHOR, lineAnchor);
        bundle.putFloat(FIELD_POSITION, position);
        bundle.putInt(FIELD_POSITION_ANCHOR, positionAnchor);
        bundle.putInt(FIELD_TEXT_SIZE_TYPE, textSizeType);
        bundle.putFloat(FIELD_TEXT_SIZE, textSize);
        bundle.putFloat(FIELD_SIZE, size);
        bundle.putFloat(FIELD_BITMAP_HEIGHT, bitmapHeight);
        // Both the flag and the colour are written, so a reader can keep an unset colour unset.
        bundle.putBoolean(FIELD_WINDOW_COLOR_SET, windowColorSet);
        bundle.putInt(FIELD_WINDOW_COLOR, windowColor);
        bundle.putInt(FIELD_VERTICAL_TYPE, verticalType);
        bundle.putFloat(FIELD_SHEAR_DEGREES, shearDegrees);
        return bundle;
    }
}
