/*
 * Being an android.view.Menu, implementations also provide every standard menu operation besides y
 * and x.
 */
package k;

/**
 * A menu whose change notifications can be held back while it is rebuilt: y() stops dispatching,
 * x() resumes and sends one notification if anything changed meanwhile.
 */
public interface SuspendableMenu extends android.view.Menu {
    void y();

    void x();
}
