/*
 * A request takes its CommonModel and reports through the given RequestBack; cancelling acts on
 * every call or only on those with a matching tag.
 */
package com.lornelio.xbase.qk.impi;

import com.lornelio.xbase.qk.model.CommonModel;

/**
 * What TaskManger.getInstance offers: sending requests and cancelling the ones in flight.
 */
public interface RequestManger {
    void request(CommonModel model, RequestBack back);

    void cancelAllCall();

    /**
     * Cancels the calls whose OkHttp request tag equals tag (the model's tagId).
     */
    void cancelCall(String tag);
}
