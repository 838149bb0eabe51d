/*
 * RecyclerView row holder that keeps its StyledPlayerControlView, so a row's click handler can
 * reach the player and the popup.
 */
package playerui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the control view's main settings list. */
public class ControlItemHolder extends RecyclerView.ViewHolder {
    public final StyledPlayerControlView controlView;

    public ControlItemHolder(View itemView, StyledPlayerControlView controlView) {
        super(itemView);
        this.controlView = controlView;
    }
}
