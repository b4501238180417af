// Stand-in for Razorpay's payment result listener (R8 name c.j.e1): a is the payment error,
// b the payment success (given the payment id).
package c.j;

public interface e1 {
    void a(int code, String description);

    void b(String paymentId);
}
