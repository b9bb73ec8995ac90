/*
 * Plays the asset pranayam.mp4 in an AlphaMovieView. onCreate binds the view and sets its source,
 * and onPause and onResume pass the lifecycle on to the player. play, pause and stop each take a
 * View, which is the signature a layout's onClick attribute requires.
 */
package com.quaverel.joyapp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quaverel.joyapp.elementsactivities.AlphaMovieView;

public class MainActivity extends AppCompatActivity {

    public AlphaMovieView videoPlayer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setVideoFromAssets("pranayam.mp4");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused before the activity loses focus and resumed in onResume.
        videoPlayer.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onResume();
    }

    public void play(View v) {
        videoPlayer.start();
    }
    public void pause(View v) {
        videoPlayer.pause();
    }
    public void stop(View v) {
        videoPlayer.stop();
    }
}
