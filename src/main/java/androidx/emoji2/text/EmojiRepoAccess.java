/*
 * Sits in androidx.emoji2.text for package-level access. create reaches MetadataRepo's private
 * two-argument constructor by reflection. rootNode passes on the repository's getRootNode, typed
 * as Object, so callers must cast it.
 */
package androidx.emoji2.text;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.lang.reflect.Constructor;

/**
 * Builds the emoji repository of a typeface and its metadata list the way emoji2 itself does
 * (its constructor for the two is private), and reaches the repository's lookup tree, which emoji2
 * keeps package-level: for app.speech.SpeechSession's emoji repository role.
 */
public final class EmojiRepoAccess {

    private EmojiRepoAccess() {
    }

    public static MetadataRepo create(Typeface typeface, MetadataList metadataList) {
        try {
            Constructor<MetadataRepo> constructor = MetadataRepo.class.getDeclaredConstructor(Typeface.class, MetadataList.class);
            constructor.setAccessible(true);
            return constructor.newInstance(typeface, metadataList);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside the constructor,
            // becomes an unchecked IllegalStateException that carries the cause.
            throw new IllegalStateException("emoji metadata repository", e);
        }
    }

    /** The tree that finds an emoji by its code points. */
    public static Object rootNode(MetadataRepo repo) {
        return repo.getRootNode();
    }
}
