/*
 * Five state switches, one per state, none taking arguments or returning values.
 */
package com.lornelio.xbase.ui.load;

/**
 * The states a load view can show over its content.
 */
public interface ILoadView {
    void showData();

    void showEmpty();

    void showFaill();

    void showLoad();

    void showLoading();
}
