package app.player;

import android.view.View;
import android.widget.TextView;

import c.f.a.c.l.i_2;
import c.f.c.v.s;
import c.f.c.v.t;

import com.renlenor.R;

import java.util.Iterator;

public final class PaymentSearchListener implements c.f.a.c.l.d_2 {
    public final View view;
    public final CricketFragment owner;

    public PaymentSearchListener(View view, CricketFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void a(i_2 task) {
        if (task.o()) {
            Iterator<s> iterator = ((t) task.k()).iterator();
            // Each document overwrites the message and the payment, so the last one wins. With no
            // documents, both stay unchanged.
            while (iterator.hasNext()) {
                s document = iterator.next();
                ((TextView) view.findViewById(R.id.no_match)).setText((String) document.c().get("c_empty_msg"));
                // Set here, once the query completes, not when the fragment is created. Code that
                // reads paymentFlag earlier sees the old value.
                owner.paymentFlag = (String) document.c().get("payment");
            }
        }
    }
}
