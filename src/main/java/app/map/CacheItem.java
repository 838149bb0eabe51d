/*
 * Holds one cached map item as public mutable fields whose meaning depends on the type given to
 * the constructor; type and hasSuffix are the only fixed state. buildKey joins the fields that
 * matter for a type with '#', and buildPrefixedKey puts the enabled flag in front. equals and
 * hashCode likewise use only type-specific fields, and copy reproduces every field.
 */
package app.map;

public final class CacheItem {
    public final boolean hasSuffix;
    public int xIndex = 0;
    public int yIndex = 0;
    public int zIndex = 0;
    public int wIndex = 0;
    public long timeStamp = 0;
    public int levelA = 0;
    public int levelB = 0;
    public int rowIndex = 0;
    public int colIndex = 0;
    public int extraIndex = 0;
    public int minZoom = -113;
    public short tilt = 0;
    public int maxZoom = 32767;
    public int minLimit = Integer.MAX_VALUE;
    public int maxLimit = Integer.MAX_VALUE;
    public boolean enabled = true;
    public int priority = 99;
    public long sizeHint = 0;

    public final int type;

    public CacheItem(int i, boolean z) {
        this.type = i;
        this.hasSuffix = z;
    }

    /**
     * Returns null for any type other than 1 to 5. Types 1, 3, 4 and 5 share one layout built from
     * xIndex, yIndex and a literal 0, and only type 5 puts timeStamp in the last slot instead of
     * wIndex.
     */
    public String buildKey() {
        int i = this.type;
        if (i != 1) {
            if (i == 2) {
                return i + "#" + rowIndex + "#" + colIndex + "#" + extraIndex;
            }
            if (i != 3 && i != 4 && i != 5) {
                return null;
            }
        }
        // Type 1 falls through the outer test to here. Example: type 5 with xIndex 3, yIndex 7 and
        // timeStamp 1200 gives "5#3#7#0#1200"; type 3 with the same indexes and wIndex 9 gives
        // "3#3#7#0#9".
        return i + "#" + xIndex + "#" + yIndex + "#0#" + (this.type == 5 ? timeStamp : wIndex);
    }

    public String buildPrefixedKey() {
        String buildKey = buildKey();
        if (buildKey == null || buildKey.length() <= 0) {
            return "";
        }
        // The flag leads the key as 1 or 0. For example, a disabled type 2 item with rowIndex 1,
        // colIndex 2 and extraIndex 0 gives "0#2#1#2#0". Types with no key give "" rather than
        // null.
        int i = enabled ? 1 : 0;
        return i + "#" + buildKey;
    }

    /**
     * Goes through the constructor so the final fields carry over, then copies each mutable field
     * by hand. A field added to the class must be added here too, or copies keep its default.
     */
    public CacheItem copy() {
        CacheItem cacheItem = new CacheItem(type, hasSuffix);
        cacheItem.xIndex = xIndex;
        cacheItem.yIndex = yIndex;
        cacheItem.zIndex = zIndex;
        cacheItem.wIndex = wIndex;
        cacheItem.timeStamp = timeStamp;
        cacheItem.levelA = levelA;
        cacheItem.levelB = levelB;
        cacheItem.rowIndex = rowIndex;
        cacheItem.colIndex = colIndex;
        cacheItem.extraIndex = extraIndex;
        cacheItem.minZoom = minZoom;
        cacheItem.tilt = tilt;
        cacheItem.maxZoom = maxZoom;
        cacheItem.minLimit = minLimit;
        cacheItem.maxLimit = maxLimit;
        cacheItem.enabled = enabled;
        cacheItem.priority = priority;
        cacheItem.sizeHint = sizeHint;
        return cacheItem;
    }

    /**
     * Returns copy() without calling Object.clone, so no CloneNotSupportedException can arise
     * although the class does not implement Cloneable.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Both items must have the same type, and only some fields count within a type. For example,
     * type 5 compares zIndex, timeStamp and maxLimit and ignores xIndex and yIndex.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CacheItem) {
            CacheItem transformItem = (CacheItem) obj;
            int i = transformItem.type;
            // Type 1 checks zIndex and wIndex here, then leaves the if and ends at the yIndex
            // comparison below.
            if (i == 1) {
                if (this.type != 1 || ((long) zIndex) != ((long) transformItem.zIndex) || ((long) wIndex) != ((long) transformItem.wIndex)) {
                    return false;
                }
            } else {
                if (i == 2) {
                    return this.type == 2 && ((long) colIndex) == ((long) transformItem.colIndex) && ((long) rowIndex) == ((long) transformItem.rowIndex) && ((long) extraIndex) == ((long) transformItem.extraIndex);
                }
                if (i == 3) {
                    return this.type == 3 && ((long) zIndex) == ((long) transformItem.zIndex) && ((long) wIndex) == ((long) transformItem.wIndex) && ((long) yIndex) == ((long) transformItem.yIndex);
                }
                if (i == 4) {
                    return this.type == 4 && ((long) zIndex) == ((long) transformItem.zIndex) && ((long) wIndex) == ((long) transformItem.wIndex) && ((long) yIndex) == ((long) transformItem.yIndex);
                }
                if (i != 5) {
                    return false;
                }
                return this.type == 5 && ((long) zIndex) == ((long) transformItem.zIndex) && timeStamp == transformItem.timeStamp && ((long) maxLimit) == ((long) transformItem.maxLimit);
            }
            return ((long) yIndex) == ((long) transformItem.yIndex);
        }
        return false;
    }

    /**
     * Adds the String hash codes of the decimal forms of the fields that equals compares for each
     * type, plus that of the type, so equal items hash alike. The int sum may wrap on overflow.
     */
    @Override
    public int hashCode() {
        int h1 = String.valueOf(type).hashCode();
        int h2;
        int h3;
        if (type == 2) {
            h2 = String.valueOf(colIndex).hashCode() + String.valueOf(extraIndex).hashCode();
            h3 = String.valueOf(rowIndex).hashCode();
        } else if (type == 5) {
            h2 = String.valueOf(zIndex).hashCode() + String.valueOf(timeStamp).hashCode();
            h3 = String.valueOf(maxLimit).hashCode();
        } else {
            h2 = String.valueOf(zIndex).hashCode() + String.valueOf(wIndex).hashCode();
            h3 = String.valueOf(yIndex).hashCode();
        }
        return h2 + h3 + h1;
    }
}
