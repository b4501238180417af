/*
 * Runnable that copies Video's picture-in-picture state into pipEnabled and calls onBackPressed
 * when the video is not in that mode.
 */
package app.player;

import com.renlenor.cricket.Video;

public final class VideoPipExitTask implements Runnable {
    public final Video video;

    @Override
    public final void run() {
        Video video = this.video;
        // The state is read when run executes, not when the task is built.
        video.pipEnabled = video.isInPictureInPictureMode();
        if (!video.isInPictureInPictureMode()) {
            video.onBackPressed();
        }
    }

    public VideoPipExitTask(Video video) {
        this.video = video;
    }
}
