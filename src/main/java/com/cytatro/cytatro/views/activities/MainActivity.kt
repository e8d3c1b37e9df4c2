/*
 * Runs the app's main screen: a bottom navigation bar, a drawer that opens from the end side, and
 * a custom toolbar whose views come from toolbarBinding. onCreate wires these views in a fixed
 * order, and the bottom bar's selection listener shows each section. The first section comes from
 * an intent extra and defaults to BILLBOARD; it is applied on a fresh start and on every new
 * intent. The NavigationHost callbacks show or hide the toolbar's back and drawer menu groups and
 * lock or unlock the drawer. Popup events go to the first BillboardFragment found in the fragment
 * manager.
 */
package com.cytatro.cytatro.views.activities

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ActionMenuView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.cytatro.R
import com.google.android.material.badge.BadgeDrawable
import app.dispatch2.ClickDispatcher
import ch.getSerializableCompat
import app.cinema.model.PopupTrigger
import app.register.BackStackListener
import app.ui.util.ProfileIconTarget
import app.cinema.ui.SessionCheckFragment
import app.databinding.FeaturedMovieBinding
import app.databinding.MainBinding
import app.viewmodel2.ProfileViewModel
import app.popup.FilterListener
import app.cytatro.views.MainBackPressCallback
import app.cytatro.views.MainDrawerListener
import app.ui.views.BaseActivity
import app.ui.views.NavigationHost
import app.ui.views.NavigationTarget
import app.screens.BillboardFragment
import app.screens.HomeNavigationFragment
import yu.obtainColorFrom
import mainnav.MainNavigationHandler

