/*
 * Dialog callback that dismisses the dialog and starts PaymentActivity from the fragment's
 * context.
 */
package app.links.ui;

import android.content.Intent;

import com.renlenor.sidebar.PaymentActivity;

public final class PaymentDialogCallback implements c.i.a.a {
    public final FootballFragment fragment;
    
    public PaymentDialogCallback(FootballFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void a(c.i.a.b dialog) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.n(), PaymentActivity.class);
        fragment.C0(intent);
    }

}
