package app.views;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import app.viewutil.ViewVisibility;

/** View helpers that lists and screens share. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Inflates the layout into the parent's context, without attaching it. */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public static View inflateView(ViewGroup parent, int layoutRes) {
        return inflate(parent, layoutRes);
    }

    /** The theme's value for the attribute; data is 0 when the theme does not set it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value;
    }

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static void show(View view) {
        ViewVisibility.show(view);
    }

    public static void hide(View view) {
        ViewVisibility.hide(view);
    }

    public static void setVisible(View view, boolean visible) {
        ViewVisibility.setVisible(view, visible);
    }

    public static void logError(Throwable error) {
        Log.e("ViewUtils", String.valueOf(error.getMessage()), error);
    }
}
