/*
 * Runs the home navigation drawer: onCreateView binds its item views, onViewCreated wires each
 * clickable view to onNavigationItemSelected and creates a ProfilePresenter, and that method
 * closes the end drawer before starting the activity, fragment, dialer or logout flow picked by
 * the item id. The presenter and binding live from view creation until onDestroyView clears them,
 * so code that reads them tolerates null. The login item branches on whether a user token is
 * stored: with one it confirms logout, without one it opens the profile section of MainActivity.
 * Until the home tutorial is marked seen, the presenter also gets a view model scoped to the
 * hosting activity.
 */
package app.screens

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.util.TransitionType
import app.jalrinia.getUserToken2
import app.databinding.FragmentNavigationDrawerBinding
import app.dialogs.DialogFactory
import app.events.ToggleCallbacks
import app.models.Navigator
import app.models.TutorialAreaKind
import app.ui.ViewRef
import app.loop.LoopPackagesFragment
import app.cinema.ui.ProfilePresenter
import app.presenters.PresenterAction
import app.tutorial.TutorialViewProvider
import app.ui.views.ActivityDelegateFragment
import app.ui.views.NavigationTarget
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.user.PreferencesStore
import app.user.SnapLifecycleObserver
import androidx.viewbinding.ViewBindings
import app.billing.showFragment
import app.viewmodel2.CardDetailViewModel
import com.cytatro.R
import com.cytatro.cytatro.views.activities.AugmentedRealityActivity
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.cytatro.cytatro.views.activities.ContactUsActivity
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.NewsActivity
import com.cytatro.cytatro.views.activities.NowActivity
import com.cytatro.cytatro.views.activities.PromotionsActivity
import com.cytatro.cytatro.views.activities.SettingsActivity
import com.cytatro.cytatro.views.activities.WalletActivity
import com.belrorix.camerakit.internal.hf_2
import com.belrorix.camerakit.internal.mi_2
import com.belrorix.camerakit.internal.vy1
import com.teldarex.trinum.trinumdal.TrinumDal

/**
 * Implements TutorialViewProvider so a tutorial can ask for a view per area kind, and hands itself
 * to its ProfilePresenter when the view is created.
 */
class HomeNavigationFragment : ActivityDelegateFragment(), ViewRef, TutorialViewProvider {

    /**
     * Exposed as a plain JVM field; set in onViewCreated and dropped in onDestroyView, so while
     * the view does not exist it is null and the login item does nothing.
     */
    @JvmField
    var presenter: ProfilePresenter? = null

    /**
     * Holds the views found in onCreateView; null before that and after onDestroyView, which is
     * why getTutorialView and onViewCreated read it through safe calls.
     */
    var binding: FragmentNavigationDrawerBinding? = null

