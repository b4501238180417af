/*
 * Handles taps on a match card in the cricket list. A tap on the card1 view opens LinkActivity for
 * the tapped match, unless the fragment's paymentFlag is the string "true" and the stored
 * "payment" preference is false; in that case it shows a contribute dialog instead. The dialog's
 * callbacks are PaymentDialogListener and LinkDialogListener, and the latter opens the same
 * activity with the same extras.
 */
package app.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.renlenor.R;
import com.renlenor.football.LinkActivity;

import java.util.Objects;

public final class CardClickListener implements MatchAdapter.OnItemClickListener {
    public final CricketFragment fragment;

    @Override
    public void onItemClick(int position, View view) {
        // Only taps on the card1 view do anything; taps on any other view in the row are ignored.
        if (view.getId() == R.id.card1) {
            Intent intent;
            if (Objects.equals(fragment.paymentFlag, "true")) {
                // The "payment" flag in "myPrefs" defaults to false, so the dialog shows until
                // something stores true there.
                if (!fragment.q0().getSharedPreferences("myPrefs", 0).getBoolean("payment", false)) {
                    Context context = fragment.n();
                    Integer dialogStyle = 3;
                    Integer srcColor = Color.parseColor("#ffffff");
                    Integer btnTxtColor = Color.parseColor("#ffffff");
                    PaymentDialogListener paymentListener = new PaymentDialogListener(fragment);
                    LinkDialogListener linkListener = new LinkDialogListener(fragment, position);
                    // The check runs after both listeners are built but before the dialog is
                    // constructed.
                    if (context == null) {
                        throw new NullPointerException();
                    }
                    AlertDialog contributeDialog = new c.i.a.b(context, dialogStyle, "Contribute",
                            "If you enjoying our service Please Support us by contributing any amount for this App.(This popup will be disabled when payment is done.)",
                            "Contribute", "Cancel", null, paymentListener, linkListener, null, null, btnTxtColor, null, srcColor, null, null,
                            null);
                    // Back presses and outside taps can't close the dialog, so it closes through
                    // its buttons.
                    contributeDialog.setCancelable(false);
                    contributeDialog.show();
                    return;
                }
                // Both branches build the same intent; only the dialog case returns early.
                intent = new Intent(fragment.k(), LinkActivity.class);
            } else {
                intent = new Intent(fragment.k(), LinkActivity.class);
            }
            // The extras are read from fragment.items at this position, and each snapshot rebuilds
            // that list, so the index refers to the list's current contents.
            intent.putExtra("push", fragment.items.get(position).getPush());
            intent.putExtra("item", "cricket");
            intent.putExtra("linup", "");
            intent.putExtra("sname1", fragment.items.get(position).getSname1());
            intent.putExtra("sname2", fragment.items.get(position).getSname2());
            intent.putExtra("live", fragment.items.get(position).getLive());
            fragment.C0(intent);
        }
    }

    public CardClickListener(CricketFragment fragment) {
        this.fragment = fragment;
    }
}
