/*
 * Dialog callback that dismisses the contribute dialog and starts PaymentActivity, using the
 * fragment's n() context.
 */
package app.player;

import android.content.Intent;

import com.renlenor.sidebar.PaymentActivity;

public final class PaymentDialogListener implements c.i.a.a {
    public final CricketFragment fragment;

    public PaymentDialogListener(CricketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.i.a.b dialog) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.n(), PaymentActivity.class);
        fragment.C0(intent);
    }
}
