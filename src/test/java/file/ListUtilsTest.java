/*
 * Checks ListUtils: partition cuts a list into pages of a fixed size with the rest on a last,
 * shorter page, and the emptiness helpers treat null as empty.
 */
package file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Banner pages of goods: a list cut into groups, and the null-safe emptiness checks. */
public class ListUtilsTest {

    @Test
    public void partitionCutsIntoPagesWithRestLast() {
        List<Integer> goods = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        // 7 items in pages of 3 give 3, 3 and 1, with the rest at the end.
        List<List<Integer>> pages = ListUtils.partition(3, goods);
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 3), Arrays.asList(4, 5, 6), Collections.singletonList(7)), pages);
        // 6 items give exactly 2 pages, with no empty page after them.
        assertEquals(2, ListUtils.partition(3, goods.subList(0, 6)).size());
        // pages are copies: the source may change while they are shown
        goods.clear();
        assertEquals(3, pages.get(1).size());
        // A null list, a page size of 0 and an empty list each give an empty result instead of an
        // exception.
        assertTrue(ListUtils.partition(3, null).isEmpty());
        assertTrue(ListUtils.partition(0, Arrays.asList(1, 2)).isEmpty());
        assertTrue(ListUtils.partition(6, new ArrayList<Integer>()).isEmpty());
    }

    @Test
    public void emptinessIsNullSafe() {
        // isEmpty has overloads for lists, maps and arrays. The casts pick the overload that a
        // bare null would leave ambiguous.
        assertTrue(ListUtils.isEmpty((List<?>) null));
        assertTrue(ListUtils.isEmpty(Collections.emptyList()));
        assertFalse(ListUtils.isEmpty(Collections.singletonList(1)));
        assertTrue(ListUtils.isEmpty((java.util.Map<?, ?>) null));
        assertTrue(ListUtils.isEmpty(new Object[0]));
        assertFalse(ListUtils.isNotEmpty(null));
        // toList(null) returns an empty list, never null.
        assertTrue(ListUtils.toList(null).isEmpty());
    }
}
