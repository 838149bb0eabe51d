package p0;

import java.util.WeakHashMap;

/** Property animators kept per view. */
public final class a1_2 {
    private a1_2() {}

    public static final WeakHashMap a = new WeakHashMap();
}
