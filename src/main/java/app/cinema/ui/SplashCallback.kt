/*
 * Receives the splash configuration at start-up. With a splash, it loads the splash image into a
 * tappable view and, through a transformation, into the background. Then, unless the splash is a
 * dead end, it shows the progress view and schedules TaskDispatcher after timerMillis. Without a
 * splash it routes from the launching intent. Errors are only shown on the activity.
 */
package app.cinema.ui

import s9.SplashView
import app.images.BackgroundTransformation
import app.image.loadImage
import app.cytatro.views.SplashClickListener
import app.cinema.model.SplashItem
import app.dispatch5.TaskDispatcher
import app.utils.makeVisible
import app.ui.views.BaseActivity
import com.bumptech.glide.Glide
import com.cytatro.R
import com.cytatro.cytatro.views.activities.SplashActivity
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.SplashModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class SplashCallback(
    val presenter: SplashPresenter,
) : SettingsManager.SettingsManagerInterface {

    /**
     * A null splash routes at once; otherwise routing waits for TaskDispatcher.
     */
    override fun onGetSplash(splash: SplashModel) {
        super.onGetSplash(splash)
        presenter.run {
            if (splash != null) {
                val item = SplashItem(splash)
                // Two items are built from the same model: one sets the image and click target,
                // the other the dead-end flag and the delay.
                val imageItem = SplashItem(splash)
                imageItem.run {
                    // The same url fills the tappable image and the transformed background;
                    // nothing loads when urlVertical is null.
                    urlVertical?.let { url ->
                        (b as SplashActivity?)?.let { activity ->
                            val image = activity.binding.imageSplash
                            image.loadImage(url, R.drawable.placeholder_horizontal)
                            // The click uses the item's url and deepLink, while the images load
                            // from urlVertical.
                            image.setOnClickListener(SplashClickListener(activity, this.url, deepLink))
                            val background = activity.binding.imageBackground
                            // Glide is tied to the background view's context, so the load follows
                            // that context's lifecycle.
                            Glide.with(background.context)
                                .load(url)
                                .transform(BackgroundTransformation())
                                .into(background)
                        }
                    }
                }
                // A dead-end splash shows no progress and schedules nothing here; otherwise
                // TaskDispatcher runs after timerMillis.
                if (!item.deadEnd) {
                    (b as SplashActivity?)?.let { makeVisible(it.binding.progressView) }
                    // The dispatcher runs through mainHandler once timerMillis has passed, after
                    // this callback has returned.
                    mainHandler.postDelayed(TaskDispatcher(this, 10), item.timerMillis)
                }
            } else
                routeFromIntent()
        }
    }

    /**
     * An error neither routes nor schedules anything. It only shows the error when the cast of b
     * gives a view, and that view must be a BaseActivity.
     */
    override fun onError(error: TrinumError) {
        (presenter.b as SplashView?)?.let { (it as BaseActivity).showError(error) }
    }
}
