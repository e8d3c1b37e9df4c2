/*
 * Screen that lists AR lenses. It builds the toolbar, a styled empty view, a title ending in an AR
 * icon, and a recycler backed by LensAdapter. It then opens a lenses session through
 * SessionFactory, using the current snap's token. If that snap carries lenses, the session's
 * subscriber is asked for their groups, and the result goes through a SnapResultConsumer to
 * handler kind 1. SnapLifecycleObserver watches this activity's lifecycle and holds the shared
 * session in snapConnection.
 */
package com.cytatro.cytatro.views.activities

import adapters.LensAdapter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import app.databinding.ListScreenBinding
import androidx.core.widget.TextViewCompat
import app.cytatro.views.AugmentedRealityResultHandler
import lens.model.AvailableGroups
import app.dispatch.TaggedHolder
import app.user.SnapLifecycleObserver
import app.user.SnapResultConsumer
import camera.session.SessionFactory
import app.viewutil.ViewVisibility
import app.ui.views.BaseActivity

class AugmentedRealityActivity : BaseActivity() {

    private val binding: Lazy<ListScreenBinding> = lazy { ListScreenBinding.inflate(layoutInflater) }
    /**
     * Reading the binding here inflates it if onCreate has not done so yet.
     */
    override fun getBinding() = binding.value.toolbarBinding
    /**
     * Assigned first thing in onCreate, with result handler kind 0.
     */
    lateinit var permissionsManager: TaggedHolder
    var lensGroupId = ""
    var lensName = ""
    /**
     * Created on first use, when it is set on the recycler.
     */
    val lensAdapter: Lazy<LensAdapter> = lazy { LensAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsManager = TaggedHolder(
            activity = this,
            owner = this,
            onResult = AugmentedRealityResultHandler(this@AugmentedRealityActivity, 0)
        )
        // Registered before the session is created, so SnapLifecycleObserver receives this
        // activity's lifecycle events for the connection it holds.
        lifecycle.addObserver(SnapLifecycleObserver)
        val binding = binding
        setContentView(binding.value.root)
        ViewVisibility.enableEdgeToEdge(this)
        setupViews()
        binding.value.run {
            val toolbarBinding = binding.value.toolbarBinding
            val recycler: RecyclerView = recyclerView
            val titleTextView: TextView = titleText

            ViewVisibility.setupToolbar(toolbarBinding.imageHomePosterFeaturedMovie as Toolbar)
            // Styled as primary body text. Its compound drawables are tinted with the resolved
            // textColorPrimary, so the icon matches the text colour.
            val emptyView = emptyView as AppCompatTextView
            emptyView.setTextAppearance(this@AugmentedRealityActivity, R.style.Text_Primary_Body_Regular)
            TextViewCompat.setCompoundDrawableTintList(
                emptyView,
                ColorStateList.valueOf(
                    ViewVisibility.resolveAttribute(this@AugmentedRealityActivity, R.attr.textColorPrimary).data
                )
            )
            val fullTitle = getString(R.string.augmented_reality_screen_title)
            val ssb = SpannableStringBuilder(fullTitle)

            // getDrawable may return null. The title then shows the plain string with no icon.
            val icon = getDrawable(R.drawable.ic_augmented_reality)
            icon?.let { drawable ->
                drawable.setTint(titleTextView.currentTextColor)
                // The icon is 80% of the line height, truncated: a 50 px line gives 40 by 40
                // bounds.
                val height = (titleTextView.lineHeight * 0.80).toInt()
                drawable.setBounds(0, 0, height, height)

                // Two spaces separate the text from the icon. The single space appended next
                // carries the ImageSpan, which draws the icon in place of that character.
                val separator = "  "
                ssb.append(separator)

                val imageSpan = ImageSpan(
                    drawable,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan.ALIGN_CENTER
                    } else {
                        ImageSpan.ALIGN_BASELINE
                    }
                )
                ssb.append(" ", imageSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            titleTextView.text = SpannedString.valueOf(ssb)
            ViewVisibility.setupRecycler(recycler)
            recycler.setHasFixedSize(true)
            recycler.adapter = lensAdapter.value
            // The loading state shows while the lens groups are requested.
            showLoading(null)
            // The lenses session the list is asked from (with the snap token only); the result
            // handler closes it before the camera screen opens its own.
            SnapLifecycleObserver.snapConnection = SessionFactory.create(this@AugmentedRealityActivity) { builder ->
                SnapLifecycleObserver.currentSnap()?.token?.let { builder.apiToken = it }
            }
            val consumer = AugmentedRealityResultHandler(this@AugmentedRealityActivity, 1)
            SnapLifecycleObserver.currentSnap()?.lenses?.let {
                // toSet removes repeats, so lenses in groups 1, 1 and 2 request just {1, 2}.
                val groupIds = it.map { model -> model.groupId }.toSet()
                // If the connection, its state or its subscriber is null, nothing is requested.
                SnapLifecycleObserver.snapConnection?.currentState?.subscriber?.notifyAvailable(
                    AvailableGroups(groupIds),
                    SnapResultConsumer(it, consumer)
                )
            }
        }
    }
}
