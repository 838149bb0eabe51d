/*
 * Immutable pair of a target object and a kind number for a handler to read; neither field is
 * checked here.
 */
package com.daltaro.guoling.tools;

/**
 * Holds the screen that a splash countdown belongs to: the countdown's handler reads target as the
 * StartActivity to leave when the count runs out. kind names the role (19: splash countdown).
 */
public final class InitData {
    public final Object target;
    public final int kind;

    public InitData(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
