/*
 * Lists theme menu options, each shown with the icon variant that matches the app theme stored in
 * preferences. The theme falls back to TRADITIONAL when preferences are unavailable or the stored
 * label matches no theme. When the matching icon has both a selected and a default URL, two Glide
 * loads run separately and feed one shared ThemeIconState. That state holds a counter, a
 * StateListDrawable and one slot for each result. Diffing uses the kind-2 callback, so titles
 * decide whether a row rebinds.
 */
package app.ui4

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.cytatro.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import app.models.AppTheme
import app.models.Navigator
import app.user.PreferencesStore
import app.models.PreferenceKey
import app.cinema.model.MenuItemViewModel
import app.ui.util.ProfileIconTarget
import app.payments2.ThemeIconState
import app.dispatch2.ActionClickListener

class ThemeOptionAdapter(callback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, ThemeOptionHolder>(callback) {

    companion object { val DIFF_CALLBACK = ItemDiffCallback<Any>(2) }

    override fun onBindViewHolder(holder: ThemeOptionHolder, position: Int) {
        val item = getItem(position) as MenuItemViewModel
        val binding = holder.binding
        binding.nameText.text = item.title
        var theme = AppTheme.TRADITIONAL
        val preferences = PreferencesStore.preferences
        if (preferences != null) {
            // The current theme's label is passed as the default, so a missing key resolves back
            // to TRADITIONAL.
            val string = preferences.getString(PreferenceKey.APP_THEME.value, theme.label)
            if (string != null) {
                val storedTheme = Navigator.findByLabel(string)
                if (storedTheme != null) {
                    theme = storedTheme
                }
            }
        }

        // Icon variant matching the currently selected app theme.
        val icon = item.icons.firstOrNull { it.style == theme }

        if (icon != null) {
            val selectedUrl = icon.selectedUrl
            if (selectedUrl != null) {
                val defaultUrl = icon.defaultUrl
                if (defaultUrl != null) {
                    val iconView = binding.imageView

                    val drawable = StateListDrawable()

                    // Each Glide target writes its result into its own slot, so the state can tell
                    // the selected and default drawables apart whichever load finishes first.
                    val selectedRef = Ref.ObjectRef<Drawable?>()
                    val defaultRef = Ref.ObjectRef<Drawable?>()
                    val integer = AtomicInteger(0)
                    val iconState = ThemeIconState(
                        integer,
                        drawable,
                        selectedRef,
                        defaultRef, iconView, 1
                    )

                    var request =
                        Glide.with(iconView.context).load(selectedUrl)
                            .placeholder(R.drawable.cytatro_placeholder)
                            .error(R.drawable.cytatro_placeholder)
                    // The final argument tells the two targets apart: 0 for the selected image and
                    // 1 for the default.
                    request.into(ProfileIconTarget(selectedRef, iconState, 0))
                    request =
                        Glide.with(iconView.context).load(defaultUrl)
                            .placeholder(R.drawable.cytatro_placeholder)
                            .error(R.drawable.cytatro_placeholder)
                    request.into(ProfileIconTarget(defaultRef, iconState, 1))
                }
            }
        }
        // The click listener is set on every row, including rows whose icon was not loaded.
        binding.rootView.setOnClickListener(ActionClickListener(12, binding, item))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ThemeOptionHolder =
        ThemeOptionHolder(group)
}
