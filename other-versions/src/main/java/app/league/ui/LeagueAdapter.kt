/*
 * Binds a list of leagues to card rows: each row shows the league's name and its flag image, and a
 * tap opens WebActivity with that league's link. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it from the entry at that position.
 */
package app.league.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.ui.ResourceIds

import com.renlenor.R
import com.renlenor.league.WebActivity
import com.renlenor.model.leagueModel

import java.util.ArrayList

class LeagueAdapter(val list: ArrayList<leagueModel>, val itemActivity: FragmentActivity) :
    RecyclerView.Adapter<LeagueAdapter.LeagueViewHolder>() {

    /**
     * Finds the three child views once per inflated row, so rebinding a recycled row reuses them.
     */
    inner class LeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ResourceIds.leagueName)
        val cardView: CardView = itemView.findViewById(ResourceIds.leagueCard)
        val flagView: ImageView = itemView.findViewById(ResourceIds.leagueFlag)
    }

    override fun onBindViewHolder(holder: LeagueViewHolder, position: Int) {
        holder.nameView.text = list[position].name
        // Glide shows the dummyflag drawable until the img image has loaded.
        Glide.with(itemActivity).load(list[position].img)
            .placeholder(R.drawable.dummyflag)
            .into(holder.flagView)
        holder.cardView.setOnClickListener {
            // The link is passed under the extra key "url"; the activity itself starts
            // WebActivity, so no task flag is set.
            val intent = Intent(itemActivity, WebActivity::class.java).apply {
                putExtra("url", list[position].link)
            }
            itemActivity.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueViewHolder {
        val itemView =
            LayoutInflater.from(itemActivity).inflate(R.layout.rcv_item_league, parent, false)
        return LeagueViewHolder(itemView)
    }

    override fun getItemCount() = list.size
}
