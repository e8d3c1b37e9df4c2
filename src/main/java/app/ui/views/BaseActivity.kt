/*
 * Applies the forced night mode and the saved theme, plays enter and matching exit animations
 * chosen from an intent extra, and shows loading overlays, error dialogs and toolbar state through
 * a binding the subclass supplies. onCreate must run in full first: it sets the theme before
 * super.onCreate and records the close animation that finish replays on older platforms. Every
 * toolbar helper reads getBinding() and does nothing when it returns null. The loading and dialog
 * methods serve both this activity and fragments that forward to it.
 */
package app.ui.views

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.p0_2
import androidx.appcompat.widget.ActionMenuView
import android.widget.TextView
import app.cinema.model.DialogViewModel
import app.compat.CompatActivity
import app.compat.CompatDelegate
import app.compat.CompatDelegateImpl
import app.databinding.FeaturedMovieBinding
import app.dialogs.DialogFactory
import views.hide as gone
import views.show
import app.models.AppTheme
import app.ui.util.TransitionType as AnimType
import app.ui.ViewRef
import app.user.PreferencesStore
import com.airbnb.lottie.LottieAnimationView
import com.cytatro.R
import com.teldarex.trinum.trinumdal.service.TrinumError
import java.io.Serializable
import java.lang.ref.WeakReference
import v4.SerializableExtras

abstract class BaseActivity() : CompatActivity(), ViewRef {

    abstract fun getBinding(): FeaturedMovieBinding?

    val loadingController = p0_2(this, 11)

    val animTypeKey = "key_anim_type"
    var animType: AnimType = AnimType.FADE_IN

    private var closeTransition: List<Int>? = null

    /**
     * Maps the APP_THEME preference label to a theme; a missing preferences store, or a null from
     * findByLabel, falls back to TRADITIONAL.
     */
    open fun getAppTheme(): AppTheme {
        val theme = PreferencesStore.preferences?.getString(
            "APP_THEME",
            AppTheme.TRADITIONAL.label
        )

        return theme?.let { AppTheme.findByLabel(it) } ?: AppTheme.TRADITIONAL
    }

    override fun onCreate(bundle: Bundle?) {
        // Switch the night mode to 1 and re-apply it to every live delegate
        if (CompatDelegate.nightMode != 1) {
            CompatDelegate.nightMode = 1
            // Holding delegatesLock keeps the delegate list steady while it is walked; a reference
            // whose delegate was already collected yields null and is skipped.
            synchronized(CompatDelegate.delegatesLock) {
                for (delegateReference in CompatDelegate.activeDelegates) {
                    val delegate = (delegateReference as WeakReference<*>).get() as CompatDelegate?
                    if (delegate != null) {
                        (delegate as CompatDelegateImpl).applyNightMode(true, true)
                    }
                }
            }
        }
        // setTheme comes before super.onCreate so views created during creation already use the
        // chosen style.
        setTheme(
            when (getAppTheme()) {
                AppTheme.MARKET -> R.style.CustomTheme_Market
                AppTheme.TRADITIONAL -> R.style.CustomTheme_Traditional
                AppTheme.PLATINUM -> R.style.CustomTheme_Platinum
            }
        )
        super.onCreate(bundle)
        // From API 34 the typed lookup is used; below it the untyped extra is kept only if it is
        // an AnimType, so a foreign value leaves animType at its default instead of failing the
        // cast below.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            SerializableExtras.getSerializableExtra(intent, animTypeKey, AnimType::class.java)
        } else {
            intent.getSerializableExtra(animTypeKey).takeIf { AnimType::class.java.isInstance(it) }
        }
        (serializable as AnimType?)?.let { animType = it }

