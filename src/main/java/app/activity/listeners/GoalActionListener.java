/*
 * Calls run onChangeColorClick, then onGoalAction, then onGoalClick, then onAction; with none
 * overridden, the empty onAction drops the tap.
 */
package app.activity.listeners;

/**
 * Taps on a goal card. The goal screens override the one call they handle; each default hands the
 * call on to the next, so a tap reaches whichever of them the screen overrides.
 */
public interface GoalActionListener {

    default void onChangeColorClick(int position, int childPosition) {
        onGoalAction(position, childPosition);
    }

    default void onGoalAction(int position, int childPosition) {
        onGoalClick(position, childPosition);
    }

    default void onGoalClick(int position, int childPosition) {
        onAction(position, childPosition);
    }

    /**
     * Reached through the chain, state holds the caller's childPosition.
     */
    default void onAction(int position, int state) {
    }
}
