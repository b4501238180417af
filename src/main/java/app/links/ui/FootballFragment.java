/*
 * Builds the football list screen. S inflates the layout, wires pull-to-refresh, starts
 * loadFootballItems and passes a VersionCheckListener to the "version" lookup. The listener
 * registered by loadFootballItems rebuilds the shared items list on every callback and then
 * installs a fresh ItemsAdapter, or shows the no_match text when nothing is left.
 * ItemClickHandler, LinkDialogCallback and VersionCheckListener read or write items and
 * paymentStatus directly. T removes the stored registration.
 */
package app.links.ui;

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

import c.f.c.v.s;
import c.f.c.v.t;

import com.google.firebase.firestore.FirebaseFirestore;
import com.renlenor.R;
import com.renlenor.model.ItemModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class FootballFragment extends e.l.b.m {
    public static final int STATE_ZERO = 0;
    /**
     * Set by loadFootballItems and removed in T. It holds only the most recent registration,
     * because each refresh overwrites it.
     */
    public c.f.c.v.p registration;
    public FirebaseFirestore firestore;
    public ItemsAdapter adapter;
    /**
     * ItemsAdapter gets this same list object, and click handlers index into it by position. Its
     * order must therefore match what the adapter shows.
     */
    public ArrayList<ItemModel> items = new ArrayList<>();
    /**
     * Filled from the version snapshot's "payment" field by VersionCheckListener and null until
     * then. ItemClickHandler shows the contribute dialog only when this equals "true".
     */
    public String paymentStatus;


    @Override
    public void T() {
        Q = true;
        registration.remove();
    }

    public final void loadFootballItems() {
        registration = firestore.a("football").a(new c.f.c.v.i_2() {
            @Override
            public void a(Object value, c.f.c.v.k error) {
                try {
                    t snapshot = (t) value;
                    if (error == null) {
                        ((ProgressBar) S.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
                        // Cleared and refilled in place on every callback, so holders of this list
                        // see the new contents.
                        items.clear();
                        Iterator<s> iterator = snapshot.iterator();
                        while (iterator.hasNext()) {
                            s doc = iterator.next();
                            ItemModel item = doc.d(ItemModel.class);
                            // Documents carry date and time as separate fields. Here they are
                            // joined with a space and read as day, English month abbreviation,
                            // year and 12-hour time with AM/PM, all taken as UTC.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // A document whose date or time doesn't parse is skipped.
                            try {
                                item.setDate1(sdf.parse(doc.c().get("date") + " " + doc.c().get("time")));
                            } catch (ParseException e) {
                                continue;
                            }
                            // "show" must be the exact string "true". A Boolean true, a missing
                            // field or any other text drops the item.
                            if (Objects.equals(doc.c().get("show"), "true")) {
                                items.add(item);
                                // The list goes through c.a.a.b.v with DateComparator once it has
                                // two or more entries. It then goes through c.a.a.b.u after every
                                // single addition, not once at the end.
                                if (items.size() > 1) {
                                    c.a.a.b.v(items, new DateComparator<>());
                                }
                                c.a.a.b.u(items);
                            }
                        }
                        // The progress wheel was already hidden above, and both branches leave it
                        // hidden.
                        if (items.size() != 0) {
                            ((RecyclerView) S.findViewById(R.id.recy)).setVisibility(View.VISIBLE);
                            ((TextView) S.findViewById(R.id.no_match)).setVisibility(View.GONE);
                            // A new adapter is created on every successful callback instead of
                            // updating the existing one.
                            adapter = new ItemsAdapter(items, k(), "football", new ItemClickHandler(FootballFragment.this));
                            ((RecyclerView) S.findViewById(R.id.recy)).setAdapter(adapter);
                        } else {
                            ((RecyclerView) S.findViewById(R.id.recy)).setVisibility(View.GONE);
                            ((TextView) S.findViewById(R.id.no_match)).setVisibility(View.VISIBLE);
                            ((ProgressBar) S.findViewById(R.id.progressWheel)).setVisibility(View.GONE);
                        }
                    } else {
                        // On error the list, visibility states and progress wheel all stay as they
                        // were.
                        Log.e("TAG", "Listen failed!", error);
                    }
                } catch (Throwable thrown) {
                    // Anything else escapes unchecked through rethrow.
                    throw rethrow(thrown);
                }
            }

            // Rethrows the failure unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the caller, not by
        // inflate.
        View view = inflater.inflate(R.layout.fragment_football, container, false);
        ((RecyclerView) view.findViewById(R.id.recy)).setHasFixedSize(true);
        firestore = FirebaseFirestore.b();
        c.f.c.m.b.a.a(c.f.c.b0.a.a);
        LinearLayoutManager layoutManager = new LinearLayoutManager(k());
        ((RecyclerView) view.findViewById(R.id.recy)).setLayoutManager(layoutManager);
        ((ProgressBar) view.findViewById(R.id.progressWheel)).setVisibility(View.VISIBLE);
        ((SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh))
                .setOnRefreshListener(new RefreshListener(this, view));

        // The listener starts before the version lookup. Until VersionCheckListener runs,
        // paymentStatus is null, so any click opens LinkActivity directly.
        loadFootballItems();

        // VersionCheckListener gets this view itself, because it fills no_match on it and writes
        // paymentStatus back to this fragment.
        firestore.a("version").c().b(new VersionCheckListener(view, this));
        return view;
    }
}
