/*
 * Shows one card per entry in the links list, with its name and a Not Available note when its show
 * flag is not "true". Binding a row sets keep_screen_on in new options and passes them with the
 * activity, appId and zoneId to c.b.a.b.e. It then passes zoneId, a new LinkAdListener for that
 * position and fresh options to c.b.a.b.k. The adapter's ad fields are overwritten by each bind
 * and by those listeners' callbacks. Card clicks go to a VideoClickListener built with the same
 * position.
 */
package app.links.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.v3;

import com.renlenor.R;
import com.renlenor.football.LinkActivity;
import com.renlenor.model.linkModel;

import java.util.ArrayList;

public final class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkViewHolder> {
    /**
     * Set by LinkAdListener.f and shared by all rows.
     */
    public c.b.a.l ad;
    public c.b.a.m adListener;
    public c.b.a.c_2 adOptions;
    /**
     * True after a fill callback and false after a not-filled one; it stays false until either
     * arrives.
     */
    public boolean adFilled;
    public final String sport;
    /**
     * Held by reference: LinksListener clears and refills this same list, and getItemCount follows
     * its size.
     */
    public final ArrayList<linkModel> links;
    public final String lineup;
    public final LinkActivity activity;
    public final String appId;
    public final String zoneId;
    public final String logTag;

    public final class LinkViewHolder extends RecyclerView.ViewHolder {
        public TextView linkText;
        public CardView cardView;
        public TextView notAvailableText;

        public LinkViewHolder(View itemView) {
            super(itemView);

            this.linkText = itemView.findViewById(R.id.link);
            this.cardView = itemView.findViewById(R.id.card1);
            this.notAvailableText = itemView.findViewById(R.id.not_link);
        }
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {

        // These steps run on every bind, including rebinds while scrolling, so each bind makes
        // both calls again.
        c.b.a.g_2 appOptions = new c.b.a.g_2();
        v3.n(appOptions.d, "keep_screen_on", true);
        c.b.a.b.e(activity, appOptions, appId, zoneId);

        this.adOptions = new c.b.a.c_2();
        holder.linkText.setText(this.links.get(position).getName());

        holder.cardView.setOnClickListener(new VideoClickListener(this, position));


        // Comparing from the constant side treats a null show value as not available.
        if (!"true".equals(this.links.get(position).getShow())) {
            holder.notAvailableText.setText("Not Available");
        } else {
            // Holders are recycled, so the text must be cleared, or a previous row's note would
            // stay visible.
            holder.notAvailableText.setText("");
        }

        // adListener keeps only the listener from the most recent bind.
        adListener = new LinkAdListener(this, position);
        c.b.a.b.k(zoneId, adListener, adOptions);

    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.activity).inflate(R.layout.rcv_item_link, parent, false);

        return new LinkViewHolder(view);
    }

    /**
     * appId, zoneId and logTag are fixed strings set here; they are not taken from the caller.
     */
    public LinkAdapter(String push, String sport,
                       ArrayList<linkModel> links, String lineup, LinkActivity activity) {
        super();

        this.sport = sport;
        this.links = links;
        this.lineup = lineup;
        this.activity = activity;
        appId = "YOUR_ADCOLONY_APP_ID";
        zoneId = "YOUR_ADCOLONY_ZONE_ID";
        logTag = "AdColonyDemo";

    }
}
