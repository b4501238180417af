/*
 * Drives the once-a-second countdown label for one match card. Each run reposts itself on the
 * adapter's handler, then parses the match time with the adapter's shared pattern and picks a
 * label from the time left. With a day or more left it shows Tomorrow or the weekday plus the
 * clock time. With an hour or more it shows Today or Tomorrow, then minutes and seconds, then
 * seconds alone. When under a second remains, or the time has passed, it shows "started.", removes
 * its queued posts and, unless the item is already marked live, switches the card to the live
 * styling.
 */
package app.player;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.renlenor.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownTimer implements Runnable {
    /**
     * Local match time as text in the adapter's dateFormatPattern; it is parsed again on every
     * tick.
     */
    public final String matchTime;
    public final MatchAdapter.ViewHolder holder;
    /**
     * Clock time and weekday text come already formatted from the adapter, so a tick only joins
     * them into the label.
     */
    public final String timeText;
    public final String dayText;
    /**
     * Index into adapter.items, read only when the countdown ends, to check that item's live flag.
     */
    public final int position;
    public final MatchAdapter adapter;

    public CountdownTimer(MatchAdapter adapter, String matchTime, MatchAdapter.ViewHolder holder, String timeText, String dayText, int position) {
        this.adapter =adapter;
        this.matchTime = matchTime;
        this.holder = holder;
        this.timeText = timeText;
        this.dayText = dayText;
        this.position = position;
    }


    @Override
    public void run() {
        try {
            // Reposting before any parsing keeps the tick alive even when this run throws or
            // returns early. Once the match has started, it is removed.
            this.adapter.handler.postDelayed((Runnable) this, 1000L);
            // A ParseException here reaches the catch after the repost is already queued, so an
            // unparseable string is retried every second.
            SimpleDateFormat parser = new SimpleDateFormat(adapter.dateFormatPattern, Locale.ENGLISH);
            Date date = parser.parse(this.matchTime);
            Intrinsics.checkNotNull(date);
            Date currentDate = new Date();
            Date currentTime = new Date();
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(currentTime);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date);
            // difference in day of year between the match and today
            int daysAhead = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR) + (cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR)) * cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
            String tag;
            // Equal times count as not after, so a match time reached exactly enters this branch
            // with difference 0 and ends in the "started." case.
            if (!currentDate.after(date)) {
                // Example: difference 90,061,000 ms gives days 1, hours 25 % 24 = 1, minutes 1501
                // % 60 = 1, seconds 90061 % 60 = 1.
                long difference = date.getTime() - currentDate.getTime();
                long days = difference / 86400000L;
                long hours = difference / 3600000L % 24L;
                long minutes = difference / 60000L % 60L;
                long seconds = difference / 1000L % 60L;
                // For any non-negative value, the zero-padded text compares at or above "01"
                // exactly when the value is at least 1; "00" is below and "100" is above. This and
                // the checks below therefore mean days >= 1, hours >= 1 and so on.
                if (String.format("%02d", Arrays.copyOf(new Object[]{days}, 1)).compareTo("01") >= 0) {
                    TextView view;
                    String text;
                    // A gap of 1 calendar day shows Tomorrow, and any larger gap shows the weekday
                    // and date text.
                    if (daysAhead == 1) {
                        view = this.holder.dateView;
                        text = "Tomorrow\n" + this.timeText;
                    } else {
                        view = this.holder.dateView;
                        text = this.dayText + "\n" + this.timeText;
                    }

                    view.setText(text);
                    tag = "******ctime1";
                } else {
                    // Under a day but at least an hour left can still cross midnight. For example,
                    // 22:00 now and 01:30 next day gives daysAhead 1, shown as Tomorrow.
                    if (String.format("%02d", Arrays.copyOf(new Object[]{hours}, 1)).compareTo("01") >= 0) {
                        TextView view;
                        String text;
                        if (daysAhead == 0) {
                            view = this.holder.dateView;
                            text = "Today"  + "\n" +this.timeText ;
                        } else {
                            view = this.holder.dateView;
                            text = "Tomorrow" + "\n" +this.timeText ;
                        }
                        view.setText(text);
                        // Leaves before the debug print; the repost queued at the top keeps
                        // ticking.
                        return;
                    }
                    // Under an hour left: shows zero-padded minutes and seconds.
                    if (String.format("%02d", Arrays.copyOf(new Object[]{minutes}, 1)).compareTo("01") >= 0) {
                        this.holder.dateView.setText(
                                String.format("%02d", Arrays.copyOf(new Object[]{minutes}, 1)) + "m " + String.format("%02d", Arrays.copyOf(new Object[]{seconds}, 1)) + "s");
                        tag = "******ctime3";
                    } else {
                        if (String.format("%02d", Arrays.copyOf(new Object[]{seconds}, 1)).compareTo("01") >= 0) {
                            this.holder.dateView.setText(
                                    String.format("%02d", Arrays.copyOf(new Object[]{seconds}, 1)) + "s");
                        } else {
                            // Under a second left counts as started.
                            this.holder.dateView.setText("started.");
                            // Removes the repost queued at the top of this same run, so this is
                            // the last tick.
                            this.adapter.handler.removeCallbacks(this);
                            // The live flag is compared as the string "true", and an already-live
                            // card was styled at bind. The items list is not changed here, so a
                            // later bind styles the card from the model again.
                            if (!Intrinsics.areEqual(this.adapter.items.get(this.position).getLive(), "true")) {
                                this.holder.liveLayout.setVisibility(View.VISIBLE);
                                TextView watchView = this.holder.watchButton;
                                Activity activity = this.adapter.activity;
                                Intrinsics.checkNotNull(activity);
                                watchView.setTextColor(  activity.getResources().getColor(R.color.green));
                                this.holder.watchButton.setText("Watch Now");
                                int colors[] = {Color.parseColor("#10C58E"),Color.parseColor("#168B03") };

                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                this.holder.bottomLayout.setBackgroundDrawable(gradientDrawable);
                            }
                        }

                        tag = "******ctime4" + String.format("%02d", Arrays.copyOf(new Object[]{minutes}, 1));
                    }
                }

                // Writes the branch tag to standard output.
                System.out.println(tag);
            } else {
                // The match time has passed: the label is set and the repost removed.
                this.holder.dateView.setText("started.");
                this.adapter.handler.removeCallbacks(this);
                if (!Intrinsics.areEqual( this.adapter.items.get(this.position).getLive(),"true")) {
                    this.holder.liveLayout.setVisibility(View.VISIBLE);
                    TextView watchView = this.holder.watchButton;
                    Activity activity = this.adapter.activity;
                    Intrinsics.checkNotNull(activity);
                    watchView.setTextColor(  activity.getResources().getColor(R.color.green));
                    this.holder.watchButton.setText("Watch Now");
                    int colors[] = {Color.parseColor("#10C58E"), Color.parseColor("#168B03")};
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    this.holder.bottomLayout.setBackgroundDrawable(gradientDrawable);
                }
            }

        } catch (Exception e) {
            // The tick stays scheduled, so the failure repeats on each later run.
            e.printStackTrace();
        }

    }

}
