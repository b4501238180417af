// Stand-in for the Kotlin Android Extensions view properties of layout activity_player: each
// looks its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_player

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.renlenor.R

val Activity.exoPlayer: PlayerView get() = findViewById(R.id.exoPlayer)!!
val Activity.main_media_frame: FrameLayout get() = findViewById(R.id.main_media_frame)!!
