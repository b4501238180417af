/*
 * Applies TrackSelectionDialog's choices to its track selector when the dialog button is pressed.
 * It starts a builder from the selector's current parameters and sets or clears the renderer's
 * disabled flag. It then sets or removes the selection override for that renderer and pushes the
 * built parameters back with i(). Last, it stores the listener on the dialog and reports the
 * dialog's selection to it.
 */
package app.player;

import android.content.DialogInterface;

import c.f.a.b.c2.p0;
import c.f.a.b.h2.b0;

import com.renlenor.cricket.TrackSelectionDialog;

import java.util.HashMap;
import java.util.Map;

public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
    public final TrackSelectionDialog trackSelection;
    public final TrackSelectionDialog.SelectionListener selectionListener;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        c.f.a.b.e2.f_2.e_2 builder = trackSelection.trackSelector.d().a();
        int rendererIndex = trackSelection.rendererIndex;
        boolean disabled = trackSelection.rendererDisabled;
        // E is changed only when the stored flag differs: a disabled renderer is stored as true,
        // while an enabled one has its entry deleted.
        if (builder.E.get(rendererIndex) != disabled) {
            if (disabled) {
                builder.E.put(rendererIndex, true);
            } else {
                builder.E.delete(rendererIndex);
            }
        }
        c.f.a.b.e2.f_2.f_3 override = trackSelection.override;
        if (override != null) {
            p0 group = trackSelection.trackGroups;
            Map<p0, c.f.a.b.e2.f_2.f_3> overrides = builder.D.get(rendererIndex);
            // The per-renderer override map is created on first use.
            if (overrides == null) {
                overrides = new HashMap<>();
                builder.D.put(rendererIndex, overrides);
            }
            // The override is written only when the group has none or b0.a reports the existing
            // one as different.
            if (!overrides.containsKey(group) || !b0.a(overrides.get(group), override)) {
                overrides.put(group, override);
            }
        } else {
            // A null override removes the whole override map for this renderer, including other
            // groups' entries.
            Map<p0, c.f.a.b.e2.f_2.f_3> overrides = builder.D.get(rendererIndex);
            if (overrides != null && !overrides.isEmpty()) {
                builder.D.remove(rendererIndex);
            }
        }
        c.f.a.b.e2.f_2 selector = trackSelection.trackSelector;
        // The selector changes only here; the edits above touched only the builder.
        selector.i(builder.b());
        trackSelection.selectionListener = selectionListener;
        // The listener is told after the new parameters are applied, with the dialog's selection
        // field.
        selectionListener.onSelectionApplied(trackSelection.selection);
    }

    public TrackSelectionClickListener(TrackSelectionDialog trackSelection, TrackSelectionDialog.SelectionListener selectionListener) {
        this.trackSelection = trackSelection;
        this.selectionListener = selectionListener;
    }
}
