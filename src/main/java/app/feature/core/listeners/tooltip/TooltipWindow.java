/*
 * Bundles everything one tooltip needs into a TooltipBuilder, which TooltipManager.show reads. The
 * context is used to create the view and get the screen density, the anchor and root to place it,
 * and the message and styling fields to fill it.
 */
package app.feature.core.listeners.tooltip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

/**
 * One tooltip: its message, the view it points at, the layout it is shown in, and how it looks.
 */
public class TooltipWindow {

    public final TooltipBuilder builder;

    public TooltipWindow(TooltipBuilder builder) {
        this.builder = builder;
    }

    /**
     * position: 0 above the anchor, 1 below, 3 left of it, 4 right of it. tooltipOffset is the
     * gap in pixels between anchor and tip.
     */
    public static class TooltipBuilder {
        public final Context context;
        public final View anchor;
        public final ViewGroup root;
        public final String message;
        public final int position;
        /**
         * These styling fields are not final and can be set after construction; show reads them
         * when it builds the view.
         */
        public int tooltipOffset;
        public int textAppearance;
        public Typeface typeface;
        public int textColor;

        public TooltipBuilder(Context context, View anchor, ViewGroup root, String message, int position) {
            this.context = context;
            this.anchor = anchor;
            this.root = root;
            this.message = message;
            this.position = position;
        }
    }
}
