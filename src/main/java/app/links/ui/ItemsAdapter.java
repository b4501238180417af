/*
 * RecyclerView adapter for match cards. It binds each ItemModel's names, flags, live state and
 * start time into an ItemViewHolder, and routes card taps through PositionClickListener to the
 * caller's ItemClickListener. The start time is read from the item's utc text, shifted by the
 * device's zone offset, and formatted three ways. The results go to a DateUpdateRunnable posted on
 * a Handler owned by the adapter.
 */
package app.links.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.R;
import com.renlenor.model.ItemModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemViewHolder> {
    /**
     * Holds only the runnable from the most recent bind, because each onBindViewHolder overwrites
     * it.
     */
    public Runnable pendingRunnable;
    /**
     * The caller's list itself, so positions here match positions used by click handlers on the
     * same list.
     */
    public final ArrayList<ItemModel> list;
    public final e.l.b.p activity;
    public final ItemClickListener listener;
    /**
     * Same pattern FootballFragment uses to parse document dates, reused here to read getUtc.
     */
    public final String format;
    public final Handler handler;

    public ItemsAdapter(ArrayList<ItemModel> list, e.l.b.p activity, String sport, ItemClickListener listener) {
        super();
        this.list = list;
        this.activity = activity;
        this.listener = listener;
        this.format = "dd MMM yyyy hh:mm aa";
        // A no-argument Handler binds to the Looper of the thread that builds the adapter,
        // normally the UI thread.
        handler = new Handler();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rcv_item_sports, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        try {
            // The position is captured at bind time. If the list changes without a rebind, a tap
            // reports the old index.
            holder.card1.setOnClickListener(new PositionClickListener(listener, position));
            holder.title.setText(list.get(position).getTitle());
            holder.lname1.setText(list.get(position).getLname1());
            holder.sname1.setText(list.get(position).getSname1());
            holder.lname2.setText(list.get(position).getLname2());
            holder.sname2.setText(list.get(position).getSname2());
            GradientDrawable gd;
            // Only the exact string "true" counts as live. Anything else, including null, gets the
            // not-started text, the red color and the purple-to-red gradient.
            if (java.util.Objects.equals(list.get(position).getLive(), "true")) {
                holder.live.setVisibility(View.VISIBLE);
                holder.links.setTextColor(activity.getResources().getColor(R.color.green));
                holder.links.setText("Watch Now");
                gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor("#10C58E"), Color.parseColor("#168B03")});
            } else {
                holder.live.setVisibility(View.GONE);
                holder.links.setText("Match hasn't started yet");
                holder.links.setTextColor(activity.getResources().getColor(R.color.red));
                gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor("#4A004B"), Color.parseColor("#930011")});
            }
            holder.c_bottom.setBackgroundDrawable(gd);
            ((c.e.a.g_2) c.e.a.b.e(activity).m(list.get(position).getImg1()).h(R.drawable.ic_logo)).t(holder.img_flag1);
            ((c.e.a.g_2) c.e.a.b.e(activity).m(list.get(position).getImg2()).h(R.drawable.ic_logo)).t(holder.img_flag2);
            // This parser has no time zone set, so utc text is read in the device's default zone,
            // not UTC.
            SimpleDateFormat sdf = new SimpleDateFormat(this.format, Locale.ENGLISH);
            SimpleDateFormat dayFormat = new SimpleDateFormat("EE,dd MMM", Locale.ENGLISH);
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            String utc = list.get(position).getUtc();
            Date startDate = sdf.parse(utc);
            // All three outputs use the shifted date. For example, on a device at UTC+5:30, utc
            // text ending "02:00 PM" is parsed as 2 PM local, moved forward 5.5 hours, and shown
            // as "07:30 PM".
            String startText = sdf.format(gmttoLocalDate(startDate));
            String dayText = dayFormat.format(gmttoLocalDate(startDate));
            String timeText = timeFormat.format(gmttoLocalDate(startDate));
            DateUpdateRunnable runnable = new DateUpdateRunnable(this, startText, holder, timeText, dayText, position);
            pendingRunnable = runnable;
            // A zero delay still queues the runnable on the handler, so it runs after the current
            // bind finishes rather than inside it.
            handler.postDelayed(runnable, 0L);
        } catch (Throwable thrown) {
            // A ParseException from bad utc text escapes through here unchecked and aborts the
            // bind.
            throw rethrow(thrown);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adds the default zone's offset at that instant, daylight saving included. At UTC+5:30 that
     * is 19,800,000 ms, and at UTC−5 it subtracts 18,000,000 ms.
     */
    public final Date gmttoLocalDate(Date date) {
        String timeZone = Calendar.getInstance().getTimeZone().getID();
        return new Date(date.getTime() + TimeZone.getTimeZone(timeZone).getOffset(date.getTime()));
    }

    // Rethrows the parse failure unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by ItemClickHandler. It receives the bound position and the clicked card view.
     */
    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public CardView card1;
        public TextView title;
        public TextView lname1;
        public TextView sname1;
        public TextView lname2;
        public TextView sname2;
        public ImageView img_flag1;
        public ImageView img_flag2;
        public TextView date;
        public TextView links;
        public ConstraintLayout c_bottom;
        public LinearLayout live;

        public ItemViewHolder(View itemView) {
            super(itemView);
            card1 = (CardView) itemView.findViewById(R.id.card1);
            title = (TextView) itemView.findViewById(R.id.title);
            lname1 = (TextView) itemView.findViewById(R.id.lname1);
            sname1 = (TextView) itemView.findViewById(R.id.sname1);
            lname2 = (TextView) itemView.findViewById(R.id.lname2);
            sname2 = (TextView) itemView.findViewById(R.id.sname2);
            img_flag1 = (ImageView) itemView.findViewById(R.id.img_flag1);
            img_flag2 = (ImageView) itemView.findViewById(R.id.img_flag2);
            date = (TextView) itemView.findViewById(R.id.date);
            links = (TextView) itemView.findViewById(R.id.links);
            c_bottom = (ConstraintLayout) itemView.findViewById(R.id.c_bottom);
            live = (LinearLayout) itemView.findViewById(R.id.live);
        }
    }
}
