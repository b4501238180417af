package com.renlenor.sidebar

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import core.common.ResourceIds
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.renlenor.R
import org.json.JSONObject

/**
 * This class extends the [Activity] class and is responsible
 * for loading the Payment UI.
 */
class PaymentActivity : Activity(), PaymentResultListener {
    /** Local variables and val declaration. */
    private var amount = 0
    private final val tag = PaymentActivity::class.toString()

    /** Function encapsulates the intents that the activity prepares before proceeding to
     * the corresponding activity. Once the Pay button is clicked, the Razorpay payment
     * gateway UI is loaded.
     * @param savedInstanceState is the previous saved state.
     *
     * @return unit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        Checkout.preload(applicationContext)
        findViewById<Button>(ResourceIds.payButton).setOnClickListener {
            when {
                findViewById<EditText>(ResourceIds.amountInput).text.toString() == "" -> {
                    Toast.makeText(this, "Enter an amount", Toast.LENGTH_LONG).show()
                }
                findViewById<EditText>(ResourceIds.amountInput).text.toString() == "00" -> {
                    setAmount(1000)
                    startCheckout()
                }
                // An amount whose paise overflow an Int is refused like an empty one.
                (findViewById<EditText>(ResourceIds.amountInput).text.toString().toIntOrNull() ?: Int.MAX_VALUE) > Int.MAX_VALUE / 100 -> {
                    Toast.makeText(this, "Enter a smaller amount", Toast.LENGTH_LONG).show()
                }
                findViewById<EditText>(ResourceIds.amountInput).text.toString().toInt() <= 9 -> {
                    Toast.makeText(this, "Minimum is 10", Toast.LENGTH_LONG).show()
                }
                else -> {
                    setAmount(findViewById<EditText>(ResourceIds.amountInput).text.toString().toInt()*100)
                    startCheckout()
                }
            }
        }
        findViewById<LinearLayout>(ResourceIds.backButton).setOnClickListener{ finish() }
    }

    /** Overridden method that listens and keeps track of the payment gateway receipt. This is
     * called when the payment is successful.
     * @param paymentId is the receipt id of the payment response.
     *
     * @return unit.
     */
    override fun onPaymentSuccess(paymentId: String?) {
        try {
            Toast.makeText(this, "Payment Successful ", Toast.LENGTH_LONG).show()
            savePaymentFlag()
        } catch (e: Exception) {
            Log.e(tag, "Exception in onPaymentSuccess", e)
        }
    }

    /** Overridden method that listens and keeps track of the payment gateway receipt. This is
     * called when the payment is not successful.
     * @param errorCode is the error code received from the response.
     * @param errorMessage is the error message.
     *
     * @return unit.
     */
    override fun onPaymentError(errorCode: Int, errorMessage: String?) {
        try {
            Toast.makeText(this, "Payment failed $errorCode \n $errorMessage", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Log.e(tag, "Exception in onPaymentSuccess", e)
        }
    }

    /** Function stores the payment flag in the shared preferences.
     *
     * @return unit.
     */
    fun savePaymentFlag() {
        val prefs = applicationContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("payment", true)
        editor.apply()
    }

    /** Function stores the payment amount that is passed to the payment gateway.
     * @param amt is the amount provided as an Int.
     *
     * @return unit.
     */
    fun setAmount(amt: Int) {
        this.amount = amt
    }

    /** Function is used to setup the Razorpay Payment UI. */
    fun startCheckout() {
        val co = Checkout()
        try {
            val options = JSONObject()
            options.put("name", "SportEM")
            options.put("description", "sports in every minute")
            options.put("currency", "INR")
            options.put(
                "amount",
                amount
            )
            val prefill = JSONObject()
            prefill.put("email", "test@razorpay.com")
            prefill.put("contact", "9876543210")
            options.put("prefill", prefill)
            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            retryObj.put("max_count", 4)
            options.put("retry", retryObj)
            co.open(this, options)
        } catch (e: Exception) {
            Log.e(tag, "Error in starting Razorpay Checkout", e)
        }
    }
}
