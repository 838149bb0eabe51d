/*
 * Gathers static helpers that callers use in place of repeated framework calls; none of them keeps
 * state, so each call stands alone. The text setters all funnel into appendText and the screen
 * starters into startActivity, while the parameter helpers write straight into the model or map
 * they are given.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lornelio.xbase.qk.model.CommonModel;

import java.util.Map;

/**
 * Small shared steps: reading and filling text fields, starting a screen, opening a fragment
 * transaction, and filling the parameters of a request (CommonModel) or a parameter map.
 */
public class EditTextUtil {

    // ---- text fields ----

    /** The field's text, "" when it has none. */
    public static String getText(TextView view) {
        // A null view and a null text both read as the empty string, so callers can trim or
        // compare without null checks.
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString();
    }

    /** The field's text without leading and trailing blanks. */
    public static String getTrimmedText(TextView view) {
        return getText(view).trim();
    }

    /** Puts the cursor after the last character. */
    public static void moveCursorToEnd(EditText editText) {
        if (editText == null) {
            return;
        }
        CharSequence text = editText.getText();
        // A null text gives position 0; otherwise the length puts the cursor after the last
        // character, for example 5 for "hello".
        editText.setSelection(text == null ? 0 : text.length());
    }

    /** Readies a field that was just filled: the cursor goes after its text. */
    public static void prepareInput(EditText editText) {
        moveCursorToEnd(editText);
    }

    /** Appends value to builder (a label such as "订单编号：") and shows the result in view. */
    public static void appendText(StringBuilder builder, Object value, TextView view) {
        // The builder belongs to the caller and keeps what was appended, so calling this twice
        // with one builder shows the label followed by both values.
        builder.append(value);
        view.setText(builder.toString());
    }

    public static void appendAndSet(StringBuilder builder, Object value, TextView view) {
        appendText(builder, value, view);
    }

    public static void appendAndSetText(StringBuilder builder, Object value, TextView view) {
        appendText(builder, value, view);
    }

    public static void setLabelText(StringBuilder builder, Object value, TextView view) {
        appendText(builder, value, view);
    }

    public static void setPrefixedText(StringBuilder builder, Object value, TextView view) {
        appendText(builder, value, view);
    }

    public static void setAppendedText(StringBuilder builder, Object value, TextView view) {
        appendText(builder, value, view);
    }

    public static void setRankText(StringBuilder builder, Object value, TextView view) {
        appendText(builder, value, view);
    }

    public static void setVersionText(StringBuilder builder, Object versionName, TextView view) {
        appendText(builder, versionName, view);
    }

    /** Appends the four parts in order, for example a path "/pdf/name". */
    public static StringBuilder append(StringBuilder builder, Object a, Object b, Object c, Object d) {
        // Returns the caller's builder itself, so further appends chain onto it.
        return builder.append(a).append(b).append(c).append(d);
    }

    // ---- screens ----

    public static void startActivity(Context context, Class<?> cls) {
        // A null context starts nothing and reports nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        // A start from a context that is not an activity, such as an application or service
        // context, needs FLAG_ACTIVITY_NEW_TASK; without it the framework can reject the start
        // with an exception.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void openActivity(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    // ---- fragments ----

    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager unused) {
        return manager.beginTransaction();
    }

    public static FragmentTransaction newTransaction(FragmentManager manager, FragmentManager unused) {
        return manager.beginTransaction();
    }

    // ---- request parameters ----

    /** Sets method and url and one parameter given as key then value. */
    public static void initWithParam(CommonModel model, CommonModel.Method method, String url, String key, Object value) {
        // Method, url and the single parameter are written in this order into the given model; the
        // model is neither created nor cleared here.
        model.setMethod(method);
        model.setUrl(url);
        model.put(key, value);
    }

    /** Sets method and url and one parameter given as value then key. */
    public static void initWithIntParam(CommonModel model, CommonModel.Method method, String url, Object value, String key) {
        // Has the same effect as initWithParam; only the argument order differs, with value before
        // key, so a call with the two swapped puts the value under the wrong name.
        model.setMethod(method);
        model.setUrl(url);
        model.put(key, value);
    }

    /** Puts two parameters, each given as value then key. */
    public static void putIntParams(Object value1, CommonModel model, String key1, Object value2, String key2) {
        // Both keys go in as given, key1 first and key2 second.
        model.put(key1, value1);
        model.put(key2, value2);
    }

    public static void putPageParams(Object value1, Map<String, Object> map, String key1, Object value2, String key2) {
        // Map.put replaces, so if key1 equals key2 only value2 remains in the map.
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void putPage(Object value1, Map<String, Object> map, String key1, Object value2, String key2) {
        putPageParams(value1, map, key1, value2, key2);
    }
}
