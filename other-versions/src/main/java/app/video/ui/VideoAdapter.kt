/*
 * Lists local videos as rows with a title, a duration and a thumbnail, and opens VideoPlayer for
 * the tapped video. onBindViewHolder builds each video's MediaStore content URI from its id and
 * hands it to openVideo through the row's click listener.
 */
package app.video.ui

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.ui.ResourceIds

import com.renlenor.R
import com.renlenor.cricket.VideoPlayer
import com.renlenor.modal.ModelVideo

import java.util.ArrayList

class VideoAdapter(var context: Context, var list: ArrayList<ModelVideo>) :
    RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResourceIds.videoTitle)
        val durationView: TextView = itemView.findViewById(ResourceIds.videoDuration)
        val thumbnailView: ImageView = itemView.findViewById(ResourceIds.videoThumbnail)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.titleView.text = list[position].title
        holder.durationView.text = list[position].duration
        // Glide loads the thumbnail from the entry's data value.
        Glide.with(context).load(list[position].data).into(holder.thumbnailView)

        // Appends the id to the external video collection URI; id 42 gives that collection URI
        // with /42 on the end.
        val videoUri: Uri = ContentUris.withAppendedId(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            list[position].id
        )
        holder.itemView.setOnClickListener { view -> openVideo(videoUri, view) }
    }

    /**
     * Starts VideoPlayer from the clicked view's context, passing the URI as a string under the
     * extra key "url".
     */
    private fun openVideo(uri: Uri, view: View) {
        val intent = Intent(view.getContext(), VideoPlayer::class.java)
        intent.putExtra("url", uri.toString())
        view.context.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // Inflates from the parent's context rather than the stored context.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_video, parent, false)
        return VideoViewHolder(itemView)
    }

    override fun getItemCount() = list.size
}
