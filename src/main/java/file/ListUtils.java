/*
 * Static helpers that accept null. The emptiness aliases all end in isEmpty, and the paging
 * aliases all end in partition, which copies each page into its own list. isNetworkAvailable reads
 * the active network and has nothing to do with lists.
 */
package file;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe checks on lists and the splitting of a list into fixed-size pages (banner pages of
 * three or six goods).
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    /** A new list holding the items of list (empty for null), safe to change while the source is read. */
    public static <T> List<T> toList(Collection<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /**
     * Splits list into consecutive groups of size items; the last group holds the rest
     * (7 items in groups of 3 give 3, 3, 1). A null list gives no groups.
     */
    public static <T> List<List<T>> partition(int size, List<T> list) {
        List<List<T>> groups = new ArrayList<>();
        // A size of zero or less returns no groups, since i += size would never move the loop
        // forward.
        if (list == null || size <= 0) {
            return groups;
        }
        for (int i = 0; i < list.size(); i += size) {
            // Each group is copied out of the subList view, so later changes to the source list do
            // not reach the groups, and changes to the groups do not reach the source.
            groups.add(new ArrayList<T>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return groups;
    }

    public static <T> List<List<T>> split(int size, List<T> list) {
        return partition(size, list);
    }

    public static <T> ArrayList<List<T>> splitIntoGroups(int size, List<T> list) {
        // The same groups, put in an ArrayList for callers that need that type.
        return new ArrayList<>(partition(size, list));
    }

    public static <T> ArrayList<List<T>> chunk(int size, List<T> list) {
        return new ArrayList<>(partition(size, list));
    }

    /** True when the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // The service is looked up through the application context.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which is reported as false.
        return info != null && info.isConnected();
    }
}
