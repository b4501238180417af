/*
 * Dialog callback that dismisses the contribute dialog and opens LinkActivity for the stored
 * match, with the same extras CardClickListener sends on its direct path.
 */
package app.player;

import android.content.Intent;

import com.renlenor.football.LinkActivity;

public final class LinkDialogListener implements c.i.a.a {
    public final CricketFragment fragment;
    /**
     * Captured when the card is tapped but looked up in fragment.items only when the button fires,
     * so a snapshot in between can shift or remove that entry.
     */
    public final int position;

    @Override
    public void a(c.i.a.b dialog) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.k(), LinkActivity.class);
        intent.putExtra("push", fragment.items.get(position).getPush());
        intent.putExtra("item", "cricket");
        intent.putExtra("linup", "");
        intent.putExtra("sname1", fragment.items.get(position).getSname1());
        intent.putExtra("sname2", fragment.items.get(position).getSname2());
        intent.putExtra("live", fragment.items.get(position).getLive());
        fragment.C0(intent);
    }

    public LinkDialogListener(CricketFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
