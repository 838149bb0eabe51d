/*
 * Builds the hint map a ZXing reader is given, once at construction, and keeps the viewfinder the
 * hints belong to.
 */
package scan;

import com.daltaro.guoling.module.qr.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * What the scanner's reader looks for: the product barcodes (EAN-13, EAN-8, UPC), Code 128 and QR
 * codes, in UTF-8; results other than EAN are refused later by CaptureHandler with a hint.
 */
public final class DecodeHints {

    public final ViewfinderView viewfinderView;
    /**
     * An EnumMap keyed by hint type, so each hint appears at most once.
     */
    public final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public DecodeHints(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER makes ZXing spend more time on each image searching for a code, in return for
        // finding harder ones.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }
}