class MainActivity : BaseActivity(), NavigationHost, FilterListener {
    companion object {
        /**
         * Reverse of toMenuId, used when saving state; an id missing from this map gives null.
         */
        private val BOTTOM_NAV_ID_MAP = mapOf(
            R.id.action_billboard to NavigationTarget.BILLBOARD,
            R.id.action_coupons to NavigationTarget.COUPONS,
            R.id.action_purchase_history to NavigationTarget.PURCHASED_TICKETS,
            R.id.action_special_guest to NavigationTarget.SPECIAL_GUEST,
            R.id.action_user_profile to NavigationTarget.PROFILE
        )

        /**
         * Opens the main screen on section; selectInitialSection reads it back.
         */
        @JvmStatic
        fun newIntent(context: android.content.Context, section: NavigationTarget, movieId: String?, clearTop: Boolean): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra("com.cytatro.MainActivity.INITIAL_SECTION", section)
                .putExtra("com.cytatro.BillboardFragment.PUSH_URL", movieId)
                .apply { if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
    }

    /**
     * Lazy, so the layout is inflated on first use in onCreate, once the activity has a
     * layoutInflater.
     */
    private val binding by lazy {
        MainBinding.inflate(layoutInflater)
    }

    val backPressCallback by lazy {
        MainBackPressCallback(this)
    }

    var toolbar: Toolbar? = null
    var drawerLayout: DrawerLayout? = null
    var leftMenu: Menu? = null
    var rightMenu: Menu? = null
    @JvmField
    var purchaseBadge: BadgeDrawable? = null
    @JvmField
    var navigationFragment: HomeNavigationFragment? = null
    val viewModel by viewModels<ProfileViewModel>()
    private var alphaAnimator: ObjectAnimator? = null
    @JvmField
    var sectionHandler: SessionCheckFragment? = null

    /**
     * Read again on every access, so it lists the fragments present at that moment, the drawer
     * fragment included.
     */
    private val bindingFragments: List<Fragment>
        get() = supportFragmentManager.fragments

    override val toolbarBinding: FeaturedMovieBinding
        get() = binding.toolbarDrawable

    override fun getBinding(): FeaturedMovieBinding = toolbarBinding

    override fun hideBackMenu() {
        leftMenu?.setGroupVisible(R.id.group_menu_back, false)
    }

    /**
     * Pairs with onSetupComplete: this hides the drawer group and locks the drawer shut, and that
     * call reverses both. Before onCreateOptionsMenu sets rightMenu, only the lock takes effect.
     */
    override fun onContentReady() {
        rightMenu?.setGroupVisible(R.id.group_menu_drawer, false)
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun showBackMenu() {
        leftMenu?.setGroupVisible(R.id.group_menu_back, true)
    }

    override fun onSetupComplete() {
        rightMenu?.setGroupVisible(R.id.group_menu_drawer, true)
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * If no BillboardFragment is attached, the popup result is dropped.
     */
    override fun notifyCurrentFragment(popup: PopupTrigger, arePopupsOpen: Boolean) {
        val currentFragment = bindingFragments.firstOrNull { it is BillboardFragment } as BillboardFragment?
        currentFragment?.onPopupDismissed(popup, arePopupsOpen)
    }

    override fun openDeeplink(popup: PopupTrigger, deeplink: String, arePopupsOpen: Boolean) {
        val currentFragment = bindingFragments.firstOrNull { it is BillboardFragment } as BillboardFragment?
        currentFragment?.onPopupAction(popup, deeplink, arePopupsOpen)
    }

    /**
     * Icons that are null are skipped. The three casts assume those binding views are a TextView,
     * a TextView and an ImageView; any other type throws ClassCastException. SRC_IN replaces the
     * buy icon's colours with the one colour while keeping its shape.
     */
    fun tintToolbar(toolbar: Toolbar, color: Int) {
        repeat(toolbar.menu.size()) {
            toolbar.menu.getItem(it).icon?.setTint(color)
        }
        toolbar.setTitleTextColor(color)
        toolbar.setSubtitleTextColor(color)
        (toolbarBinding.textFeaturedMovieTitle as TextView).setTextColor(color)
        (toolbarBinding.layoutFeaturedMovie as TextView).setTextColor(color)
        (toolbarBinding.buttonFeaturedMovieBuy as ImageView).colorFilter = PorterDuffColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Setting selectedItemId selects the item as a tap would, so the MainNavigationHandler set in
     * onCreate shows the section.
     */
    override fun selectSection(deepLinkSection: NavigationTarget) {
        binding.bottomNav.selectedItemId = deepLinkSection.toMenuId()
    }

    /**
     * Does nothing if drawerLayout is not yet set. The drawer opens from the END side and closes
     * if already open.
     */
    fun toggleDrawer() {
        drawerLayout?.let {
            if (it.isDrawerOpen(GravityCompat.END)) {
                drawerLayout?.closeDrawers()
            } else {
                drawerLayout?.openDrawer(GravityCompat.END)
            }
        }
    }

    /**
     * If the extras or the key are missing, BILLBOARD is used. For example, newIntent(ctx,
     * COUPONS, null, false) selects action_coupons.
     */
    private fun selectInitialSection() {
        val initialSection = intent.extras?.getSerializableCompat(
            "com.cytatro.MainActivity.INITIAL_SECTION",
            NavigationTarget::class.java
        )
        binding.bottomNav.selectedItemId =
            (initialSection ?: NavigationTarget.BILLBOARD).toMenuId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observers capture this local value, so they keep feeding it even after onDestroy
        // clears the field.
        val localSectionHandler = SessionCheckFragment(this, 3)
        with(viewModel) {
            profile.observe(this@MainActivity) {
                localSectionHandler.bindProfile(it)
            }
            avatar.observe(this@MainActivity) {
                localSectionHandler.bindAvatar(it)
            }
        }
        sectionHandler = localSectionHandler

        setContentView(binding.root)

        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this, 1))

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        toolbar = findViewById(R.id.toolbar_drawable)

        // supportActionBar is non-null only after this call, which the title setting below relies
        // on.
        setSupportActionBar(toolbar)

        // The two zeros are passed as the open and close description string resources.
        val mDrawerToggle =
            ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0)

        drawerLayout?.addDrawerListener(mDrawerToggle)
        // A transparent scrim keeps the content from dimming while the drawer is open.
        drawerLayout?.setScrimColor(Color.TRANSPARENT)

        drawerLayout?.addDrawerListener(MainDrawerListener(this))

        mDrawerToggle.syncState()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // With the indicator off, toolbar navigation clicks go to the listener set below instead
        // of toggling the drawer.
        mDrawerToggle.isDrawerIndicatorEnabled = false
        mDrawerToggle.toolbarNavigationClickListener = ClickDispatcher(this, 15)

        hideBackMenu()

        // leftMenu holds the same Menu object that the next line fills, so it sees the inflated
        // items.
        leftMenu = (toolbarBinding.textFeaturedMovie as ActionMenuView).menu
        menuInflater.inflate(R.menu.toolbar_menu_left, (toolbarBinding.textFeaturedMovie as ActionMenuView).menu)
        (toolbarBinding.textFeaturedMovie as ActionMenuView).setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_back -> {
                    // Routes through the dispatcher, so backPressCallback handles this tap the
                    // same way as a system back.
                    onBackPressedDispatcher.onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(menuItem)
            }
        }

        // The reference is kept until onDestroy clears it.
        navigationFragment = HomeNavigationFragment()
        navigationFragment?.arguments = Bundle()
        supportFragmentManager.commit {
            add(R.id.navigation_drawer, navigationFragment!!)
        }

        // Fades contentView from fully transparent to opaque over 300 ms; it is only built here.
        alphaAnimator = ObjectAnimator.ofFloat(binding.contentView, View.ALPHA, 0f, 1f)
            .setDuration(300)

        val badgeDrawable = binding.bottomNav.getOrCreateBadge(R.id.action_purchase_history)
        // The badge is shown in the theme's accent colour, with no number set here.
        badgeDrawable.backgroundColor = obtainColorFrom(this@MainActivity, R.attr.colorAccent).data
        badgeDrawable.isVisible = true

        purchaseBadge = badgeDrawable

        // A null tint list keeps each icon's own colours, so the avatar bitmap set by
        // loadUserAvatar shows untinted.
        binding.bottomNav.itemIconTintList = null
        // Returning true only for these five ids; any other id is rejected and the selection does
        // not move.
        // MainNavigationHandler shows the chosen item's section.
        binding.bottomNav.setOnItemSelectedListener(MainNavigationHandler(this))

        // Only on a fresh start, so recreation after a configuration change does not reapply the
        // intent's section.
        if (savedInstanceState == null) {
            selectInitialSection()
        }
    }

