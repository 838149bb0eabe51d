/*
 * Offers three separate hooks, so a cancelled animation can be told apart from one that ended.
 */
package viewcompat;

/**
 * Hears an animation start, end or be cancelled.
 */
public interface AnimatorCallback {

    void onStart();

    void onEnd();

    void onCancel();
}
