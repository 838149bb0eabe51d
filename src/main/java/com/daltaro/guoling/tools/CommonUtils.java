/*
 * Static helpers shared across screens: payment dialog setup after optional network calls, number
 * and string trimming, a 401 redirect to login, and drawing a view or a QR code into a bitmap. It
 * also holds an invoice request, a login gate, and text and input setup. The three payment helpers
 * first show a LoadingView and then pass it, with the order details, to their callback object. The
 * methods keep no shared state between calls.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.invo_bean.OrderInvoPost;
import com.daltaro.guoling.dialog.PayTypeDialog;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_afront.register.Register1Activity;
import com.daltaro.guoling.main.page_afront.register.Register2Activity;
import com.daltaro.guoling.main.page_afront.register.Register3Activity;
import com.daltaro.guoling.main.page_afront.start.GuideActivity;
import com.daltaro.guoling.manage.UserStore;
import keyboard.NumberInputWatcher;
import app.cart.ui.CartTextUtils;
import display.DensityUtils;
import file.ListUtils;
import log.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public abstract class CommonUtils {
    /**
     * If payStates is null or empty, only a toast appears. Otherwise mode picks how PayTypeDialog
     * is built: 0 uses the full constructor; 1 and 2 use the dialog_common_down style with third
     * argument 2 and 1 respectively and set the fields afterwards; any other mode shows nothing.
     */
    public static void showPayMethodDialog(Activity activity, int sourceType, String orderNo, String payTitle, double price, List payStates, int mode) {
        if (ListUtils.isEmpty(payStates)) {
            ToastUtils.show("暂无可选支付方式");
            return;
        }
        if (mode == 0) {
            new PayTypeDialog(activity, sourceType, orderNo, payTitle, price, payStates).show();
            return;
        }
        if (mode == 1) {
            PayTypeDialog payTypeDialog = new PayTypeDialog(activity, R.style.dialog_common_down, 2);
            payTypeDialog.activity = activity;
            payTypeDialog.sourceType = sourceType;
            payTypeDialog.orderNo = orderNo;
            payTypeDialog.payTitle = payTitle;
            payTypeDialog.price = price;
            payTypeDialog.payStates = payStates;
            payTypeDialog.show();
            return;
        }
        if (mode == 2) {
            PayTypeDialog payTypeDialog2 = new PayTypeDialog(activity, R.style.dialog_common_down, 1);
            payTypeDialog2.activity = activity;
            payTypeDialog2.sourceType = sourceType;
            payTypeDialog2.orderNo = orderNo;
            payTypeDialog2.payTitle = payTitle;
            payTypeDialog2.price = price;
            payTypeDialog2.payStates = payStates;
            payTypeDialog2.show();
        }
    }

    /**
     * Shows a LoadingView, then submits the request built by CommonApi.buildRechargePayState; the
     * callback gets code 4, the order details and the loading view. submitOrderPayment makes the
     * same call with Tools$5 and code 3.
     */
    public static void submitRechargeOrder(Activity activity, String orderNo, String payTitle, double price, ArrayList payStates) {
        LoadingView loadingView = new LoadingView(activity);
        loadingView.show();
        CommonApi.buildRechargePayState().submit(new Tools$7( activity, 4, orderNo, payTitle, price, payStates, loadingView));
    }

    public static void loadPayList(Activity activity, int mode, String orderNo, String payTitle, double price, List payStates) {
        LoadingView loadingView = new LoadingView(activity);
        loadingView.show();
        // GET request for the pay list; the callback receives the activity twice, the mode to pass
        // on, the order details and the loading view shown just before.
        OKHttp.get("https://www.shop.example//api/pay/list", new Tools$6( activity, activity, mode, orderNo, payTitle, price, payStates, loadingView));
    }

    public static void submitOrderPayment(Activity activity, String orderNo, String payTitle, double price, ArrayList payStates) {
        LoadingView loadingView = new LoadingView(activity);
        loadingView.show();
        CommonApi.buildRechargePayState().submit(new Tools$5( activity, 3, orderNo, payTitle, price, payStates, loadingView));
    }

    /**
     * Strips trailing fractional zeros from the double's string form. For example, 12.50 becomes
     * "12.5", and 3.0 becomes "3." and then "3". The zero run is stripped only when a dot is
     * present, so 100.0 ends as "100" with its integer zeros kept.
     */
    public static String formatNumber(double d) {
        String str = d+ "";
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * Same trimming as formatNumber for text already in number form: "2.500" becomes "2.5", "0"
     * has no dot and is returned as is, and an empty result maps to "0". A null str throws.
     */
    public static String trimTrailingZeros(String str) {
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * For an empty or null string, the exception from substring or length is swallowed and the
     * input is returned unchanged.
     */
    public static String removeLastChar(String str) {
        try {
            return str.substring(0, str.length() - 1);
        } catch (Exception unused) {
            return str;
        }
    }

    public static void copyToClipboard(Context context, String str) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", str));
    }

    /**
     * Acts only on code 401 and sends the current activity to LoginActivity with mode 1. It does
     * nothing when there is no current activity or it is already the login screen, one of the
     * three register screens or the guide screen. Any exception is only logged.
     */
    public static void handleAuthError(int code) {
        if (code == 401) {
            try {
                Activity currentActivity = AppManager.getInstance().getCurrentActivity();
                if (currentActivity == null || currentActivity.getClass() == LoginActivity.class || currentActivity.getClass() == Register1Activity.class || currentActivity.getClass() == Register2Activity.class || currentActivity.getClass() == Register3Activity.class || currentActivity.getClass() == GuideActivity.class) {
                    return;
                }
                LoginActivity.start(currentActivity, 1);
            } catch (Exception e) {
                LogUtils.e("JsonConvert handleAuthError Error: " + e.getMessage());
            }
        }
    }

    /**
     * The view must already be laid out, since Bitmap.createBitmap throws for a zero width or
     * height.
     */
    public static Bitmap captureView(View view) {
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            // -1 is opaque white, so a view without a background is captured on white instead of
            // transparency.
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        return createBitmap;
    }

    /**
     * Encodes content as a 300 by 300 QR code, dark #222222 on white, with UTF-8 text,
     * error-correction level H and no margin. It returns null for empty content or when ZXing
     * cannot encode it.
     */
    public static Bitmap createQrCode(String content) {
        int parseColor = Color.parseColor("#222222");
        int parseColor2 = Color.parseColor("#ffffff");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Hashtable hashtable = new Hashtable();
            if (!TextUtils.isEmpty("utf-8")) {
                hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            }
            if (!TextUtils.isEmpty("H")) {
                hashtable.put(EncodeHintType.ERROR_CORRECTION, "H");
            }
            if (!TextUtils.isEmpty("0")) {
                hashtable.put(EncodeHintType.MARGIN, "0");
            }
            BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300, hashtable);
            // Row-major buffer of 300 × 300 = 90000 pixels; the module at x=10, y=2 lands at index
            // 2*300+10 = 610.
            int[] pixels = new int[90000];
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (encode.get(x, y)) {
                        pixels[(y * 300) + x] = parseColor;
                    } else {
                        pixels[(y * 300) + x] = parseColor2;
                    }
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            // Stride 300 matches the row length used to fill the buffer.
            createBitmap.setPixels(pixels, 0, 300, 0, 0, 300, 300);
            return createBitmap;
        } catch (WriterException unused) {
            return null;
        }
    }

    /**
     * Wraps the order ids in an OrderInvoPost, serializes it with JSONTools and POSTs it; the
     * activity and the listener go to the Tools$8 callback.
     */
    public static void requestInvoice(FragmentActivity fragmentActivity, ArrayList arrayList, OnAppListener.OnHttpListener onHttpListener) {
        OrderInvoPost orderInvoPost = new OrderInvoPost();
        orderInvoPost.order_ids = arrayList;
        OKHttp.post(JSONTools.toJSON(orderInvoPost), "https://www.shop.example//api/user/invoicing_order", new Tools$8(fragmentActivity, onHttpListener, fragmentActivity));
    }

    /**
     * Returns true after starting LoginActivity with mode 0 when no user is logged in, telling the
     * caller to stop; it returns false and does nothing when logged in.
     */
    public static boolean redirectIfNotLogin(Context context) {
        if (UserStore.isLoggedIn()) {
            return false;
        }
        LoginActivity.start(context, 0);
        return true;
    }

    /**
     * The icon is decoded and scaled separately in x and y to the pixel sizes of 28dp and 16dp, so
     * its aspect ratio is not kept. iconRes must decode to a bitmap, because a null result fails
     * at getWidth. 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
     */
    public static void setTextWithIcon(TextView textView, String text, int iconRes) {
        String concat = CartTextUtils.concat("[icon] ", text);
        SpannableString spannableString = new SpannableString(concat);
        Context context = MyApp.instance;
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), iconRes);
        int width = decodeResource.getWidth();
        int height = decodeResource.getHeight();
        float scaleX = (float) DensityUtils.dp2px(28) / width;
        float scaleY = (float) DensityUtils.dp2px(16) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // the icon replaces the "[icon]" placeholder (first 6 characters)
        spannableString.setSpan(new CenteredImageSpan(context, Bitmap.createBitmap(decodeResource, 0, 0, width, height, matrix, true)), 0, 6, 17);
        textView.setText(spannableString);
    }

    /**
     * Adds a NumberInputWatcher (argument 1) to the listeners of a new KeyboardVisibilityWatcher
     * on the same EditText; neither object is returned or stored here.
     */
    public static void attachInputWatcher(EditText editText) {
        KeyboardVisibilityWatcher keyboardVisibilityWatcher = new KeyboardVisibilityWatcher(editText);
        NumberInputWatcher numberInputWatcher = new NumberInputWatcher(editText, 1);
        keyboardVisibilityWatcher.listeners.add(numberInputWatcher);
    }
}
