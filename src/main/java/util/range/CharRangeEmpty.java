package util.range;

public final class CharRangeEmpty extends CharRange {
    public static final int ZERO;

    static {
        ZERO = 0;
        new CharRangeEmpty();
    }

    public CharRangeEmpty() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CharRangeEmpty) {
            char last = this.last;
            // two empty ranges are equal
            if (last < '\u0001') {
                char otherLast = ((CharRangeEmpty) obj).last;
                if (otherLast < '\u0001') {
                    return true;
                }
            }
            if (last == ((CharRangeEmpty) obj).last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        char last = this.last;
        return '\u0001' <= last ? 31 + last : -1;
    }

    @Override
    public final String toString() {
        return "\u0001.." + this.last;
    }
}
