/*
 * Editable.Factory whose static instance is volatile, so a factory published by one thread is seen
 * fully by others. lock is a static monitor object. The static watcherClass decides, for every
 * newEditable call, whether SpannableBuilder or the default factory builds the text.
 */
package app.emoji;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * One Editable.Factory shared by every EditText with emoji support: when the layout's change
 * watcher class was found (watcherClass), editables are built so that watcher sees emoji spans
 * change; otherwise they are plain.
 */
public final class WatchingEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatchingEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // watcherClass is read on every call, so setting it later affects only editables built
        // afterwards.
        if (watcherClass != null) {
            return SpannableBuilder.create(watcherClass, source);
        }
        return super.newEditable(source);
    }
}
