/*
 * Keeps an Android Context in a public, mutable field for code that needs one.
 */
package app.common.context;

import android.content.Context;

public class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
