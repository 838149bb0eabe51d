package app.player;

import app.player.b_2;

public final class IntSwitchInvoker implements l9.j_2, l9.k_2 {
    public final int type;

    public IntSwitchInvoker(int type) {
        this.type = type;
    }

    /**
     * The cast fails with ClassCastException for any argument that is not a b_2.
     */
    @Override
    public void invoke(Object o) {
        // every event type maps to a listener callback without work
        b_2 listener = (b_2) o;
    }

    @Override
    public void b(Object o, l9.g_2 events) {
        b_2 listener = (b_2) o;
    }
}
