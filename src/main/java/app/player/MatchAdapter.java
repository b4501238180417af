/*
 * Shows a list of match items as cards in a RecyclerView and starts a countdown on each bound
 * card. Binding fills the title and team names, styles the card from the item's live flag and
 * loads both flag images with Glide. It then parses the item's utc text, shifts it by the device
 * zone's offset through toLocalDate, and formats it three ways for a CountdownTimer posted on the
 * shared handler. Timers read back items, activity, handler and dateFormatPattern, so those fields
 * are shared with every running countdown. Card clicks go to the OnItemClickListener with the
 * bound position.
 */
package app.player;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renlenor.R;
import com.renlenor.model.ItemModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.ViewHolder> {


    /**
     * CountdownTimer parses matchTime with this same pattern, so both sides must change together.
     * ENGLISH keeps month names and AM/PM parseable whatever the device locale.
     */
    public final String dateFormatPattern = "dd MMM yyyy hh:mm aa";
    /**
     * The same list object passed in, not a copy. Bind, getItemCount and each timer index into it
     * by position.
     */
    public final ArrayList<ItemModel> items;
    public final FragmentActivity activity;
    public final OnItemClickListener listener;
    /**
     * The no-argument Handler uses the Looper of the thread that creates the adapter, and every
     * countdown tick runs on that thread.
     */
    public final Handler handler = new Handler();

    /**
     * Replaced on each bind, so it holds only the most recently created timer.
     */
    public Runnable countdownTask;

    public MatchAdapter(@NonNull ArrayList<ItemModel> list,  FragmentActivity activity , String item, @NonNull OnItemClickListener listener) {
        this.items = list ;
        this.activity = activity ;
        this.listener = listener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with the parent but without attaching gets layout params from the RecyclerView
        // while leaving attachment to it.
        View view = LayoutInflater.from( activity ).inflate(R.layout.rcv_item_sports, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view );
    }

    @Override
    public void onBindViewHolder(@NonNull MatchAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        OnItemClickListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The lambda captures the position at bind time; that is the value reported until the
        // holder is bound again.
        holder.cardView.setOnClickListener(view -> listener.onItemClick(position, view));

        holder.titleView.setText(items.get(position).getTitle());
        holder.longName1View.setText(items.get(position).getLname1());
        holder.shortName1View.setText(items.get(position).getSname1());
        holder.longName2View.setText(items.get(position).getLname2());
        holder.shortName2View.setText(items.get(position).getSname2());

        GradientDrawable gradientDrawable;
        // Intrinsics.areEqual accepts null, so a null or any non-"true" flag takes the not-started
        // branch with the red text and dark gradient.
        if (Intrinsics.areEqual( items.get(position).getLive(),"true")) {
            holder.liveLayout.setVisibility(View.VISIBLE);
            holder.watchButton.setText("Watch Now");
            TextView linkView = holder.watchButton;
            Activity currentActivity = this.activity;
            Intrinsics.checkNotNull(currentActivity);
            linkView.setTextColor(currentActivity.getResources().getColor(R.color.green));
             int colors[] = {Color.parseColor("#10C58E"),Color.parseColor("#168B03") };
             gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

        } else {
            holder.liveLayout.setVisibility(View.GONE);
            holder.watchButton.setText("Match hasn't  started yet");
            TextView linkView = holder.watchButton;
            Activity currentActivity = this.activity;
            Intrinsics.checkNotNull(currentActivity);
            linkView.setTextColor(currentActivity.getResources().getColor(R.color.red));
            int colors[] = {Color.parseColor("#4A004B"),Color.parseColor("#930011") };
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);


        }

        holder.bottomLayout.setBackgroundDrawable(gradientDrawable);


         // Glide.with(activity) ties each load to the activity's lifecycle; the logo shows until
         // the image arrives or if the load fails.
         Glide.with (activity)

                .load(items.get(position).getImg1())
                .placeholder(R.drawable.ic_logo)
                .into(holder.flag1Image);

        Glide.with (activity)

                .load(items.get(position).getImg2())
                .placeholder(R.drawable.ic_logo)
                .into(holder.flag2Image);


        // All three formatters use ENGLISH. dateFormat both parses utc and formats matchTime,
        // which the timer parses again with the same pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern, Locale.ENGLISH);
        SimpleDateFormat dayFormat = new SimpleDateFormat("EE,dd MMM", Locale.ENGLISH);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        String utc= items.get(position).getUtc();
        // A null utc throws here, outside the try below.
        Intrinsics.checkNotNull(utc);
        Date matchDate;
        try {
            matchDate = dateFormat.parse(utc);
        } catch (ParseException e) {
            // sneakyThrow rethrows the ParseException itself, so malformed utc text escapes
            // onBindViewHolder.
            throw sneakyThrow(e);
        }
        Intrinsics.checkNotNull(matchDate);
        // toLocalDate runs once per format; each call gives the same shifted instant, since the
        // offset depends only on matchDate.
        String matchTime = dateFormat.format( toLocalDate( matchDate)  );
        Intrinsics.checkNotNullExpressionValue(matchTime, "dateFormat.format(gmttoLocalDate(date1!!))");
        String dayText = dayFormat.format( toLocalDate( matchDate) );
        Intrinsics.checkNotNullExpressionValue(dayText, "format.format(gmttoLocalDate(date1))");
        String timeText =  timeFormat.format( toLocalDate( matchDate) );
        Intrinsics.checkNotNullExpressionValue(timeText, "format2.format(gmttoLocalDate(date1))");

        CountdownTimer timer = new CountdownTimer(this , matchTime, holder, timeText, dayText, position);
        this.countdownTask = timer;
        Intrinsics.checkNotNull(timer);
        // A delay of 0 queues the first tick at once, so the label is filled without waiting a
        // second.
        handler.postDelayed(timer, 0L);

    }


    /**
     * An inner class holding a reference to its adapter; views are looked up once per created
     * holder and reused across binds.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleView;
        public TextView longName1View;
        public TextView shortName1View;
        public TextView longName2View;
        public TextView shortName2View;
        public ImageView flag1Image;
        public ImageView flag2Image;
        public TextView dateView;
        public TextView watchButton;
        public ConstraintLayout bottomLayout;
        public LinearLayout liveLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            Intrinsics.checkNotNullParameter(itemView, "itemView");
                // Each cast assumes rcv_item_sports has a view of that type under the id;
                // findViewById gives null if the id is absent.
                this.cardView = (CardView) itemView.findViewById(R.id.card1);
                this.titleView = (TextView) itemView.findViewById(R.id.title);
                this.longName1View = (TextView) itemView.findViewById(R.id.lname1);
                this.shortName1View = (TextView) itemView.findViewById(R.id.sname1);
                this.longName2View = (TextView) itemView.findViewById(R.id.lname2);
                this.shortName2View = (TextView) itemView.findViewById(R.id.sname2);
                this.flag1Image = (ImageView) itemView.findViewById(R.id.img_flag1);
                this.flag2Image = (ImageView) itemView.findViewById(R.id.img_flag2);
                this.dateView = (TextView) itemView.findViewById(R.id.date);
                this.watchButton = (TextView) itemView.findViewById(R.id.links);
                this.bottomLayout = (ConstraintLayout) itemView.findViewById(R.id.c_bottom);
                this.liveLayout = (LinearLayout) itemView.findViewById(R.id.live);

        }

    }
    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface OnItemClickListener {
        void onItemClick (int position, View view);
    }



    /**
     * Adds the default zone's offset at that instant, including any daylight-saving shift, to the
     * epoch milliseconds. With +05:30 this adds 19,800,000 ms, so a Date reading 10:00 in UTC then
     * reads 15:30 in UTC.
     */
    public final Date toLocalDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Looking up the default zone by its own ID gives that same zone.
        String tz = Calendar.getInstance().getTimeZone().getID();
        long time = date.getTime() + TimeZone.getTimeZone(tz).getOffset(date.getTime());
        return new Date(time);
    }

    // rethrows a checked exception unchanged, without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchecked. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }

}
