/*
 * Builds the splash screen's view holder: inflate creates the layout and looks up its four child
 * views by id, and the private constructor only stores them, so inflate is the one way to get an
 * instance, and getRoot hands back the inflated FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.cytatro.R;

/**
 * Binds res/layout/splash.xml, SplashActivity's screen.
 */
public final class SplashBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageBackground;
    public final ImageView imageSplash;
    public final ProgressBar progressView;
    public final Button startButton;

    private SplashBinding(FrameLayout rootView, ImageView imageBackground, ImageView imageSplash,
                          ProgressBar progressView, Button startButton) {
        this.rootView = rootView;
        this.imageBackground = imageBackground;
        this.imageSplash = imageSplash;
        this.progressView = progressView;
        this.startButton = startButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the returned root is not yet in any view
        // tree; the cast throws ClassCastException if the layout's top view is not a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.splash, null, false);
        return new SplashBinding(root, root.findViewById(R.id.image_background), root.findViewById(R.id.image_splash),
                root.findViewById(R.id.progress_view), root.findViewById(R.id.start_button));
    }
}
