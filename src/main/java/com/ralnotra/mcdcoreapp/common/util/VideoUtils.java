package com.ralnotra.mcdcoreapp.common.util;

import android.net.Uri;
import android.widget.VideoView;

/**
 * Plays campaign videos in a video view, muted layout handled by the view itself.
 */
public final class VideoUtils {

    private VideoUtils() {
    }

    /** Plays the video at the path (a file or an app resource URI), looping when asked. */
    public static void loadVideoView(String contentPath, boolean loop, VideoView videoView) {
        if (videoView == null || contentPath == null || contentPath.isEmpty()) {
            return;
        }
        videoView.setVideoURI(Uri.parse(contentPath));
        videoView.setOnPreparedListener(player -> {
            player.setLooping(loop);
            videoView.start();
        });
    }
}
