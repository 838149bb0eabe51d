/*
 * Pairs an index with its repository and lazily supplies a metadata item; c starts at 0 and item
 * at null until set.
 */
package androidx.emoji2.text;

import java.nio.ByteBuffer;

import p0.FlatBufferTable;

/**
 * Metadata of one emoji of a metadata repository: its index in the repository's list, the item
 * describing it (c()), and field c caching whether the font draws it (0 unknown, 1 no, 2 yes).
 */
public final class EmojiMetadataEntry {
    public final Object repo;
    public final int index;
    public int c;
    public FlatBufferTable item;

    public EmojiMetadataEntry(Object repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item of the emoji; an empty item when the repository gave none. */
    public FlatBufferTable c() {
        if (item == null) {
            // Made once and cached, so later calls return the same empty item rather than a new
            // one each time.
            item = new FlatBufferTable(ByteBuffer.allocate(0), 0);
        }
        return item;
    }
}
