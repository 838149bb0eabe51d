package com.google.android.material.button;

/** Role marker of a multi-role listener (animation set builder); it adds no methods. */
public interface ListenerRoleMarker {
}
