// Stand-in for Play services' Task (R8 name c.f.a.c.l.i_2): a task already complete with a result
// or an exception; its listeners run later on the main looper.
package c.f.a.c.l;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.SuccessContinuation;

public class i_2 {
    private final Object result;
    private final Exception exception;

    // A null exception means success.
    public i_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    // isSuccessful()
    public boolean o() {
        return exception == null;
    }

    // getResult()
    public Object k() {
        return result;
    }

    // getException()
    public Exception j() {
        return exception;
    }

    // addOnCompleteListener(listener)
    public i_2 b(d_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    // addOnSuccessListener(listener)
    public i_2 e(f_2 listener) {
        if (o()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    // onSuccessTask(continuation): the continuation's task, or this failure.
    public i_2 p(SuccessContinuation continuation) {
        return o() ? continuation.then(result) : new i_2(null, exception);
    }
}
