/*
 * Dialog callback that dismisses the dialog and then opens LinkActivity for the item at the
 * position captured when the dialog was built.
 */
package app.links.ui;

import android.content.Intent;

import com.renlenor.football.LinkActivity;

public final class LinkDialogCallback implements c.i.a.a {
    public final FootballFragment fragment;
    public final int position;

    public LinkDialogCallback(FootballFragment fragment, int position){
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void a(c.i.a.b dialog) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.k(), LinkActivity.class);
        // The item is read from the fragment's current list at tap time. If the list has been
        // refilled since, this index may point at a different match.
        intent.putExtra("push", fragment.items.get(position).getPush());
        intent.putExtra("item", "football");
        intent.putExtra("linup", fragment.items.get(position).getLinup());
        intent.putExtra("sname1", fragment.items.get(position).getSname1());
        intent.putExtra("sname2", fragment.items.get(position).getSname2());
        intent.putExtra("live", fragment.items.get(position).getLive());
        fragment.C0(intent);
    }
}
