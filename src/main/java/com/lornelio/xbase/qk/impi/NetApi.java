/*
 * Single-method contract: an implementation sends its request when submit is called.
 */
package com.lornelio.xbase.qk.impi;

/**
 * A request ready to send; submit hands it to TaskManger, and the answer comes back through back.
 */
public interface NetApi {
    void submit(RequestBack back);
}