    /**
     * rightMenu first exists here, so onSetupComplete is called again now to show the drawer group
     * and unlock the drawer.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu_right, menu)
        rightMenu = menu
        onSetupComplete()
        hideBackMenu()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationFragment = null
        // Clears the handler's link back to this activity before the field is dropped.
        sectionHandler?.listener = null
        sectionHandler = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so selectInitialSection reads the new extras, not the ones
        // the activity was started with.
        setIntent(intent)
        selectInitialSection()
        val localSectionHandler = sectionHandler
        localSectionHandler?.refreshMe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Each handled id returns true to consume the event; other ids go to the base class.
            R.id.action_drawer -> {
                toggleDrawer()
                true
            }
            R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        sectionHandler?.refreshMe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when the selected id is not one of the five mapped ids.
        val currentSelectedSection = BOTTOM_NAV_ID_MAP[binding.bottomNav.selectedItemId]
        outState.putSerializable("com.cytatro.MainActivity.CURRENT_SECTION_KEY", currentSelectedSection)
    }

    private fun NavigationTarget.toMenuId(): Int {
        // An exhaustive when over the enum with no else, so a new NavigationTarget constant will
        // not compile until it is mapped here.
        return when (this) {
            NavigationTarget.BILLBOARD -> R.id.action_billboard
            NavigationTarget.PURCHASED_TICKETS -> R.id.action_purchase_history
            NavigationTarget.PROFILE -> R.id.action_user_profile
            NavigationTarget.COUPONS -> R.id.action_coupons
            NavigationTarget.SPECIAL_GUEST -> R.id.action_special_guest
        }
    }

    /**
     * Returns at once if the profile item is missing. A URL that is not valid sets the default
     * user icon. A valid one first clears the item's tint (API 26+, blend mode API 29+) so the
     * bitmap keeps its colours. It then loads a circle-cropped bitmap sized to a bottom bar item,
     * with ic_user as placeholder and on error, into ProfileIconTarget. Glide is given
     * applicationContext, so the request is not tied to this activity's lifecycle.
     */
    fun loadUserAvatar(urlImage: String) {
        val menuItem = binding.bottomNav.menu.findItem(R.id.action_user_profile) ?: return
        if (URLUtil.isValidUrl(urlImage)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                menuItem.iconTintList = null
                menuItem.iconTintMode = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    menuItem.iconTintBlendMode = null
                }
            }

            val size = resources.getDimensionPixelSize(R.dimen.size_item_bottom_nav_bar)
            Glide
                .with(applicationContext)
                .asBitmap()
                .load(GlideUrl(urlImage))
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                .into(ProfileIconTarget(size, binding, this@MainActivity))
        } else {
            menuItem.icon = ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_user)
        }
    }
}
