package app.activity.listeners;

import android.view.View;

import b.w.d_2;

import com.quaverel.joyapp.activity.ChakraActivityTwo;

/**
 * Each click flips visible and shows or hides bottomLayout. visible starts false, so the first
 * click shows the layout.
 */
public class FadeToggleClickListener implements View.OnClickListener {
    public final ChakraActivityTwo activity;
    public boolean visible;

    public FadeToggleClickListener(ChakraActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        b.w.j transition = new d_2();
        transition.a(800L);
        visible = !visible;
        b.w.m.a(activity.bottomLayout, transition);
        activity.bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
