package com.cytatro.cytatro.views.activities

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import app.clients.ClientProvider
import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.GravityCompat
import app.screens.NowSettingsFragment
import android.widget.TextView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui4.HomeAdapter
import app.ui4.NowMovieHeader
import androidx.test.platform.app.InstrumentationRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.models.TutorialAreaKind
import app.tutorial.BaseTutorialFragment
import app.viewmodel2.CardDetailViewModel
import java.util.concurrent.TimeUnit
import sa.Tutorial
import app.billboard4.BillboardByCinemaFragment
import app.billboard4.BillboardFilterFragment
import app.cinema.FilterPresenter
import app.ui4.CinemaListAdapter
import app.ui4.PromotionAdapter
import app.ui4.FilterSectionAdapter
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import app.screens.SimpleFilterFragment
import app.loop.LoopPackagesFragment
import app.user.PreferencesStore
import items.Named
import cinemaapi.CinemaApiServer
import cinemaapi.await
import cinemaapi.awaitRequestsDone
import cinemaapi.useSharedCinemaApi
import com.cytatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The screens that the main screen's drawer opens, each filled from the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    @Before
    fun startApi() = useSharedCinemaApi()

    private fun idleUntil(done: () -> Boolean) = await(done)

    /** The main screen with a cinema chosen and its tutorial seen. */
    private fun mainScreen(): MainActivity {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        PreferencesStore.setCinemaId("101")
        PreferencesStore.setAreaId("10")
        PreferencesStore.preferences!!.edit().putBoolean("v5.0-HomeTutorial", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** Opens the drawer by the toolbar's drawer button, as the user does; it slides in as the screen is drawn. */
    private fun openDrawer(main: MainActivity) {
        main.findViewById<android.view.View>(R.id.action_drawer)!!.performClick()
        drawUntil(main) { main.drawerLayout!!.isDrawerOpen(GravityCompat.END) }
    }

    /** Draws the screen frame by frame, as the system does, until done holds. */
    private fun drawUntil(main: MainActivity, done: () -> Boolean) {
        val screen = main.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888))
        idleUntil { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); screen.draw(canvas); done() }
    }

    /** Taps the drawer's row on the main screen and starts the activity it asks for. */
    private fun <A : Activity> openFromDrawer(row: Int, type: Class<A>, main: MainActivity = mainScreen()): A {
        main.findViewById<android.view.View>(row)!!.performClick()
        var next: Intent? = null
        idleUntil { next = shadowOf(main).nextStartedActivity; next?.component?.className == type.name }
        assertEquals(type.name, next?.component?.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    @Test
    fun newsListsTheArticles() {
        val main = mainScreen()
        openDrawer(main)
        val news = openFromDrawer(R.id.item_navigation_news, NewsActivity::class.java, main)
        drawUntil(main) { !main.drawerLayout!!.isDrawerOpen(GravityCompat.END) }
        val list = news.findViewById<ListView>(R.id.list_news)!!
        idleUntil { list.adapter.count > 0 }
        // Newest first.
        assertEquals(listOf("Robots en la Luna en 3D", "Estreno: El Faro del Norte"),
            (0 until list.adapter.count).map { (list.adapter.getView(it, null, list) as android.widget.TextView).text.toString() })
        // Back leaves the news; back on the bare main screen then closes the app at once.
        news.onBackPressedDispatcher.onBackPressed()
        assertTrue(news.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun promotionsPageThroughThePromos() {
        val promotions = openFromDrawer(R.id.item_navigation_promotions, PromotionsActivity::class.java)
        val adapter = promotions.binding.pager.adapter as PromotionAdapter
        idleUntil { adapter.itemCount > 0 }
        assertEquals(listOf("Martes a mitad de precio", "Familia"), adapter.promotions.map { it.title })
        // Tapping the second page's promotion opens its detail, not the first one's.
        promotions.binding.pager.setCurrentItem(1, false)
        ShadowLooper.idleMainLooper()
        (promotions.binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Familia", promotions.findViewById<TextView>(R.id.text_fragment_promotion_detail_title)!!.text.toString())
    }

    @Test
    fun billboardByZoneGivesEachCinemaOfTheZoneItsPage() {
        val zone = openFromDrawer(R.id.item_navigation_billboard_by_area, BillboardByZoneActivity::class.java)
        idleUntil { zone.binding.viewPager.adapter!!.itemCount > 0 }
        ShadowLooper.idleMainLooper()
        // In name order: Cine Norte Centro, then Cine Norte Plaza, each page with its cinema's movies.
        val pages = pages(zone)
        assertEquals(listOf("102", "101"), pages.map { it.arguments?.getString("com.cytatro.cytatro.CINEMA_ID") })
        assertEquals(listOf(listOf("El Faro del Norte", "Noche de Tormenta"), listOf("El Faro del Norte", "Robots en la Luna")),
            pages.map { page -> (page.getPresenter() as FilterPresenter).billboard.value.orEmpty().map { it.title } })
        // The loading shown while the zone's movies come ends once they are in.
        idleUntil { zone.findViewById<android.view.View>(R.id.loading_view)!!.visibility != android.view.View.VISIBLE }
        assertEquals(android.view.View.GONE, zone.findViewById<android.view.View>(R.id.loading_view)!!.visibility)
        // The toolbar's title is the zone's name.
        assertEquals("Zona Norte", (zone.getBinding().layoutFeaturedMovie as TextView).text.toString())
    }

    /** The zone's pages in the pager's order. */
    private fun pages(zone: BillboardByZoneActivity): List<BillboardByCinemaFragment> {
        val pager = zone.binding.viewPager.adapter!!
        return (0 until pager.itemCount).map { zone.supportFragmentManager.findFragmentByTag("f" + pager.getItemId(it)) as BillboardByCinemaFragment }
    }

    /**
     * The zone's filter offers the zone's cinemas: with every one unpicked and the pick list closed nothing changes;
     * with only Cine Norte Plaza picked and both screens applied, only its page, with its movies, stays.
     */
    @Test
    fun billboardByZoneFilterKeepsThePickedCinema() {
        val zone = openFromDrawer(R.id.item_navigation_billboard_by_area, BillboardByZoneActivity::class.java)
        // The user acts once the loader is gone: while it shows, it swallows back.
        fun loaded() = zone.findViewById<android.view.View>(R.id.loading_view)!!.visibility != android.view.View.VISIBLE
        idleUntil { zone.binding.viewPager.adapter!!.itemCount > 0 && loaded() }
        shadowOf(zone).clickMenuItem(R.id.action_filter)
        fun filter() = zone.supportFragmentManager.fragments.firstOrNull { it is BillboardFilterFragment } as BillboardFilterFragment?
        idleUntil { filter()?.binding?.textCinemas?.text?.isNotEmpty() == true && loaded() }
        fun pickList(): Pair<SimpleFilterFragment, RecyclerView> {
            filter()!!.binding!!.sectionCinemas.performClick()
            ShadowLooper.idleMainLooper()
            val pick = zone.supportFragmentManager.fragments.filterIsInstance<SimpleFilterFragment>().single()
            return pick to (pick.binding!!.recycler as RecyclerView)
        }
        fun tap(rows: RecyclerView, name: String) {
            rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
            val index = (rows.adapter as FilterSectionAdapter).items.indexOfFirst { (it as app.filters.Selectable).name == name }
            rows.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        }
        val (closed, closedRows) = pickList()
        assertEquals(listOf("Cine Norte Centro", "Cine Norte Plaza", "Todos"),
            (closedRows.adapter as FilterSectionAdapter).items.map { (it as app.filters.Selectable).name }.sorted())
        tap(closedRows, "Todos")
        (closed.binding!!.closeButton as android.view.View).performClick()
        idleUntil { zone.supportFragmentManager.fragments.none { it is SimpleFilterFragment } }
        assertEquals(2, zone.binding.viewPager.adapter!!.itemCount)
        val (pick, rows) = pickList()
        tap(rows, "Todos")
        tap(rows, "Cine Norte Plaza")
        (pick.binding!!.applyText as android.view.View).performClick()
        idleUntil { zone.supportFragmentManager.fragments.none { it is SimpleFilterFragment } }
        assertEquals("Cine Norte Plaza", filter()!!.binding!!.textCinemas.text.toString())
        filter()!!.binding!!.textApply.performClick()
        idleUntil { filter() == null && zone.binding.viewPager.adapter!!.itemCount == 1 }
        ShadowLooper.idleMainLooper()
        val page = pages(zone).single()
        assertEquals("101", page.arguments?.getString("com.cytatro.cytatro.CINEMA_ID"))
        assertEquals(listOf("Cine Norte Plaza"), (zone.binding.indicatorRecycler.adapter as app.ui4.FilterButtonAdapter).items.map { it.name })
        idleUntil { (page.getPresenter() as FilterPresenter).billboard.value != null }
        assertEquals(listOf("El Faro del Norte", "Robots en la Luna"), (page.getPresenter() as FilterPresenter).billboard.value.orEmpty().map { it.title })
    }

    /** A zone's page's "Change zone" opens the zone selector, whose zone picked opens its billboard. */
    @Test
    fun billboardByZoneChangesTheZone() {
        val zone = openFromDrawer(R.id.item_navigation_billboard_by_area, BillboardByZoneActivity::class.java)
        idleUntil { zone.binding.viewPager.adapter!!.itemCount > 0 }
        ShadowLooper.idleMainLooper()
        zone.supportFragmentManager.fragments.filterIsInstance<BillboardByCinemaFragment>().first().binding!!.actionButton.performClick()
        val next = shadowOf(zone).nextStartedActivity
        assertEquals("ZONE_BILLBOARD_ZONE", next?.getStringExtra("com.cytatro.cytatro.SELECT_CINEMA_TYPE"))
        val selector = Robolectric.buildActivity(SelectCinemaActivity::class.java, next).setup().get()
        val binding = selector.viewBinding
        idleUntil { binding.formatSpinner.adapter.count > 1 }
        choose(binding.formatSpinner, "Estado Central")
        // No zone chosen yet: nothing to confirm.
        assertFalse(binding.applyButton.isEnabled)
        choose(binding.timeSpinner, "Zona Sur")
        binding.applyButton.performClick()
        assertEquals("20", PreferencesStore.preferences!!.getString("PREF_AREA_ID_OF_SELECTED_AREA", ""))
        assertEquals(BillboardByZoneActivity::class.java.name, shadowOf(selector).nextStartedActivity?.component?.className)
    }

    private fun choose(spinner: android.widget.Spinner, text: String) {
        spinner.setSelection((0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }.indexOf(text))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun cinemasMapFindsACinemaByName() {
        val map = openFromDrawer(R.id.item_navigation_cinemas_map, BillboardByCinemaMapActivity::class.java)
        idleUntil { map.presenter?.viewModel?.getSelectedCinemas() != null }
        val results = map.getBinding2().resultsRecycler.adapter as CinemaListAdapter
        // Each cinema, with or without the platinum attribute; a name no cinema has finds none.
        val found = listOf("lago", "galerias", "lagos").map { query ->
            map.getBinding2().searchInput.setText(query)
            ShadowLooper.idleMainLooper()
            results.items.map { (it as Named).name }
        }
        assertEquals(listOf(listOf("Cine Sur Lago"), listOf("Cine Sur Galerias"), emptyList()), found)
        // A second after the start the cinemas tutorial points at the search field, then at the filter icon.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("CINEMAS", map.supportFragmentManager.fragments.filterIsInstance<BaseTutorialFragment>().single()
            .arguments?.getString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE"))
        assertEquals(listOf(TutorialAreaKind.SEARCH, TutorialAreaKind.FILTER),
            (ViewModelProvider(map)[CardDetailViewModel::class.java].card.value as List<*>).map { (it as Tutorial).area })
    }

    /**
     * A second after the map starts, its tutorial shows over what the map's container shows (a detail or the filter
     * opened before it): the user swipes to its last page and closes it, which uncovers them again.
     */
    private fun closeCinemasTutorial(map: BillboardByCinemaMapActivity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fun tutorial() = map.supportFragmentManager.fragments.filterIsInstance<BaseTutorialFragment>().singleOrNull()
        idleUntil { tutorial()?.pager?.adapter?.itemCount == 2 }
        // Each page leaves its view undimmed where the screen shows it: the search field, then the filter icon.
        fun onScreen(view: android.view.View) = IntArray(2).also { view.getLocationOnScreen(it) }.toList()
        listOf(TutorialAreaKind.SEARCH, TutorialAreaKind.FILTER).forEachIndexed { page, area ->
            tutorial()!!.pager!!.setCurrentItem(page, false)
            ShadowLooper.idleMainLooper()
            val hollow = (tutorial()!!.pager!!.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            assertEquals(onScreen(map.getTutorialView(area)!!), onScreen(hollow.findViewById(R.id.view_tutorial_center_hollow)))
        }
        tutorial()!!.buttonClose!!.performClick()
        idleUntil { tutorial() == null }
        // Only what the user opened stays on the back stack, no entry of the tutorial's.
        assertEquals(1, map.supportFragmentManager.backStackEntryCount)
    }

    /** Types a name in the map's search and taps the cinema found, which opens its detail. */
    private fun openCinemaOnMap(map: BillboardByCinemaMapActivity, query: String): List<String> {
        val results = map.getBinding2().resultsRecycler.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        map.getBinding2().searchInput.setText(query)
        ShadowLooper.idleMainLooper()
        val names = (results.adapter as CinemaListAdapter).items.map { (it as Named).name }
        results.measure(1080, 1920); results.layout(0, 0, 1080, 1920)
        results.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        ShadowLooper.idleMainLooper()
        return names
    }

    /**
     * The cinema detail's "See the billboard" stores that cinema and shows its billboard over the map; the detail,
     * opened before the map's tutorial came, is still there once the tutorial is closed.
     */
    @Test
    fun cinemasMapDetailOpensTheCinemasBillboard() {
        // The launcher loads the settings that name the cinemas' formats, which the map's search keeps.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { SettingsManager.settings?.cinemaAttributes != null }
        val map = openFromDrawer(R.id.item_navigation_cinemas_map, BillboardByCinemaMapActivity::class.java)
        idleUntil { map.presenter?.viewModel?.getSelectedCinemas() != null }
        openCinemaOnMap(map, "galerias")
        closeCinemasTutorial(map)
        val detail = map.supportFragmentManager.fragments.filterIsInstance<app.billboard4.BillboardByCinemaDetailFragment>().single()
        detail.requireView().findViewById<android.view.View>(R.id.item_billboard_by_cinema_go_billboard)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("201", PreferencesStore.preferences!!.getString("PREF_CINEMA_ID", ""))
        val billboard = map.supportFragmentManager.findFragmentById(R.id.container_without_statusbar) as BillboardByCinemaFragment
        idleUntil { (billboard.getPresenter() as FilterPresenter).billboard.value != null }
        assertEquals(listOf("Noche de Tormenta", "Robots en la Luna"), (billboard.getPresenter() as FilterPresenter).billboard.value.orEmpty().map { it.title.toString() }.sorted())
    }

    /**
     * The map's filter starts with every format; the format tapped off is left out of the search. Opened before the
     * cinemas have loaded and before the map's tutorial came, it lists them once they load and, the tutorial
     * closed, is still there and closed by its own Apply.
     */
    @Test
    fun cinemasMapFilterKeepsTheFormatPicked() {
        // The launcher loads the settings that name the cinemas' formats.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { SettingsManager.settings?.cinemaAttributes != null }
        val map = openFromDrawer(R.id.item_navigation_cinemas_map, BillboardByCinemaMapActivity::class.java)
        map.getTutorialView(TutorialAreaKind.FILTER)!!.performClick()
        idleUntil { map.presenter?.viewModel?.getSelectedCinemas() != null }
        closeCinemasTutorial(map)
        val filter = map.supportFragmentManager.fragments.filterIsInstance<SimpleFilterFragment>().single()
        val rows = (filter.binding!!.recycler as RecyclerView)
        fun options() = (rows.adapter as FilterSectionAdapter).items.map { (it as app.filters.Selectable).name }
        idleUntil { "Tradicional" in options() }
        rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
        val options = options()
        assertEquals(listOf("Todos", "Tradicional", "Platino"), options)
        rows.findViewHolderForAdapterPosition(options.indexOf("Tradicional"))!!.itemView.performClick()
        (filter.binding!!.applyText as android.view.View).performClick()
        idleUntil { map.supportFragmentManager.fragments.none { it is SimpleFilterFragment } }
        assertEquals(listOf("Cine Norte Centro", "Cine Sur Lago"), openCinemaOnMap(map, "cine").sorted())
    }

    /** The map's back opens its area screen, which shows the state stored with the cinema chosen and lists that state's zones. */
    @Test
    fun cinemasMapAreaScreenShowsTheStoredState() {
        PreferencesStore.setStateId("1")
        val map = openFromDrawer(R.id.item_navigation_cinemas_map, BillboardByCinemaMapActivity::class.java)
        ShadowLooper.idleMainLooper()
        map.getBinding().buttonFeaturedMovieTrailer.performClick()
        val next = shadowOf(map).nextStartedActivity
        assertEquals(SelectAreaByMapActivity::class.java.name, next?.component?.className)
        val area = Robolectric.buildActivity(SelectAreaByMapActivity::class.java, next).setup().get()
        val zones = area.getBinding8().zoneSpinner
        // The stored state picked, and its zones in place of the zone spinner's lone prompt.
        idleUntil { area.getBinding8().stateSpinner.selectedItem?.toString() == "Estado Central" && zones.adapter.count > 1 }
        ShadowLooper.idleMainLooper()
        assertEquals("Estado Central", area.getBinding8().stateSpinner.selectedItem.toString())
        val zoneNames = (0 until zones.adapter.count).map { zones.adapter.getItem(it).toString() }
        assertTrue(zoneNames.containsAll(listOf("Zona Norte", "Zona Sur")) && "Zona Alta" !in zoneNames)
        // The state drop-down's rows offer every state, the last one included, and not the prompt that heads them;
        // picking the last lists its zones.
        val states = area.getBinding8().stateSpinner
        val rows = (0 until states.adapter.count).map { (states.adapter.getDropDownView(it, null, states) as? TextView)?.text?.toString() }
        assertEquals(listOf(null, "Estado Central", "Estado Norte"), rows)
        states.setSelection(rows.indexOf("Estado Norte"))
        idleUntil { (0 until zones.adapter.count).any { zones.adapter.getItem(it).toString() == "Zona Alta" } }
    }

    /** The drawer's Check in shows the loop packages over the main screen; their back arrow, then the first system back, leave them; back with the drawer open shuts it. */
    @Test
    fun checkInsPackagesAreLeftByTheirArrowAndByBack() {
        // The launcher loads the settings whose active lenses show Check in.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { SettingsManager.settings?.snap != null }
        val main = mainScreen()
        val checkIn = main.findViewById<android.view.View>(R.id.item_navigation_loop_packages)!!
        assertEquals(android.view.View.VISIBLE, checkIn.visibility)
        fun packages() = main.supportFragmentManager.fragments.filterIsInstance<LoopPackagesFragment>()
        listOf({ main.findViewById<android.view.View>(R.id.button_loop_packages_back)!!.performClick() },
            { main.onBackPressedDispatcher.onBackPressed() }).forEach { leave ->
            openDrawer(main)
            checkIn.performClick()
            drawUntil(main) { !main.drawerLayout!!.isDrawerOpen(GravityCompat.END) }
            idleUntil { packages().isNotEmpty() }
            awaitRequestsDone()
            leave()
            ShadowLooper.idleMainLooper()
            assertTrue(packages().isEmpty())
        }
        openDrawer(main)
        main.onBackPressedDispatcher.onBackPressed()
        drawUntil(main) { !main.drawerLayout!!.isDrawerOpen(GravityCompat.END) }
        assertFalse(main.isFinishing)
    }

    @Test
    fun contactUsSendsTheFormOnceItIsValid() {
        val contact = openFromDrawer(R.id.item_navigation_contact_us, ContactUsActivity::class.java)
        val cinemas = contact.binding.cinemaField
        idleUntil { cinemas.adapter != null }
        // The placeholder, then the server's cinemas by name.
        assertEquals(listOf("Choose a cinema", "Cine Norte Centro", "Cine Norte Plaza", "Cine Sur Galerias", "Cine Sur Lago"),
            (0 until cinemas.adapter.count).map { cinemas.adapter.getItem(it) })
        cinemas.setSelection(2)
        mapOf(R.id.input_contact_us_name to "Ana", R.id.input_contact_us_subject to "Lopez", R.id.input_contact_us_email to "ana@correo.mx",
            R.id.input_contact_us_phone to "5550001234", R.id.input_contact_us_extra to "Hola", R.id.input_contact_us_company to "123")
            .forEach { (id, text) -> contact.findViewById<EditText>(id)!!.setText(text) }
        contact.findViewById<android.widget.CheckBox>(R.id.checkbox_contact_us_terms)!!.isChecked = true
        // A card number must have 16 digits.
        assertFalse(contact.binding.sendButton.isEnabled)
        contact.findViewById<EditText>(R.id.input_contact_us_company)!!.setText("")
        assertTrue(contact.binding.sendButton.isEnabled)
        // A phone of two digits is no phone.
        val phone = contact.findViewById<EditText>(R.id.input_contact_us_phone)!!
        phone.setText("55")
        assertFalse(contact.binding.sendButton.isEnabled)
        phone.setText("5550001234")
        contact.binding.sendButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val sent = CinemaApiServer.shared().contactMessages().last().asJsonObject
        assertEquals(listOf("Ana Lopez", "ana@correo.mx", "5550001234", "Cine Norte Plaza", "Hola"),
            listOf("name", "email", "phone", "cinema", "msg").map { sent.get(it)?.asString })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(contact.isFinishing)
    }

    @Test
    fun nowListsTheZonesSessionsWithinTheTimeLimit() {
        val now = openFromDrawer(R.id.item_navigation_now, NowActivity::class.java)
        val adapter = now.adapterLazy.value as HomeAdapter
        idleUntil { adapter.currentList.isNotEmpty() }
        val rows = adapter.currentList.filterIsInstance<NowMovieHeader>()
        // The zone's other cinema's session in 20 minutes; the one in 50 is past the default 30.
        assertEquals(listOf("El Faro del Norte", "SUB", "Cine Norte Centro"),
            rows.single { it.sessionId == "5010" }.let { listOf(it.title, it.versionLabel, it.cinemaName) })
        assertTrue(rows.none { it.sessionId == "5011" })
        // The row draws, and its session's button opens the checkout of that session.
        val list = now.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        val row = list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(rows.single { it.sessionId == "5010" })) as app.ui4.MovieHolder
        ((row.binding as app.databinding.MainScreenBinding).actionButton).performClick()
        // The session's dialog asks first; Continue goes on.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val checkout = shadowOf(now).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component!!.className)
        assertEquals(listOf("5010", "102", "301-sub"), listOf("MOVIE_SESSION_ID", "CINEMA_ID", "MOVIE_VERSION_ID")
            .map { checkout.getStringExtra("com.cytatro.cytatro.$it") })
        // The toolbar's settings: a 60 minute limit is stored and brings the later session in.
        (now.getBinding().textFeaturedMovie as ActionMenuView).menu.performIdentifierAction(R.id.action_filter, 0)
        ShadowLooper.idleMainLooper()
        val picker = now.supportFragmentManager.fragments.filterIsInstance<NowSettingsFragment>().single().binding!!
        (picker.timePicker as NumberPicker).value = 2
        picker.applyText.performClick()
        idleUntil { adapter.currentList.any { (it as? NowMovieHeader)?.sessionId == "5011" } }
        assertEquals(60, PreferencesStore.preferences!!.getInt("PREF_TIME_LIMIT_NOW", 30))
        assertTrue(adapter.currentList.any { (it as? NowMovieHeader)?.sessionId == "5011" })
    }

    @Test
    fun settingsShowsTheVersionAndEachRowDoesItsOwnJob() {
        val settings = openFromDrawer(R.id.item_navigation_settings, SettingsActivity::class.java)
        assertEquals("6.30.1", settings.findViewById<TextView>(R.id.text_settings_version)!!.text.toString())
        // Rate us asks the store for a review, and nothing of the location.
        val reviews = ClientProvider.reviewsLaunched
        settings.findViewById<android.view.View>(R.id.item_settings_rate_us)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(reviews + 1, ClientProvider.reviewsLaunched)
        assertNull(shadowOf(settings).lastRequestedPermission)
        assertNull(shadowOf(settings).nextStartedActivity)
        // Location asks for the permissions, and once they are granted opens the system's location settings.
        val location = settings.findViewById<android.view.View>(R.id.item_settings_location)!!
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The system's prompt answers each request: denied, nothing opens; granted, the location settings open at once.
        fun answer(result: Int) {
            location.performClick()
            val prompt = shadowOf(settings).nextStartedActivity
            assertEquals(permissions.toList(), shadowOf(settings).lastRequestedPermission.requestedPermissions.toList())
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(settings.application).grantPermissions(*permissions)
            shadowOf(settings).receiveResult(prompt, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(2) { result }))
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertNull(shadowOf(settings).nextStartedActivity)
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(settings).nextStartedActivity.action)
        assertEquals(reviews + 1, ClientProvider.reviewsLaunched)
        settings.findViewById<android.view.View>(R.id.item_settings_reset_tutorials)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(PreferencesStore.preferences!!.getBoolean("v5.0-HomeTutorial", true))
    }
}

