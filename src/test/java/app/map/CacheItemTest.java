/*
 * Builds items through a helper that sets the type and the x, y and w indexes, then checks
 * buildKey, buildPrefixedKey, equals and hashCode for each type.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Cache keys of cell and tile items, and the equality that map lookups use. */
public class CacheItemTest {

    private static CacheItem item(int type, int x, int y, int w) {
        CacheItem item = new CacheItem(type, false);
        item.xIndex = x;
        item.yIndex = y;
        item.wIndex = w;
        return item;
    }

    @Test
    public void keysFollowTheType() {
        // Types 1 and 3 join type, x, y, a 0 and w with #; type 5 puts timeStamp where w would be.
        assertEquals("3#4#7#0#9", item(3, 4, 7, 9).buildKey());
        assertEquals("1#4#7#0#9", item(1, 4, 7, 9).buildKey());
        CacheItem timed = item(5, 4, 7, 9);
        timed.timeStamp = 123456789012L;
        assertEquals("5#4#7#0#123456789012", timed.buildKey());
        CacheItem cell = item(2, 4, 7, 9);
        cell.rowIndex = 11;
        cell.colIndex = 12;
        cell.extraIndex = 13;
        // Type 2 keys use the row, column and extra indexes instead of x, y and w; type 6 gives no
        // key.
        assertEquals("2#11#12#13", cell.buildKey());
        assertNull(item(6, 4, 7, 9).buildKey());

        CacheItem off = item(4, 1, 2, 3);
        off.enabled = false;
        // The prefixed key starts with 0 or 1 for enabled; type 0 gives the empty string.
        assertEquals("0#4#1#2#0#3", off.buildPrefixedKey());
        assertEquals("1#3#4#7#0#9", item(3, 4, 7, 9).buildPrefixedKey());
        assertEquals("", item(0, 1, 2, 3).buildPrefixedKey());
    }

    @Test
    public void equalItemsHashAlike() {
        CacheItem a = item(3, 1, 7, 9);
        CacheItem b = item(3, 2, 7, 9);
        // a and b differ only in xIndex yet are equal with the same hash; for type 2 only a change
        // of extraIndex, not of xIndex, breaks equality.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, item(3, 1, 8, 9));
        assertNotEquals(a, item(4, 1, 7, 9));

        CacheItem cell = item(2, 0, 0, 0);
        cell.rowIndex = 5;
        CacheItem otherCell = cell.copy();
        otherCell.xIndex = 99;
        assertEquals(cell, otherCell);
        assertEquals(cell.hashCode(), otherCell.hashCode());
        otherCell.extraIndex = 1;
        assertNotEquals(cell, otherCell);
    }
}
