package androidx.appcompat.app;

import android.view.Window;

/** The window callback an app bar hands its panel menu to. */
public interface b0_2 extends Window.Callback {
}
