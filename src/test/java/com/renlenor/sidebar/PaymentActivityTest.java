/*
 * Robolectric tests for PaymentActivity and the flow around it. They check how the amount field
 * becomes the paise value in amount, and that a failed billing answer leaves the stored flag
 * unset. They also follow the path from a match tap in HomeActivity, through the contribute
 * dialog, to a payment after which taps open LinkActivity directly. The result is read back from
 * the myPrefs shared preferences.
 */
package com.renlenor.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import app.links.ui.FootballFragment;

import com.renlenor.HomeActivity;
import com.renlenor.R;
import com.renlenor.TestData;
import com.renlenor.football.LinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * Reads the flag a successful payment stores; it is false when nothing was ever written.
     */
    private static boolean paid() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                .getBoolean("payment", false);
    }

    @Test
    public void emptyAmountPaysTheDefaultAndBillingAnswersUnpaid() {
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();

        pay.findViewById(R.id.btn_pay).performClick();
        // Idling gives the billing answer time to arrive; this test expects it to report failure.
        TestData.idle(100);

        // An empty field falls back to 10, which is written back into the field, and amount holds
        // it in paise: 10 × 100 = 1000.
        assertEquals(1000, pay.amount);
        assertEquals("10", ((EditText) pay.findViewById(R.id.amount)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment failed "));
        assertFalse(paid());

        pay.findViewById(R.id.back).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void typedAmountIsChargedInPaise() {
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        ((EditText) pay.findViewById(R.id.amount)).setText("50");

        pay.findViewById(R.id.btn_pay).performClick();

        // A typed 50 gives 50 × 100 = 5000, and the field keeps the typed text unchanged.
        assertEquals(5000, pay.amount);
        assertEquals("50", ((EditText) pay.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void afterASuccessMatchesOpenWithoutTheContributeDialog() throws Exception {
        // Opens tab 0 with a single shown, live match m1. Setting payment to 'true' in the version
        // record reaches the fragment as paymentStatus.
        HomeActivity home = TestData.home(0, "false", "'version': {'v': {'payment': 'true', 'app_version': 1}},"
                + " 'football': {'m1': {'push': 'm1', 'title': 'Cup', 'sname1': 'AAA', 'sname2': 'BBB',"
                + " 'date': '01 Jan 2025', 'time': '07:30 PM', 'utc': '01 Jan 2025 07:30 PM', 'show': 'true', 'live': 'true'}}");
        assertEquals("true", ((FootballFragment) home.getFootballFragment()).paymentStatus);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the permission request

        // Unpaid: the tap asks for a contribution, which opens this screen.
        home.findViewById(R.id.card1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button opens PaymentActivity once the looper has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestData.idle(100);
        PaymentActivity pay = TestData.startNext(PaymentActivity.class);

        // Calling b with "pay_1" must show the success toast and store the paid flag.
        pay.b("pay_1");
        assertEquals("Payment Successful ", ShadowToast.getTextOfLatestToast());
        assertTrue(paid());

        home.findViewById(R.id.card1).performClick();
        // Once paid, the same tap shows no new dialog, so the latest dialog is still the first
        // one, and it opens LinkActivity for m1.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        Intent intent = TestData.nextStarted(LinkActivity.class);
        assertEquals("m1", intent.getStringExtra("push"));
    }
}
