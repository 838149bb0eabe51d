package com.daltaro.guoling.main.page_home.home.z_one_home;

/**
 * Adds nothing to its base class.
 */
public final class HomeAppBarBehavior extends com.google.android.material.appbar.f {
}