        // Enter transition, chosen by the position of the animation type
        when (animType.ordinal) {
            // Example: ordinal 1 opens with slide_in_right and slide_out_left and closes below
            // with slide_in_left and slide_out_right, so leaving mirrors arriving; an ordinal
            // above 3 gives null and no override is made.
            0 -> listOf(R.anim.fade_in, R.anim.fade_out)
            1 -> listOf(R.anim.slide_in_right, R.anim.slide_out_left)
            2 -> listOf(R.anim.slide_in_left, R.anim.slide_out_right)
            3 -> listOf(R.anim.slide_in_bottom, R.anim.slide_out_top)
            else -> null
        }?.let { transactionPair ->
            val (animationIn, animationOut) = transactionPair
            // API 34 and up registers the open animation with overrideActivityTransition; older
            // versions fall back to overridePendingTransition during creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    animationIn,
                    animationOut
                )
            } else {
                overridePendingTransition(animationIn, animationOut)
            }
        }

        // Close transition, the reverse of the enter one
        when (animType.ordinal) {
            0 -> listOf(R.anim.fade_in, R.anim.fade_out)
            1 -> listOf(R.anim.slide_in_left, R.anim.slide_out_right)
            2 -> listOf(R.anim.slide_in_right, R.anim.slide_out_left)
            3 -> listOf(R.anim.slide_in_top, R.anim.slide_out_bottom)
            else -> null
        }?.let { transactionPair ->
            val (animationIn, animationOut) = transactionPair

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_CLOSE,
                    animationIn,
                    animationOut
                )
            } else {
                // Older platforms get no stored close override, so the pair is kept here for
                // finish to apply.
                closeTransition = transactionPair
            }
        }

        b().a(this, loadingController)
    }

    /**
     * The pending transition is overridden right after super.finish, where the platform picks it
     * up; closeTransition is only set below API 34, so newer versions rely on the override
     * registered in onCreate.
     */
    override fun finish() {
        super.finish()
        closeTransition?.let { (animationIn, animationOut) ->
            overridePendingTransition(animationIn, animationOut)
        }
    }

    /**
     * The overlay changes only when loading_view, lottie_loader and group_loading_view_secondary
     * are all found. A non-blank URL shows the Lottie view and loads that animation while hiding
     * the secondary group; a null or blank one shows the group and hides the Lottie view.
     * playAnimation runs in both cases.
     */
    override fun showLoading(animationUrl: String?) {
        loadingController.f(true)
        findViewById<View>(R.id.loading_view)?.let { loadingView ->
            loadingView.show()
            findViewById<LottieAnimationView>(R.id.lottie_loader)?.let {
                findViewById<androidx.constraintlayout.widget.Group>(R.id.group_loading_view_secondary)?.let { groupSecondary: androidx.constraintlayout.widget.Group ->
                    if (animationUrl != null &&
                        !animationUrl.isBlank()
                    ) {
                        groupSecondary.gone()
                        it.show()
                        it.setAnimationFromUrl(animationUrl)
                    } else {
                        groupSecondary.show()
                        it.gone()
                    }
                    it.playAnimation()
                }
            }
        }
    }

    /**
     * Cancels the Lottie animation only if it is running, then hides the overlay;
     * loadingController.f(false) runs even when neither view exists.
     */
    final override fun hideLoading() {
        loadingController.f(false)
        findViewById<LottieAnimationView>(R.id.lottie_loader)?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
        findViewById<View>(R.id.loading_view)?.let {
            it.gone()
        }
    }

    fun setToolbarTitle(title: CharSequence) {
        // Blanks the window title, then writes the text into layoutFeaturedMovie only when that
        // view is a TextView; otherwise the title is just cleared.
        setTitle("")
        (getBinding()?.layoutFeaturedMovie as? TextView)?.let {
            it.text = title
        }
    }

    fun setTitleRes(@StringRes title: Int) {
        setToolbarTitle(getString(title))
    }

    fun setBackClickListener(backClickListener: View.OnClickListener?) {
        // The back button and the title layout share one listener, so tapping either runs the same
        // action; passing null clears both.
        getBinding()?.let {
            it.buttonFeaturedMovieTrailer.setOnClickListener(backClickListener)
            it.layoutFeaturedMovie.setOnClickListener(backClickListener)
        }
    }

    final override fun showErrorMessage(message: String) {
        // A finishing activity gets no dialog because its window is going away, and the message is
        // dropped.
        if (isFinishing) return
        with(
            DialogFactory.createErrorDialog(
                this,
                title = getString(R.string.message_error_title),
                message = message,
                mainButton = getString(R.string.back_text)
            )
        ) {
            setCancelable(true)
            show()
        }
    }

    fun showError(error: TrinumError) {
        // Hides the loading overlay first so it is not left showing alongside the error dialog.
        hideLoading()
        showErrorMessage(error.message)
    }

    final override fun showDialog(dialogModel: DialogViewModel, cancelable: Boolean) {
        // Each text prefers its string resource ID and falls back to the literal value; title and
        // emoji have no literal fallback and stay null without an ID.
        val dialog = DialogFactory.createDialog(
            this,
            mainButton = dialogModel.buttonMainID?.let { getString(it) } ?: dialogModel.buttonMain,
            title = dialogModel.titleID?.let { getString(it) },
            message = dialogModel.messageID?.let { getString(it) } ?: dialogModel.message,
            emoji = dialogModel.emojiID?.let { getString(it) },
            leftButton = dialogModel.buttonLeftID?.let { getString(it) } ?: dialogModel.buttonLeft,
            listener = dialogModel.dialogListener
        )
        // Unlike showErrorMessage, the dialog is still built for a finishing activity but never
        // shown.
        dialog.setCancelable(cancelable)
        if (!isFinishing) {
            dialog.show()
        }
    }

    final override fun getBaseActivity(): BaseActivity = this

    /**
     * Wires the toolbar's back button and title to the back dispatcher; without a binding it does
     * nothing.
     */
    fun setupViews() {
        setBackClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    open fun onSetupComplete() = Unit

    open fun onContentReady() = Unit

    /** Called when a screen this activity opened closes with its result (null when it has none). */
    open fun onResult(result: Any?) = Unit

    fun hideBackButton() {
        // Only the back button is toggled; the title layout keeps its visibility and click
        // listener.
        getBinding()?.let { it.buttonFeaturedMovieTrailer?.visibility = View.GONE }
    }

    fun showBackButton() {
        getBinding()?.let { it.buttonFeaturedMovieTrailer?.visibility = View.VISIBLE }
    }

    /**
     * Toggles group_menu_back only when textFeaturedMovie is an ActionMenuView; any other view
     * leaves the menu untouched.
     */
    open fun showBackMenu() {
        (getBinding()?.textFeaturedMovie as? ActionMenuView)?.menu?.setGroupVisible(R.id.group_menu_back, true)
    }

    open fun hideBackMenu() {
        (getBinding()?.textFeaturedMovie as? ActionMenuView)?.menu?.setGroupVisible(R.id.group_menu_back, false)
    }

    /** Shows the toolbar again after a screen that hid it; without a binding it does nothing. */
    fun showToolbar() {
        getBinding()?.root?.visibility = View.VISIBLE
    }

    /** The toolbars of these layouts carry no logo, so only an activity whose toolbar has one overrides this. */
    open fun hideToolbarLogo() = Unit
}
