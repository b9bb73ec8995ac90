/*
 * Holds the AlphaMovieView as a MovieViewHelper.Listener and adds no behaviour beyond keeping that
 * reference.
 */
package app.video.listeners;

import com.quaverel.joyapp.elementsactivities.AlphaMovieView;

public class MovieViewListener implements MovieViewHelper.Listener {

    public final AlphaMovieView movieView;

    public MovieViewListener(AlphaMovieView movieView) {
        this.movieView = movieView;
    }
}
