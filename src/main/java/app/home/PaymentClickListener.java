/*
 * Starts PaymentActivity with an explicit intent from the stored home activity. The home activity
 * is not finished, so it stays open beneath the payment screen.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.renlenor.HomeActivity;
import com.renlenor.sidebar.PaymentActivity;

public final class PaymentClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public PaymentClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        homeActivity.startActivity(new Intent(homeActivity, PaymentActivity.class));
    }
}
