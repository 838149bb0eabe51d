/*
 * Walks a view tree depth-first in child order and collects what a person would read: each shown
 * TextView's text, or its hint in brackets when the text is empty. show prints that list and, when
 * the root is laid out, draws the root into a PNG.
 */
package com.daltaro.guoling;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What a screen shows a person: its visible texts, and a PNG of it under target/screens. */
public final class ScreenReport {
    private ScreenReport() {
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false if this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
            CharSequence hint = ((TextView) v).getHint();
            // A hint is reported only for an empty field, wrapped as "[hint]" so tests can tell it
            // apart from typed text. A TextView with neither text nor hint adds nothing.
            if ((t == null || t.length() == 0) && hint != null) out.add("[" + hint + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Prints the screen's texts and writes target/screens/NAME.png; returns the texts. */
    public static List<String> show(String name, View root) {
        List<String> texts = texts(root);
        System.out.println("== screen " + name + ": " + texts);
        // A root that is not yet laid out has zero size and cannot back a bitmap, so in that case
        // only the texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // A second call with the same name overwrites the earlier file.
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A write failure fails the test instead of being ignored.
                throw new RuntimeException(e);
            }
        }
        return texts;
    }

    public static List<String> show(String name, Activity activity) {
        return show(name, activity.getWindow().getDecorView());
    }
}
