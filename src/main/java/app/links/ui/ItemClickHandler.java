/*
 * Handles taps on list cards. Depending on the fragment's paymentStatus and a stored "payment"
 * preference, a tap either opens LinkActivity for the tapped item or shows a non-cancelable
 * contribute dialog. That dialog carries two callbacks: one leading to payment, one opening the
 * same link.
 */
package app.links.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.renlenor.R;
import com.renlenor.football.LinkActivity;

import java.util.Objects;

public final class ItemClickHandler implements ItemsAdapter.ItemClickListener {
    public final FootballFragment fragment;

    public ItemClickHandler(FootballFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only taps on card1 do anything, and card1 is the only view PositionClickListener is
        // attached to by ItemsAdapter.
        if (view.getId() == R.id.card1) {
            Intent intent;
            // The dialog is considered only when the server sends "true". Null or any other value
            // goes straight to LinkActivity.
            if (Objects.equals(fragment.paymentStatus, "true")) {
                // The "payment" flag in the private "myPrefs" file defaults to false, so the
                // dialog shows until something stores true there.
                if (!fragment.q0().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("payment", false)) {
                    Context context = fragment.n();
                    Integer dialogType = 3;
                    Integer firstWhite = Color.parseColor("#ffffff");
                    Integer secondWhite = Color.parseColor("#ffffff");
                    PaymentDialogCallback paymentCallback = new PaymentDialogCallback(fragment);
                    LinkDialogCallback linkCallback = new LinkDialogCallback(fragment, position);
                    // PaymentDialogCallback and LinkDialogCallback are both handed to the dialog.
                    // LinkDialogCallback captures this position so it can later open the same
                    // item.
                    AlertDialog dialog = new c.i.a.b(context, dialogType, "Contribute",
                            "If you enjoying our service Please Support us by contributing any amount for this App.(This popup will be disabled when payment is done.)",
                            "Contribute", "Cancel", null, paymentCallback, linkCallback, null, null, secondWhite, null, firstWhite, null, null,
                            null);
                    // With cancel disabled, back presses and outside touches cannot dismiss the
                    // dialog, so one of its buttons must be used.
                    dialog.setCancelable(false);
                    dialog.show();
                    // Returning here skips the direct launch below. Any navigation then happens
                    // only through the dialog callbacks.
                    return;
                }
                intent = new Intent(fragment.k(), LinkActivity.class);
            } else {
                intent = new Intent(fragment.k(), LinkActivity.class);
            }

            // These six extras match the ones LinkDialogCallback sends. Keep both sets in sync so
            // LinkActivity gets the same data on either path.
            intent.putExtra("push", fragment.items.get(position).getPush());
            intent.putExtra("item", "football");
            intent.putExtra("linup", fragment.items.get(position).getLinup());
            intent.putExtra("sname1", fragment.items.get(position).getSname1());
            intent.putExtra("sname2", fragment.items.get(position).getSname2());
            intent.putExtra("live", fragment.items.get(position).getLive());
            fragment.C0(intent);
        }
    }
}
