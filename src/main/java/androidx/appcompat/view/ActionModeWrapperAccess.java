/*
 * Sits in androidx.appcompat.view so it can read the wrapper's package-level mWrappedObject.
 * wrappedMode returns that field as it is, with no check.
 */
package androidx.appcompat.view;

/**
 * Reaches the support action mode that a framework action mode wrapper stands for (the wrapper
 * keeps it package-level), for the action mode callback wrapper of app.speech.SpeechSession.
 */
public final class ActionModeWrapperAccess {

    private ActionModeWrapperAccess() {
    }

    public static ActionMode wrappedMode(SupportActionModeWrapper wrapper) {
        return wrapper.mWrappedObject;
    }
}
