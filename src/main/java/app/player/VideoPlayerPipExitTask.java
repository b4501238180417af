/*
 * Runnable that records in pipEnabled whether VideoPlayer is in picture-in-picture mode and calls
 * onBackPressed when it isn't.
 */
package app.player;

import com.renlenor.cricket.VideoPlayer;

public final class VideoPlayerPipExitTask implements Runnable {
    public final VideoPlayer videoPlayer;

    @Override
    public final void run() {
        VideoPlayer videoPlayer = this.videoPlayer;
        videoPlayer.pipEnabled = videoPlayer.isInPictureInPictureMode();
        // The mode is queried a second time here rather than reusing pipEnabled.
        if (!videoPlayer.isInPictureInPictureMode()) {
            videoPlayer.onBackPressed();
        }
    }

    public VideoPlayerPipExitTask(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
