// Stand-in for the Kotlin Android Extensions view properties of layout activity_exo: each looks
// its view up by the id of the same name.
package kotlinx.android.synthetic.main.activity_exo

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.renlenor.R

val Activity.exoPlayer: PlayerView get() = findViewById(R.id.exoPlayer)!!
val Activity.cons_first: ConstraintLayout get() = findViewById(R.id.cons_first)!!
val Activity.main_media_frame: FrameLayout get() = findViewById(R.id.main_media_frame)!!
val Activity.webview: WebView get() = findViewById(R.id.webview)!!
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)!!
