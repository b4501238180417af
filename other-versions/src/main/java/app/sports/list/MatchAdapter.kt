/*
 * Shows match cards with team names, logos, a live or upcoming style and a time label that counts
 * down to the start. Each bind parses the item's utc string, shifts it by the device zone's
 * offset, formats it three ways and starts a per-row Runnable on one shared Handler that reposts
 * itself every second. The holder keeps its current Runnable so a rebind cancels the old one
 * before a new one starts. When the start time passes, the row switches to the live style and its
 * ticking stops; taps go to the ItemClickListener with the bound position.
 */
package app.sports.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renlenor.R
import com.renlenor.model.ItemModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * activity is nullable in the type, but binding and each tick dereference it with !!, so it has to
 * be set.
 */
class MatchAdapter(
    val items: ArrayList<ItemModel>, val activity: FragmentActivity?,
    private val matchType: String,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<MatchAdapter.MatchViewHolder>() {

    inner class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var cardView = itemView.findViewById<CardView>(R.id.cardview)
        var titleView = itemView.findViewById<TextView>(R.id.title_tv)
        var longName1View = itemView.findViewById<TextView>(R.id.longName1)
        var shortName1View = itemView.findViewById<TextView>(R.id.shortName1_tv)
        var longName2View = itemView.findViewById<TextView>(R.id.longName2)
        var shortName2View = itemView.findViewById<TextView>(R.id.shortName2_tv)
        var logo1View = itemView.findViewById<ImageView>(R.id.logo1)
        var logo2View = itemView.findViewById<ImageView>(R.id.logo2)
        var timeView = itemView.findViewById<TextView>(R.id.time_tv)
        var statusView = itemView.findViewById<TextView>(R.id.status_tv)
        var container = itemView.findViewById<ConstraintLayout>(R.id.container)
        var liveBadge = itemView.findViewById<LinearLayout>(R.id.live_badge)
        // The countdown running for the match this row shows now.
        var countdown: Runnable? = null

        /**
         * A new listener is set on each bind, so the position reported on a tap is the one from
         * the latest bind.
         */
        fun bindClickListener(i: Int, listener: ItemClickListener) {
            cardView.setOnClickListener { onItemClicked(listener, i, it) }
        }

        private fun onItemClicked(listener: ItemClickListener, i: Int, it: View) {
            listener.onItemClick(i, it)
        }
    }


    interface ItemClickListener {
        fun onItemClick(i: Int, it: View)
    }

    /**
     * Pattern used both to parse items' utc strings and to reparse the shifted string on each
     * tick; hh with aa is a 12-hour clock with an AM/PM marker.
     */
    private val dateFormatPattern = "dd MMM yyyy hh:mm aa"
    /**
     * Handler() takes the looper of the thread that builds the adapter, and every countdown tick
     * is posted to it.
     */
    private val handler: Handler = Handler()
    /**
     * Holds only the last Runnable created; each row's own Runnable is kept in its
     * holder.countdown.
     */
    private var countdownTask: Runnable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val mView = LayoutInflater.from(activity).inflate(R.layout.rcv_item_sports, parent, false)
        return MatchViewHolder(mView)
    }

    override fun onBindViewHolder(holder: MatchViewHolder, i: Int) {
        holder.bindClickListener(i, listener)

        holder.titleView.text = items[i].title
        holder.longName1View.text = items[i].lname1
        holder.shortName1View.text = items[i].sname1
        holder.longName2View.text = items[i].lname2
        holder.shortName2View.text = items[i].sname2
        // Only the exact string "true" counts as live; null or anything else gives the upcoming
        // style.
        if (items[i].live == "true") {
            holder.liveBadge.visibility = View.VISIBLE
            holder.statusView.setTextColor(activity!!.resources.getColor(R.color.green))
            holder.statusView.text = "Watch Now"
            val colors = intArrayOf(Color.parseColor("#10C58E"), Color.parseColor("#168B03"))
            val grad = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            holder.container.setBackgroundDrawable(grad)
        } else {
            holder.liveBadge.visibility = View.GONE
            holder.statusView.text = "Match hasn't started yet"
            holder.statusView.setTextColor(activity!!.resources.getColor(R.color.red))
            val colors = intArrayOf(Color.parseColor("#4A004B"), Color.parseColor("#930011"))
            val grad = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            holder.container.setBackgroundDrawable(grad)
        }

        // Glide shows the logo placeholder until the image has loaded.
        Glide.with(activity!!).load(items[i].img1)
            .placeholder(R.drawable.ic_logo)
            .into(holder.logo1View)

        Glide.with(activity!!).load(items[i].img2)
            .placeholder(R.drawable.ic_logo)
            .into(holder.logo2View)

        val simpleDateFormat = SimpleDateFormat(dateFormatPattern, Locale.ENGLISH)
        val dateFormat = SimpleDateFormat("EE,dd MMM", Locale.ENGLISH)
        val timeFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        // utc!! throws on null and parse throws on text that does not match the pattern; neither
        // is caught here. Parsing uses the device zone, then toLocalTime adds its offset: in a
        // UTC+5:30 zone, text with the time 10:00 AM reads as 10:00 on the device clock and is
        // shifted to 03:30 PM for the labels.
        val utc = simpleDateFormat.parse(items[i].utc!!)
        // Formatted back with the same pattern so the countdown can parse it again on each tick.
        val utcInLocalZone = simpleDateFormat.format(toLocalTime(utc!!))
        val localDate = dateFormat.format(toLocalTime(utc))
        val localTime = timeFormat.format(toLocalTime(utc))
        startCountdown(i, holder, utcInLocalZone, localDate, localTime)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Shifts the date by the device time zone's offset.
    fun toLocalTime(utcDate: Date): Date {
        val c = Calendar.getInstance()
        // Looking up the zone by its own id yields the device zone; getOffset at that instant
        // includes daylight saving, for example +19800000 ms for UTC+5:30.
        val tz = TimeZone.getTimeZone(c.timeZone.id)
        return Date(utcDate.time + tz.getOffset(utcDate.time))
    }

    // Updates the item's time label every second until the match starts.
    fun startCountdown(
        i: Int,
        holder: MatchViewHolder,
        dateToFormat: String,
        localDate: String,
        localTime: String
    ) {

        // A recycled row stops the countdown of the match it showed before.
        holder.countdown?.let { handler.removeCallbacks(it) }
        // Captures holder and i, so a tick always writes into the row it was started for until
        // that row's next bind removes it.
        countdownTask = object : Runnable {
            override fun run() {
                try {
                    // A closed activity ends the countdown, and with it the hold on its views.
                    if (activity!!.isDestroyed) return
                    // Otherwise the next tick is scheduled before any work. An exception caught
                    // below still leaves the following tick queued.
                    handler.postDelayed(this, 1000)
                    // The parse uses the same default zone as onBindViewHolder's format, so
                    // startDate is the shifted start instant, compared against the real current
                    // time.
                    val formatter = SimpleDateFormat(dateFormatPattern, Locale.ENGLISH)
                    val tz = TimeZone.getDefault()
                    formatter.timeZone = tz
                    val startDate = formatter.parse(dateToFormat)
                    val currentDate = Date()
                    val today = Date()
                    val cal1 = Calendar.getInstance()
                    cal1.time = today
                    val cal2 = Calendar.getInstance()
                    cal2.time = startDate as Date
                    // This is a day-of-year difference: 0 is today, 1 is tomorrow. Across a year
                    // end the days of this year are added back.
                    var sameDay = cal2[Calendar.DAY_OF_YEAR] - cal1[Calendar.DAY_OF_YEAR]
                    if (sameDay < 0) sameDay += cal1.getActualMaximum(Calendar.DAY_OF_YEAR)

                    // Not after includes the exact start millisecond, where every part is 0 and
                    // the label falls through to "started.".
                    if (!currentDate.after(startDate)) {
                        val DateDiff: Long = startDate.time - currentDate.time
                        // A gap of 90,061,000 ms gives day 1, hours 1, min 1 and sec 1.
                        val day: Long = (DateDiff / (60 * 60 * 1000 * 24))
                        val hours = (DateDiff / (1000 * 60 * 60) % 24)
                        val min: Long = ((DateDiff / (1000 * 60)) % 60)
                        val sec: Long = ((DateDiff / 1000) % 60)
                        val dd: String = String.format("%02d", day)
                        // Zero-padded strings compare like the numbers here, so at least "01"
                        // means one whole day or more remains.
                        if (dd >= "01") {
                            // A start on the next calendar day reads Tomorrow; any later day shows
                            // the weekday and date.
                            if (sameDay == 1) {
                                holder.timeView.text = "Tomorrow" + "\n" + localTime
                            } else {
                                holder.timeView.text = localDate + "\n" + localTime

                            }
                            println("******time1$hours")
                        } else {
                            val hh: String = String.format("%02d", hours)

                            if (hh >= "01") {
                                // Under a day but at least an hour left; a sameDay other than 0 or
                                // 1 leaves the label as it was.
                                when (sameDay) {
                                    0 -> {
                                        holder.timeView.text = "Today" + "\n" + localTime
                                    }
                                    1 -> {
                                        holder.timeView.text = "Tomorrow" + "\n" + localTime
                                    }
                                }

                                println("******time2")
                            } else {
                                val mm: String = String.format("%02d", min)

                                // Under an hour the label shows minutes and seconds, such as 05m
                                // 09s; under a minute only seconds.
                                if (mm >= "01") {
                                    holder.timeView.text =
                                        String.format("%02d", min) + "m " + String.format(
                                            "%02d",
                                            sec
                                        ) + "s"
                                    println("******time3")
                                } else {
                                    val ss: String = String.format("%02d", sec)

                                    if (ss >= "01") {
                                        holder.timeView.text =
                                            String.format("%02d", sec) + "s"
                                    } else {
                                        holder.timeView.text = "started."

                                        // The tick posted at the top of this run is still queued;
                                        // removing it here ends the countdown.
                                        handler.removeCallbacks(this)

                                        // A row already live keeps its style; an upcoming one
                                        // switches to the live look without a rebind.
                                        if (items[i].live != "true") {
                                            holder.statusView.setTextColor(activity!!.resources.getColor(R.color.green))
                                            holder.statusView.text = "Watch Now"
                                            val colors =
                                                intArrayOf(Color.parseColor("#10C58E"), Color.parseColor("#168B03"))
                                            val grad = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                                            holder.container.setBackgroundDrawable(grad)
                                            holder.liveBadge.visibility = View.VISIBLE
                                        }
                                    }

                                    println("******time4" + String.format("%02d", min))
                                }
                            }
                        }

                    } else {
                        // Past the start time the text no longer changes, so the ticking stops.
                        holder.timeView.text = "started."
                        handler.removeCallbacks(this)
                        if (items[i].live != "true") {
                            holder.statusView.setTextColor(activity!!.resources.getColor(R.color.green))
                            holder.statusView.text = "Watch Now"
                            val colors =
                                intArrayOf(Color.parseColor("#10C58E"), Color.parseColor("#168B03"))
                            val grad = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                            holder.container.setBackgroundDrawable(grad)
                            holder.liveBadge.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    // Parse or formatting errors are printed and the row keeps its previous label
                    // text.
                    e.printStackTrace()
                }
            }
        }

        // Stored before posting so the next bind of this holder can cancel it.
        holder.countdown = countdownTask
        // A zero delay runs the first tick on the handler's next turn, filling the label right
        // after bind.
        handler.postDelayed(countdownTask!!, 0)
    }
}
