/*
 * Owns one MediaPlayer for the view's whole life and mirrors its state in playbackState, because
 * MediaPlayer throws when a call comes in a state it does not allow. setVideoFromAssets resets the
 * player and prepares it asynchronously. onPrepared then marks it PREPARED and starts it. The
 * surface callbacks attach the display while a surface exists and detach it when the surface goes.
 * Detaching from the window releases the player, and the RELEASE state then turns every later call
 * into a no-op.
 */
package com.quaverel.joyapp.elementsactivities;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.video.listeners.MovieCompletionListener;

import java.io.IOException;

/**
 * Plays a video from the app's assets with its own MediaPlayer, looping. Playback starts as soon
 * as the video is prepared; start, pause and stop follow playbackState.
 */
public class AlphaMovieView extends SurfaceView implements SurfaceHolder.Callback {

    public enum PlaybackState {
        NOT_PREPARED, PREPARED, STARTED, PAUSED, STOPPED, RELEASE
    }

    public interface PlaybackListener {
        void onVideoEnded();
    }

    /**
     * Every player call below checks this first. Only code in this class changes it, so it stays
     * in step with the player.
     */
    public PlaybackState playbackState = PlaybackState.NOT_PREPARED;
    public PlaybackListener playbackListener;
    public MediaPlayer mediaPlayer;
    /** Set when onPause paused a playing video, so onResume starts it again. */
    public boolean pausedByLifecycle;
    /** True between surfaceCreated and surfaceDestroyed. */
    public boolean surfaceReady;

    public AlphaMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlphaMovieView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // One player is created here and reused for every video. setVideoFromAssets resets it
        // instead of creating a new one.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnCompletionListener(new MovieCompletionListener(this));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playbackState = PlaybackState.PREPARED;
                start();
            }
        });
        getHolder().addCallback(this);
    }

    /**
     * Loads the named asset and starts it once it is prepared.
     */
    public void setVideoFromAssets(String assetName) {
        // A released player cannot be reset, so after onDetachedFromWindow new videos are ignored.
        if (playbackState == PlaybackState.RELEASE) {
            return;
        }
        // reset returns the player to its idle state so that a new data source can be set. Looping
        // is set again right after, so every loaded video loops.
        mediaPlayer.reset();
        mediaPlayer.setLooping(true);
        // NOT_PREPARED makes start, pause and stop do nothing until onPrepared runs.
        playbackState = PlaybackState.NOT_PREPARED;
        try {
            AssetFileDescriptor afd = getContext().getAssets().openFd(assetName);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The descriptor is closed in finally even when setDataSource throws.
                afd.close();
            }
            // Without a surface yet, the display is attached later in surfaceCreated.
            if (surfaceReady) {
                mediaPlayer.setDisplay(getHolder());
            }
            // prepareAsync returns at once. Playback begins in onPrepared, which calls start.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("AlphaMovieView", "Cannot play " + assetName, e);
        }
    }

    public void start() {
        // Called from NOT_PREPARED, STARTED or RELEASE, start does nothing.
        if (playbackState == PlaybackState.PREPARED || playbackState == PlaybackState.PAUSED) {
            mediaPlayer.start();
            playbackState = PlaybackState.STARTED;
        } else if (playbackState == PlaybackState.STOPPED) {
            // A stopped player has to be prepared again; onPrepared starts it.
            mediaPlayer.prepareAsync();
        }
    }

    public void pause() {
        // pause acts only on a playing video. Any other state is left unchanged.
        if (playbackState == PlaybackState.STARTED) {
            mediaPlayer.pause();
            playbackState = PlaybackState.PAUSED;
        }
    }

    public void stop() {
        // stop accepts a playing or paused video. The state then becomes STOPPED, and the next
        // start prepares the video again.
        if (playbackState == PlaybackState.STARTED || playbackState == PlaybackState.PAUSED) {
            mediaPlayer.stop();
            playbackState = PlaybackState.STOPPED;
        }
    }

    public void onPause() {
        // The flag is recorded before pause changes the state, because afterwards STARTED can no
        // longer be seen.
        pausedByLifecycle = playbackState == PlaybackState.STARTED;
        pause();
    }

    public void onResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // The surface may come and go after release, so the released player is not touched.
        if (playbackState != PlaybackState.RELEASE) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (playbackState != PlaybackState.RELEASE) {
            // The display is detached when the surface is destroyed, so the player does not hold a
            // surface that no longer exists.
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released only here. The RELEASE state then stops every method above from
        // reaching it.
        mediaPlayer.release();
        playbackState = PlaybackState.RELEASE;
    }
}