    /**
     * Shared entry point for every drawer click; ids with no branch below only close the drawer.
     */
    fun onNavigationItemSelected(itemId: Int) {
        // requireContext and requireActivity below throw when the fragment is detached, so a late
        // click exits here instead.
        context ?: return

        // The drawer lives in the host activity's layout, not in this fragment's view.
        val drawer: DrawerLayout = requireActivity().findViewById(R.id.drawer_layout)

        // The drawer is anchored at the end edge and is closed before any branch runs, even for
        // ids with no action.
        if (drawer.isDrawerOpen(GravityCompat.END)) drawer.closeDrawer(GravityCompat.END)

        when (itemId) {
            R.id.item_navigation_billboard_by_area -> {
                Navigator.startBillboardByZone(requireContext())
            }
            R.id.item_navigation_change_cinema -> {
                Navigator.openSelectCinema(requireContext())
            }
            R.id.item_navigation_cinemas_map -> {
                val context = requireContext()
                val intent = Intent(context, BillboardByCinemaMapActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            R.id.item_navigation_contact_us -> {
                val context = requireContext()
                val intent = Intent(context, ContactUsActivity::class.java)
                // CLEAR_TOP finishes the activities above an existing ContactUsActivity in its
                // task and brings it forward instead of stacking a second copy; NEW_TASK lets the
                // start work from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            R.id.item_navigation_login ->
            {
                // Copied to a local so the smart cast holds; after onDestroyView it is null and
                // the login item does nothing.
                val presenter = this.presenter
                if (presenter != null) {
                    // A non-blank stored token makes this item a logout; a null or blank token
                    // sends the user to the profile section instead.
                    if (!TrinumDal.getUserToken2()
                            .isNullOrBlank()
                    ) {
                        // The logout click is logged before the confirmation appears, so it is
                        // recorded even if the user never confirms.
                        Analytics.logEvent(
                            AnalyticsClickEvent.CLICK_LOGOUT,
                            AnalyticsAction.SECTION,
                            status = EventStatus.LOGOUT
                        )

                        // Triggers a back press on b's activity first, then builds the
                        // confirmation dialog from the same b; each step is skipped if b is null.
                        presenter.b?.let {
                            it.activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                        presenter.b?.let {
                            // Action 2 of PresenterAction on this presenter runs only from the
                            // dialog callback below.
                            val logoutAction = PresenterAction(presenter, 2)
                            // lateinit lets the callback refer to the dialog before createDialog
                            // has returned; onOpen can only fire once the dialog is shown, by
                            // which time it is assigned.
                            lateinit var logoutDialog: Dialog
                            logoutDialog = DialogFactory.createDialog(
                                it.requireContext(),
                                it.getString(R.string.messege_logout_title),
                                it.getString(R.string.messege_logout_body),
                                it.getString(R.string.ok_text),
                                it.getString(R.string.cancel_text),
                                object : ToggleCallbacks {
                                    // Runs the logout action, then dismisses the dialog.
                                    override fun onOpen() {
                                        logoutAction.invoke()
                                        logoutDialog.dismiss()
                                    }

                                    override fun onClose() {}
                                }
                            )
                            // Not cancelable, so neither the back key nor a tap outside can
                            // dismiss it.
                            logoutDialog.setCancelable(false)
                            logoutDialog.show()
                        }
                    } else {
                        // Without a token, only a MainActivity host switches to the profile
                        // section; any other host ignores the click.
                        presenter.b?.let {
                            (it.activity as? MainActivity)?.selectSection(NavigationTarget.PROFILE)
                        }
                    }
                }
            }
            R.id.item_navigation_loop_packages -> {
                // Opens LoopPackagesFragment in the activity's full-screen container with a
                // right-to-left transition; a null activity passes a null manager to showFragment.
                showFragment(
                    activity?.supportFragmentManager,
                    LoopPackagesFragment(),
                    R.id.base_container_fullscreen,
                    TransitionType.RIGHT_TO_LEFT,
                    true
                )
            }
            R.id.item_navigation_news -> {
                val context = requireContext()
                val intent = Intent(context, NewsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
            R.id.item_navigation_now -> {
                val context = requireContext()
                val intent = Intent(context, NowActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
            R.id.item_navigation_phone_line -> {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: +52 55 0000 0000"))

                // Any failure to start, such as no app handling the dial intent, shows a generic
                // error instead of crashing.
                try {
                    requireActivity().startActivity(callIntent)
                } catch (e: Throwable) {
                    showErrorMessage(getBaseActivity().getString(R.string.error_unknown))
                }
            }
            R.id.item_navigation_promotions -> {
                val context = requireContext()
                val intent = Intent(context, PromotionsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
            R.id.item_navigation_settings -> {
                val context = requireContext()
                val intent = Intent(context, SettingsActivity::class.java)
                // Unlike the other activity items, settings starts without NEW_TASK, and the
                // camera and wallet items below use no flags at all.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
            R.id.item_navigation_snap_camera -> {
                val context = requireContext()
                context.startActivity(Intent(context, AugmentedRealityActivity::class.java))
            }
            R.id.item_navigation_wallet -> {
                val context = requireContext()
                context.startActivity(Intent(context, WalletActivity::class.java))
            }
        }
    }

    /**
     * Binds views by hand: each required item is looked up in order, and the first one absent
     * aborts with its resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_navigation_drawer, container, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.item_navigation_billboard_by_area
        // run gives a scope that return@run can leave early; reaching the code after it means a
        // lookup came back null.
        run {
            // missingId is advanced just before each lookup, so it always names the one that
            // failed; e.g. if item_navigation_news is absent, return@run leaves with missingId set
            // to it. A view of another type fails the cast with ClassCastException rather than
            // this path.
            val itemBillboardByArea = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_billboard_by_area) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_change_cinema
            val itemChangeCinema = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_change_cinema) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_cinemas_map
            val itemCinemasMap = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_cinemas_map) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_contact_us
            val itemContactUs = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_contact_us) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_login
            val itemLogin = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_login) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_loop_packages
            val itemLoopPackages = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_loop_packages) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_news
            val itemNews = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_news) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_now
            val itemNow = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_now) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_phone_line
            val itemPhoneLine = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_phone_line) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_promotions
            val itemPromotions = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_promotions) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_settings
            val itemSettings = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_settings) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_snap_camera
            val itemSnapCamera = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_snap_camera) as AppCompatTextView? ?: return@run
            missingId = R.id.item_navigation_wallet
            val itemWallet = ViewBindings.findChildViewById<View>(view,
                R.id.item_navigation_wallet) as AppCompatTextView? ?: return@run

            // The layout root must be a LinearLayout; any other root fails this cast with
            // ClassCastException.
            val layout = view as LinearLayout
            // Binding is stored only when every lookup succeeded, so a non-null binding always
            // holds all items.
            this.binding = FragmentNavigationDrawerBinding(layout, itemBillboardByArea, itemChangeCinema,
                itemCinemasMap, itemContactUs, itemLogin, itemLoopPackages, itemNews, itemNow, itemPhoneLine,
                itemPromotions, itemSettings, itemSnapCamera, itemWallet)
            return layout
        }
        // Only reached through return@run; getResourceName turns the id into its package:type/name
        // form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clears b on the presenter, then the presenter and binding; afterwards clicks, tutorial
     * lookups and the login flow see null and do nothing until the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.b = null
        presenter = null
        binding = null
    }

    /**
     * Forwards pause to the presenter, if one exists, after the fragment's own pause.
     */
    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    /**
     * Only the cinema selector is offered as a tutorial target; other kinds, or a destroyed view,
     * yield null.
     */
    override fun getTutorialView(tutorialType: TutorialAreaKind): View? =
        when (tutorialType) {
            TutorialAreaKind.SELECT_YOUR_CINEMA -> binding?.selectCinemaLayout
            else -> null
        }

    /**
     * If binding is null no listeners are set, but the presenter is still created below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.checkInText.apply {
                // Shown only when Camera Kit can be created on this device and Snap is configured
                val cameraKitAvailable = try {
                    // Constructing vy1 from mi_2(4) and closing it at once is only a probe; an
                    // hf_2 thrown there hides the view, while any other exception propagates.
                    vy1(mi_2(4)).close()
                    true
                } catch (e: hf_2) {
                    false
                }
                // Visible only when both checks pass; GONE also removes it from the layout, not
                // just from sight.
                visibility =
                    if (cameraKitAvailable && SnapLifecycleObserver.isSnapActive()) View.VISIBLE
                    else View.GONE
                // Routes to the loop packages item.
                setOnClickListener { onNavigationItemSelected(R.id.item_navigation_loop_packages) }
            }

            // These views reuse the ids of existing items; itemBuySnackSNow maps to billboard by
            // area and mapCinemasLayout to the cinemas map.
            it.selectCinemaLayout.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_change_cinema) }
            it.itemBuySnackSNow.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_billboard_by_area) }
            it.mapCinemasLayout.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_cinemas_map) }

            // Every click goes through onNavigationItemSelected, so each one also closes the
            // drawer first.
            it.itemSettings.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_settings) }
            it.itemContactUs.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_contact_us) }
            it.itemPromotions.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_promotions) }
            it.itemNow.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_now) }
            it.itemNews.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_news) }
            it.itemSnapCamera.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_snap_camera) }
            it.itemPhoneLine.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_phone_line) }
            it.itemDigitalWallet.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_wallet) }
            it.itemLogin.setOnClickListener { onNavigationItemSelected(R.id.item_navigation_login) }
        }

        // A new presenter is built for each view, since onDestroyView drops the previous one.
        val navigationPresenter = ProfilePresenter(this, 3)

        // Once the home tutorial has been seen, the presenter works without its view model
        val preferences = PreferencesStore.preferences
        // A missing preferences store counts as not seen; the flag defaults to false, so homeState
        // is set unless the key is stored as true.
        if (preferences != null && preferences.getBoolean("v5.0-HomeTutorial", false)) {
            presenter = navigationPresenter
            return
        }

        // Scoped to the base activity, so the same CardDetailViewModel instance is shared with
        // other fragments of that activity and survives configuration changes.
        navigationPresenter.homeState =
            ViewModelProvider(getBaseActivity())[CardDetailViewModel::class.java]
        // Assigned only after homeState, so on this path presenter is never seen without its view
        // model.
        presenter = navigationPresenter
    }
}
