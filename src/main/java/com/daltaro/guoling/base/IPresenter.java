/*
 * Contract for objects switched on by register and off by unregister.
 */
package com.daltaro.guoling.base;

public interface IPresenter {

    void register();

    void unregister();
}
