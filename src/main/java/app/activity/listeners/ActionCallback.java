/*
 * Declares a callback with a begin step and an end step.
 */
package app.activity.listeners;

public interface ActionCallback {
    void begin();
    void end();
}
