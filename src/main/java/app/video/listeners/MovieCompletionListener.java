package app.video.listeners;

import android.media.MediaPlayer;

import com.quaverel.joyapp.elementsactivities.AlphaMovieView;

/**
 * Marks the movie view PAUSED when playback reaches the end and tells its playback listener.
 */
public class MovieCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AlphaMovieView movieView;

    public MovieCompletionListener(AlphaMovieView movieView) {
        this.movieView = movieView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Completion is recorded as PAUSED, so no separate finished state is set.
        movieView.playbackState = AlphaMovieView.PlaybackState.PAUSED;
        AlphaMovieView.PlaybackListener playbackListener = movieView.playbackListener;
        if (playbackListener != null) playbackListener.onVideoEnded();
    }
}
