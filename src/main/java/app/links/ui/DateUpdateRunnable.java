/*
 * Each tick parses the stored target time with the adapter's format, compares it with the current
 * clock and writes a label into the row's date view. At a day or more out the label is Tomorrow or
 * the day name; within a day it is Today or Tomorrow; in the last hour it is a minutes-and-seconds
 * or seconds countdown; at the target it is started. The runnable reposts itself on
 * adapter.handler every 1000 ms. Reaching the start removes it from that handler and, for rows
 * whose item is not flagged live, restyles the link area as Watch Now.
 */
package app.links.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.renlenor.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

// Refreshes the countdown text of a match once per second until it has started.
public final class DateUpdateRunnable implements Runnable {
    /**
     * Supplies the handler, the date format, the item list and the activity whose resources give
     * the green colour.
     */
    public final ItemsAdapter adapter;
    /**
     * Parsed again on every tick with adapter.format in the device's default time zone.
     */
    public final String targetTimeText;
    public final ItemsAdapter.ItemViewHolder viewHolder;
    /**
     * timeText is shown as given under every day label; dayText is used only when the start is a
     * day or more away and is not tomorrow.
     */
    public final String timeText;
    public final String dayText;
    /**
     * Index into adapter.list, read only once the start is reached, to check that item's live
     * flag.
     */
    public final int position;

    @Override
    public void run() {

        try {
            // Reposting comes first, so a later exception does not stop the ticking. Once the match
            // has started, this row's own callback is removed.
            adapter.handler.postDelayed(this, 1000);
            // Parsing in the default zone keeps the target comparable with new Date(), which is
            // the device's current instant.
            SimpleDateFormat formatter = new SimpleDateFormat(adapter.format, Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getDefault());

            // requireNonNull turns a null parse result into an exception that the catch below
            // prints.
            Date targetTime = Objects.requireNonNull(formatter.parse(targetTimeText));

            Date currentTime = new Date();

            Date today = new Date();
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(today);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetTime);
            // This counts calendar days, not 24-hour spans. 23:00 today to 01:00 tomorrow gives 1
            // while diff is only 2 h; 31 December to 1 January gives 1 too.
            int daysAhead = targetCalendar.get(Calendar.DAY_OF_YEAR) - todayCalendar.get(Calendar.DAY_OF_YEAR)
                    + (targetCalendar.get(Calendar.YEAR) - todayCalendar.get(Calendar.YEAR)) * todayCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);

            // Equal times also enter this branch with diff 0, which ends in the started. case
            // further down.
            if (!currentTime.after(targetTime)) {

                // diff is never negative here. Example: 3,725,000 ms gives days 0, hours 1,
                // minutes 2 and seconds 5, so the Today or Tomorrow branch is taken.
                long diff = targetTime.getTime() - currentTime.getTime();

                long days = (diff / (1000 * 60 * 60 * 24));
                long hours = ((diff / (1000 * 60 * 60)) % 24);
                long minutes = ((diff / (1000 * 60)) % 60);
                long seconds = (diff / 1000) % 60;

                // For the non-negative values here, comparing the zero-padded text with "01" acts
                // as >= 1: "00" sorts below it, while "01", "12" and "100" do not.
                if (String.format("%02d", days).compareTo("01") >= 0) {
                    if (daysAhead == 1) {
                        viewHolder.date.setText("Tomorrow\n" + timeText);
                    } else {
                        viewHolder.date.setText(dayText + "\n" + timeText);
                    }
                    System.out.println("******time1" + hours + "");
                } else if (String.format("%02d", hours).compareTo("01") >= 0) {
                    // A daysAhead other than 0 or 1 leaves the text as it was.
                    switch (daysAhead) {
                        case 0:
                            viewHolder.date.setText("Today\n" + timeText);
                            break;
                        case 1:
                            viewHolder.date.setText("Tomorrow\n" + timeText);
                            break;
                    }
                    System.out.println("******time2");

                } else if (String.format("%02d", minutes).compareTo("01") >= 0) {
                    // Reached only when diff is under an hour and at least a minute; for example,
                    // 125,000 ms shows 02m 05s.
                    viewHolder.date.setText(String.format("%02d", minutes) + "m " + String.format("%02d", seconds) + "s");
                    System.out.println("******time3");
                } else {
                    // diff is under a minute here; anything below one full second counts as
                    // started.
                    if (String.format("%02d", seconds).compareTo("01") >= 0) {
                        viewHolder.date.setText(String.format("%02d", seconds) + "s");
                    } else {
                        viewHolder.date.setText("started.");
                        // The repost queued at the top of run is already pending, so this removal
                        // is what ends the ticking.
                        adapter.handler.removeCallbacks(this);
                        // Keeping the constant on the left makes a null live value count as not
                        // live, so that row also gets the Watch Now styling.
                        if (!"true".equals(adapter.list.get(position).getLive())) {
                            viewHolder.links.setTextColor(adapter.activity.getResources().getColor(R.color.green));
                            viewHolder.links.setText("Watch Now");
                            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                    new
                                            int[]{Color.parseColor("#10C58E"), Color.parseColor("#168B03")});
                            viewHolder.c_bottom.setBackgroundDrawable(gradient);
                            viewHolder.live.setVisibility(View.VISIBLE);
                        }
                    }
                    System.out.println("******time4" + String.format("%02d", minutes) + "");

                }
            } else {

                // The target has already passed, for example when the row is first bound after the
                // start time.
                viewHolder.date.setText("started.");
                adapter.handler.removeCallbacks(this);
                if (!"true".equals(adapter.list.get(position).getLive())) {
                    viewHolder.links.setTextColor(adapter.activity.getResources().getColor(R.color.green));
                    viewHolder.links.setText("Watch Now");
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                            new
                                    int[]{Color.parseColor("#10C58E"), Color.parseColor("#168B03")});
                    viewHolder.c_bottom.setBackgroundDrawable(gradient);
                    viewHolder.live.setVisibility(View.VISIBLE);
                }

            }

        } catch (Exception e) {
            // Any failure, such as text that does not fit the format, is only printed, and the
            // label keeps its previous value.
            e.printStackTrace();
        }

    }

    /**
     * Nothing happens until the runnable is posted; while it is queued, it holds the adapter and
     * the view holder.
     */
    public DateUpdateRunnable(ItemsAdapter adapter, String targetTimeText, ItemsAdapter.ItemViewHolder viewHolder,
                             String timeText, String dayText, int position) {
        this.adapter = adapter;
        this.targetTimeText = targetTimeText;
        this.viewHolder = viewHolder;
        this.timeText = timeText;
        this.dayText = dayText;
        this.position = position;
    }
}
