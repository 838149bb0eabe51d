package com.daltaro.guoling.main.page_home.prom;

import com.google.android.material.appbar.f;

/**
 * Empty subclass installed on the app bar behavior in place of its default callback.
 */
public final class NoDragCallback extends f {

}
