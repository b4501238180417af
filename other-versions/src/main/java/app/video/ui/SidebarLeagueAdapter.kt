/*
 * Binds league entries to card rows in the sidebar, showing each league's name and flag and
 * opening the sidebar WebActivity with its link on tap. Rows are inflated from the same layout as
 * the league list and are filled by position in onBindViewHolder.
 */
package app.video.ui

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
import com.renlenor.model.leagueModel
import com.renlenor.sidebar.WebActivity

import java.util.ArrayList

class SidebarLeagueAdapter(val list: ArrayList<leagueModel>, val itemActivity: FragmentActivity) :
    RecyclerView.Adapter<SidebarLeagueAdapter.SidebarLeagueViewHolder>() {

    /**
     * Caches the name, card and flag views of one inflated row.
     */
    inner class SidebarLeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ResourceIds.leagueName)
        val cardView: CardView = itemView.findViewById(ResourceIds.leagueCard)
        val flagView: ImageView = itemView.findViewById(ResourceIds.leagueFlag)
    }

    override fun onBindViewHolder(holder: SidebarLeagueViewHolder, position: Int) {
        holder.nameView.text = list[position].name
        // The dummyflag drawable stays in place until Glide has loaded img.
        Glide.with(itemActivity).load(list[position].img)
            .placeholder(R.drawable.dummyflag)
            .into(holder.flagView)
        holder.cardView.setOnClickListener {
            val intent = Intent(itemActivity, WebActivity::class.java).apply {
                // The link travels under the extra key "url".
                putExtra("url", list[position].link)
                // Assigning flags replaces all other intent flags with FLAG_ACTIVITY_NEW_TASK
                // alone.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            itemActivity.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SidebarLeagueViewHolder {
        val itemView =
            LayoutInflater.from(itemActivity).inflate(R.layout.rcv_item_league, parent, false)
        return SidebarLeagueViewHolder(itemView)
    }

    override fun getItemCount() = list.size
}
