/*
 * Plain holder that ties a track row to its control view; it holds no view of its own.
 */
package playerui;

/** A track row of the control view's settings popup, with the control view it belongs to. */
public class PlayerControlHolder {
    public final StyledPlayerControlView controlView;

    public PlayerControlHolder(StyledPlayerControlView controlView) {
        this.controlView = controlView;
    }
}
