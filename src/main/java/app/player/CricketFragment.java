/*
 * Lists cricket matches from the Firestore "cricket" collection in a RecyclerView. S inflates the
 * layout, sets up the list, progress wheel and pull-to-refresh, calls loadMatches, and fetches the
 * "version" collection once with PaymentSearchListener. loadMatches keeps a live snapshot
 * listener, whose registration T removes, so T expects loadMatches to have run. Each snapshot
 * rebuilds items in place and installs a new MatchAdapter. That adapter's CardClickListener reads
 * items by position and compares paymentFlag with "true".
 */
package app.player;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;
import com.renlenor.model.ItemModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class CricketFragment extends e.l.b.m {
    public MatchAdapter adapter;
    public FirebaseFirestore firestore;
    /**
     * Set by loadMatches and removed in T; it stays null until loadMatches has run.
     */
    public c.f.c.v.p listenerRegistration;
    public String paymentFlag;
    /**
     * The same list instance is handed to each MatchAdapter and read by the click listeners, so
     * clearing it also changes what they see.
     */
    public ArrayList<ItemModel> items = new ArrayList<>();

    @Override
    public void T() {
        Q = true;
        c.f.c.v.p registration = this.listenerRegistration;
        // Stops further snapshot callbacks, which would otherwise keep touching this fragment's
        // views.
        registration.remove();
    }

    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cricketFragmentLayout = inflater.inflate(R.layout.fragment_cricket, container, false);
        ((RecyclerView) cricketFragmentLayout.findViewById(R.id.recy)).setHasFixedSize(true);
        c.f.c.m.b.a.a(c.f.c.b0.a.a);
        // firestore must be assigned here before loadMatches at the next step, because loadMatches
        // reads the field.
        this.firestore = FirebaseFirestore.b();
        // Each time S runs it builds a fresh layout manager bound to the current k() context.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(k());
        ((RecyclerView) cricketFragmentLayout.findViewById(R.id.recy)).setLayoutManager(mLayoutManager);
        ((ProgressBar) cricketFragmentLayout.findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
        ((SwipeRefreshLayout) cricketFragmentLayout.findViewById(R.id.pullToRefresh))
                .setOnRefreshListener(new RefreshListener(cricketFragmentLayout, this));
        loadMatches();
        FirebaseFirestore firestore = this.firestore;
        // A one-time read of "version"; its listener gets both the layout and the fragment.
        firestore.a("version").c().b(new PaymentSearchListener(cricketFragmentLayout, this));
        return cricketFragmentLayout;
    }

    public final void loadMatches() {
        FirebaseFirestore firestore = this.firestore;
        // The callback runs once for the current contents and again on every change, each time
        // replacing the list.
        listenerRegistration = firestore.a("cricket").a(new c.f.c.v.i_2() {
            @Override
            public void a(Object result, c.f.c.v.k firebaseFirestoreException) {
                try {
                    c.f.c.v.t snapshot = (c.f.c.v.t) result;
                    // On an error, only the log call below runs, so the progress wheel and the
                    // list keep their last state.
                    if (firebaseFirestoreException == null) {
                        View view = CricketFragment.this.S;
                        ((ProgressBar) view.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
                        // Clearing first makes each snapshot replace the list instead of appending
                        // duplicates.
                        CricketFragment.this.items.clear();
                        Iterator<c.f.c.v.s> iterator = snapshot.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            c.f.c.v.s doc = iterator.next();
                            ItemModel match = doc.d(ItemModel.class);
                            // The "date" and "time" fields are joined with a space and must match
                            // "dd MMM yyyy hh:mm aa": a two-digit day, an English month
                            // abbreviation, a year, then a 12-hour time with AM or PM, read as
                            // UTC.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // A document whose date or time doesn't parse is skipped.
                            try {
                                match.setDate1(sdf.parse(doc.c().get("date") + " " + doc.c().get("time")));
                            } catch (ParseException e) {
                                continue;
                            }
                            // Only documents whose "show" value equals the string "true" are
                            // listed, yet their date is still parsed first.
                            if (Objects.equals(doc.c().get("show"), "true")) {
                                CricketFragment.this.items.add(match);
                                List items = CricketFragment.this.items;
                                if (items.size() > 1) {
                                    // The list is re-sorted newest-first after every added match,
                                    // not once after the loop.
                                    c.a.a.b.v(items, new ItemDateComparator<>());
                                }
                                c.a.a.b.u(CricketFragment.this.items);
                            }
                        }
                        // A non-empty result shows the list, hides the no-match text and installs
                        // a new adapter over the same items list.
                        if (CricketFragment.this.items.size() != 0) {
                            View listView = CricketFragment.this.S;
                            ((RecyclerView) listView.findViewById(R.id.recy)).setVisibility(View.VISIBLE);
                            View emptyView = CricketFragment.this.S;
                            ((TextView) emptyView.findViewById(R.id.no_match)).setVisibility(View.GONE);
                            CricketFragment fragment = CricketFragment.this;
                            // A new CardClickListener is made for each snapshot, all sharing this
                            // fragment's state.
                            MatchAdapter matchAdapter = new MatchAdapter(fragment.items, fragment.k(), "cricket", new CardClickListener(CricketFragment.this));
                            fragment.adapter = matchAdapter;
                            View rootView = CricketFragment.this.S;
                            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recy);
                            recyclerView.setAdapter(CricketFragment.this.adapter);
                            return;
                        }
                        // With no visible matches, the list is hidden and the no-match text and a
                        // hidden progress wheel are shown instead.
                        View listView = CricketFragment.this.S;
                        ((RecyclerView) listView.findViewById(R.id.recy)).setVisibility(View.GONE);
                        View emptyView = CricketFragment.this.S;
                        ((TextView) emptyView.findViewById(R.id.no_match)).setVisibility(View.VISIBLE);
                        View progressView = CricketFragment.this.S;
                        ((ProgressBar) progressView.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
                        return;
                    }
                    Log.e("TAG", "Listen failed!", firebaseFirestoreException);
                } catch (Throwable throwable) {
                    // The generic helper lets any Throwable, checked or not, leave the callback
                    // without being wrapped.
                    throw rethrow(throwable);
                }
            }

            // Rethrows what the callback throws unchanged.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
