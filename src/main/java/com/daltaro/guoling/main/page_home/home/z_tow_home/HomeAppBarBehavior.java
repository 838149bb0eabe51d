package com.daltaro.guoling.main.page_home.home.z_tow_home;

/**
 * Sticky behavior placed into the app bar's Behavior by bindHomeData.
 */
public final class HomeAppBarBehavior extends com.google.android.material.appbar.f {
}
