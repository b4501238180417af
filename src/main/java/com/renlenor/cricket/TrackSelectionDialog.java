package com.renlenor.cricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Pair;

import app.player.TrackSelectionClickListener;

import c.f.a.b.c2.c0;
import c.f.a.b.c2.p0;
import c.f.a.b.e2.f_2;
import c.f.a.b.n0;

import java.util.ArrayList;
import java.util.List;

/**
 * The quality dialog: lists "Auto" and the tracks the track selector offers one renderer; OK hands
 * the checked one to TrackSelectionClickListener, which applies it and reports its label.
 */
public final class TrackSelectionDialog {
    public f_2 trackSelector;
    public int rendererIndex;
    public boolean rendererDisabled;
    // The checked track, null for "Auto".
    public f_2.f_3 override;
    public p0 trackGroups;
    public SelectionListener selectionListener;
    // The checked item's label.
    public String selection;

    public interface OnQualitySelectedListener {
        void onQualitySelected(String quality);
    }

    public interface SelectionListener {
        void onSelectionApplied(String selection);
    }

    // The item labelled quality starts checked, else "Auto". A track is labelled by its height, or
    // its bitrate when the height is not known.
    public static Pair<AlertDialog, TrackSelectionDialog> getDialog(Activity activity, String title, f_2 trackSelector, int rendererIndex, OnQualitySelectedListener listener, String quality, n0 format) {
        TrackSelectionDialog trackSelection = new TrackSelectionDialog();
        trackSelection.trackSelector = trackSelector;
        trackSelection.rendererIndex = rendererIndex;
        trackSelection.trackGroups = trackSelector.c_4.getTrackGroups(rendererIndex);
        List<String> labels = new ArrayList<>();
        List<f_2.f_3> overrides = new ArrayList<>();
        labels.add("Auto");
        overrides.add(null);
        for (int i = 0; i < trackSelection.trackGroups.length; i++) {
            c0 group = trackSelection.trackGroups.get(i);
            for (int j = 0; j < group.length; j++) {
                n0 track = group.getFormat(j);
                labels.add(track.height != n0.NO_VALUE ? track.height + "p" : track.bitrate / 1000 + " kbps");
                overrides.add(new f_2.f_3(i, j));
            }
        }
        int checked = Math.max(0, labels.indexOf(quality));
        trackSelection.selection = labels.get(checked);
        trackSelection.override = overrides.get(checked);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(labels.toArray(new String[0]), checked, (d, which) -> {
                    trackSelection.selection = labels.get(which);
                    trackSelection.override = overrides.get(which);
                })
                .setPositiveButton(android.R.string.ok, new TrackSelectionClickListener(trackSelection, listener::onQualitySelected))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return new Pair<>(dialog, trackSelection);
    }
}
