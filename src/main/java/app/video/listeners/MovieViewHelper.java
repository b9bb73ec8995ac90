/*
 * Listener declares no methods, so any class can implement it without adding code.
 */
package app.video.listeners;

/**
 * Holds the callback type for the movie view.
 */
public class MovieViewHelper {

    public interface Listener {
    }
}
