package app.activity.listeners;

/**
 * Marks the listener a long-term goal adapter is given; the header tap casts it to the screen's
 * own handler.
 */
public interface LongTermListener {
}
