/*
 * Builds each tooltip as a white, rounded TextView added to the builder's root, and keeps at most
 * one per anchor in tips. show dismisses any existing tip for the anchor, then creates the view
 * and wires two listeners: a tap handler that removes the tip, and a layout listener that calls
 * place to position it next to the anchor. Both ways of removing a tip call
 * listener.onTooltipEvent with the anchor's id. byUser is true for a tap and false for dismiss, so
 * a tip replaced by show is reported as not dismissed by the user.
 */
package app.feature.core.listeners.tooltip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows tooltips as text bubbles inside a layout, one per anchor view. A tap on a tip removes it.
 */
public class TooltipManager {

    public interface TooltipListener {
        void onTooltipEvent(View view, int anchorViewId, boolean byUser);
    }

    public final TooltipListener listener;
    /**
     * Each anchor maps to the tip currently shown for it. The tap handler and dismiss both take
     * the tip out of this map and out of its layout together.
     */
    public final Map<View, View> tips = new HashMap<>();

    public TooltipManager(TooltipListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the tip to the builder's root next to its anchor, replacing a tip the anchor already
     * has, and returns the tip's view.
     */
    public View show(TooltipWindow window) {
        final TooltipWindow.TooltipBuilder b = window.builder;
        final View anchor = b.anchor;
        // This runs first so the old tip is removed and reported before the new one takes its slot
        // in the map.
        dismiss(anchor);

        final TextView tip = new TextView(b.context);
        tip.setText(b.message);
        if (b.textAppearance != 0) {
            tip.setTextAppearance(b.textAppearance);
        }
        if (b.typeface != null) {
            tip.setTypeface(b.typeface);
        }
        tip.setTextColor(b.textColor);
        float density = b.context.getResources().getDisplayMetrics().density;
        // 8dp converted to pixels and truncated by the cast; for example, density 2.0 gives 16 px
        // of padding on every side.
        int padding = (int) (8 * density);
        tip.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        tip.setBackground(background);

        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tip the map still holds for this anchor is removed and reported, so a
                // tap on a tip that is no longer in the map does nothing.
                if (tips.get(anchor) == tip) {
                    tips.remove(anchor);
                    b.root.removeView(tip);
                    listener.onTooltipEvent(tip, anchor.getId(), true);
                }
            }
        });
        // Placed after each layout, when both sizes are known.
        tip.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                place(b, tip);
            }
        });

        b.root.addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The tip is stored after addView, so the map only holds tips that are in the root.
        tips.put(anchor, tip);
        return tip;
    }

    /**
     * Removes the anchor's tip, if it has one, and reports it as not dismissed by the user.
     */
    public boolean dismiss(View anchor) {
        // Removing from the map first means a second dismiss for the same anchor finds nothing and
        // returns false without calling the listener.
        View tip = tips.remove(anchor);
        if (tip == null) {
            return false;
        }
        // The parent is read from the tip itself rather than from the builder, and a tip that is
        // already detached is skipped.
        ViewGroup parent = (ViewGroup) tip.getParent();
        if (parent != null) {
            parent.removeView(tip);
        }
        listener.onTooltipEvent(tip, anchor.getId(), false);
        return true;
    }

    /**
     * Places the tip in root's coordinates, found by subtracting root's window location from the
     * anchor's, so the anchor need not be a direct child of root.
     */
    private static void place(TooltipWindow.TooltipBuilder b, View tip) {
        int[] anchorAt = new int[2];
        int[] rootAt = new int[2];
        b.anchor.getLocationInWindow(anchorAt);
        b.root.getLocationInWindow(rootAt);
        float ax = anchorAt[0] - rootAt[0];
        float ay = anchorAt[1] - rootAt[1];
        int aw = b.anchor.getWidth();
        int ah = b.anchor.getHeight();
        int tw = tip.getWidth();
        int th = tip.getHeight();
        float x;
        float y;
        switch (b.position) {
            case 0:
                // The tip is centred horizontally over the anchor. For an anchor 100 px wide at x
                // 40 and a 60 px tip, x = 40 + (100 - 60) / 2 = 60, and y puts the tip's bottom
                // tooltipOffset above the anchor's top.
                x = ax + (aw - tw) / 2f;
                y = ay - th - b.tooltipOffset;
                break;
            case 3:
                x = ax - tw - b.tooltipOffset;
                y = ay + (ah - th) / 2f;
                break;
            case 4:
                x = ax + aw + b.tooltipOffset;
                y = ay + (ah - th) / 2f;
                break;
            // Any other position, 1 included, centres the tip below the anchor.
            default:
                x = ax + (aw - tw) / 2f;
                y = ay + ah + b.tooltipOffset;
                break;
        }
        // Kept inside the root's width.
        x = Math.max(0, Math.min(x, b.root.getWidth() - tw));
        // For a root 300 px wide and a tip 80 px wide, x is clamped to 0..220; a tip wider than
        // the root ends up at 0. y is not clamped.
        tip.setX(x);
        tip.setY(y);
    }
}
