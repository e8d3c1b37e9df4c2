/*
 * Splash view model with final fields copied from a SplashModel: id, deep link, two URLs, a
 * dead-end flag and a timer in milliseconds.
 */
package app.cinema.model;

import com.teldarex.trinum.trinumdal.models.SplashModel;
import base.BaseViewModel;

public final class SplashItem extends BaseViewModel {
    public final String deepLink;
    public final boolean deadEnd;
    public final String url;
    public final String urlVertical;
    public final long timerMillis;

    public SplashItem(SplashModel splashModel) {
        super(0);
        this.id = splashModel.getId();
        this.deepLink = splashModel.getDeepLink();
        this.url = splashModel.getUrl();
        // The GIF, image and horizontal URLs are read here but not stored.
        splashModel.getUrlGif();
        splashModel.getUrlImage();
        splashModel.getUrlHorizontal();
        this.urlVertical = splashModel.getUrlVertical();
        // The timer is cast to long before being multiplied by 1000, so 5 gives 5000 and the
        // product is computed in long.
        this.timerMillis = (long) splashModel.getTimer() * 1000;
        this.deadEnd = splashModel.getDeadEnd();
    }
}
