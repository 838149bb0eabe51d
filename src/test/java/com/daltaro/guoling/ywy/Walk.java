/*
 * Helpers the sales-staff tests share to act on screens as a person would: they wait for screens
 * and texts, find shown text views by their exact text, tap the nearest clickable ancestor, and
 * drive the day and region pickers. Waits rest on Net.await polling and on settle, which lets
 * network answers arrive and runs the main looper's queued and delayed work. Screens are followed
 * by building the next Activity from the Intent the current one started, so tests chain screens in
 * the order they open.
 */
package com.daltaro.guoling.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.main_ywy.page_view.AddressYwyStateView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Walking the sales staff's screens as a person does: the screen a tap opens, texts shown, rows and popups tapped. */
public final class Walk {
    private Walk() {
    }

    /** Lets requests answer and the main looper run for a moment. */
    static void settle() throws InterruptedException {
        // For 300 ms the looper is idled every 20 ms so answers from the network threads get
        // handled; the final call then advances the looper clock by a second so delayed posts run
        // too.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The screen the activity started last (waits for it); fails when none. */
    static Intent next(Activity from) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        // peek leaves the Intent queued while waiting; getNextStartedActivity then takes it, so
        // each started screen is returned once.
        Net.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen opens from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** Opens the screen the activity started last, which must be of this kind. */
    static <T extends Activity> T follow(Activity from, Class<T> kind) throws InterruptedException {
        Intent next = next(from);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(kind.getName()));
        return Robolectric.buildActivity(kind, next).setup().get();
    }

    static List<String> texts(Activity a) {
        return ScreenReport.texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows every text given; returns what it shows (and prints it). */
    static List<String> shows(String name, Activity a, String... wanted) throws InterruptedException {
        Net.await(() -> {
            String all = texts(a).toString();
            // Texts are matched as substrings of the joined list, so a wanted value can be part of
            // a longer text.
            for (String w : wanted) if (!all.contains(w)) return false;
            return true;
        });
        List<String> texts = ScreenReport.show(name, a);
        // Checked again against the printed capture, since the screen may change between the wait
        // and the capture.
        for (String w : wanted) assertTrue(w + " in " + texts, texts.toString().contains(w));
        return texts;
    }

    /** The shown text view holding exactly this text. */
    static TextView find(View root, String text) {
        // A hidden view and its whole subtree are skipped; the search is depth-first in child
        // order, so the first shown match wins.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row (or else the clickable view) that shows this text. */
    static void tapText(View root, String text) throws InterruptedException {
        Net.await(() -> find(root, text) != null);
        View v = find(root, text);
        assertNotNull("'" + text + "' shown", v);
        View tap = v;
        // Climbing stops at a clickable view, at a direct child of a RecyclerView so a row is
        // tapped as a whole, or at the top of the tree; an AdapterView parent instead gets an item
        // click at the view's position.
        while (!tap.isClickable() && !(tap.getParent() instanceof RecyclerView) && tap.getParent() instanceof View) {
            if (tap.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) tap.getParent();
                int position = list.getPositionForView(tap);
                list.performItemClick(tap, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            tap = (View) tap.getParent();
        }
        tap.performClick();
        settle();
    }

    /** The row view of a list at this position. */
    static View row(RecyclerView list, int position) {
        // Returns null when that position is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a date field and picks the day so many days before today; returns the date the field then shows. */
    public static String pickDay(TextView field, int daysAgo) throws InterruptedException {
        assertTrue("the date field shows", field.getWidth() > 0 && field.getHint().length() > 0);
        field.performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        assertNotNull("a day picker opens", picker);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The day is counted back on the current calendar; Calendar.MONTH is zero-based, as
        // DatePickerDialog.updateDate expects.
        day.add(java.util.Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The field's text after the positive button is what the screen wrote back from the
        // picker.
        return field.getText().toString();
    }

    /** Taps a region field (province, city, district: each must show) and picks the names given in the picker it opens. */
    static void pickRegion(AddressYwyStateView region, String province, String city, String district) throws InterruptedException {
        for (TextView t : new TextView[]{region.provinceView, region.cityView, region.districtView}) {
            // Each field must be laid out and carry a hint, so a region view that isn't shown
            // fails here rather than on the tap.
            assertTrue(t.getHint() + " shows", t.getWidth() > 0 && t.getHint().length() > 0);
        }
        // The city field opens the picker for all three levels, which are then picked in order
        // province, city, district.
        region.cityView.performClick();
        settle();
        // The picker can be a dialog or a popup window; a showing dialog is preferred.
        View picker = dialog() != null && dialog().isShowing() ? dialog().getWindow().getDecorView() : popup().getContentView().getRootView();
        tapText(picker, province);
        tapText(picker, city);
        tapText(picker, district);
        // The three fields must end up showing exactly the names picked, concatenated.
        assertEquals(province + city + district, "" + region.provinceView.getText() + region.cityView.getText() + region.districtView.getText());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
