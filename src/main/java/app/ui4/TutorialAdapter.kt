/*
 * Shows tutorial pages, one per Tutorial, each inflated from fragment_page_tutorial and wrapped by
 * hand in a StepperFormBinding. h inflates the page, checks that each required child exists with
 * the expected class, and passes the kept views to the binding. g then asks the tutorial's target
 * for the view tied to its area. It reads that view's position and size and uses them, padded by
 * the tutorial's left, top, right and bottom offsets, to set visibility, widths and heights on the
 * binding's views. tutorials must be assigned before the adapter is asked for its count or binds a
 * page.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import app.databinding.StepperFormBinding
import app.models.TutorialAreaKind
import sa.Tutorial
import androidx.viewbinding.ViewBindings
import app.views.ViewUtils
import app.viewutil.ViewVisibility

class TutorialAdapter : a7.x0_2() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and a and g both
     * read it.
     */
    lateinit var tutorials: List<Tutorial>

    override fun a() = tutorials.size

    override fun h(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.fragment_page_tutorial)

        // Reports the first required child view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These eight lookups keep no reference; they only check that each view exists and is an
        // ImageView. A view of another class makes the as cast throw ClassCastException.
        ViewBindings.findChildViewById(view, R.id.image_tutorial_bottom_center) as ImageView? ?: missing(R.id.image_tutorial_bottom_center)
        ViewBindings.findChildViewById(view, R.id.image_tutorial_bottom_end) as ImageView? ?: missing(R.id.image_tutorial_bottom_end)
        ViewBindings.findChildViewById(view, R.id.image_tutorial_bottom_start) as ImageView? ?: missing(R.id.image_tutorial_bottom_start)
        ViewBindings.findChildViewById(view, R.id.image_tutorial_center_end) as ImageView? ?: missing(R.id.image_tutorial_center_end)
        ViewBindings.findChildViewById(view, R.id.image_tutorial_center_start) as ImageView? ?: missing(R.id.image_tutorial_center_start)
        ViewBindings.findChildViewById(view, R.id.image_tutorial_top_center) as ImageView? ?: missing(R.id.image_tutorial_top_center)
        ViewBindings.findChildViewById(view, R.id.image_tutorial_top_end) as ImageView? ?: missing(R.id.image_tutorial_top_end)
        ViewBindings.findChildViewById(view, R.id.image_tutorial_top_start) as ImageView? ?: missing(R.id.image_tutorial_top_start)
        val subtitle = ViewBindings.findChildViewById(view, R.id.text_page_tutorial_subtitle) as AppCompatTextView?
            ?: missing(R.id.text_page_tutorial_subtitle)
        val title = ViewBindings.findChildViewById(view, R.id.text_page_tutorial_title) as AppCompatTextView?
            ?: missing(R.id.text_page_tutorial_title)
        val bottom = ViewBindings.findChildViewById(view, R.id.view_tutorial_bottom) as View? ?: missing(R.id.view_tutorial_bottom)
        val centerHollow = ViewBindings.findChildViewById(view, R.id.view_tutorial_center_hollow) as RelativeLayout?
            ?: missing(R.id.view_tutorial_center_hollow)
        val end = ViewBindings.findChildViewById(view, R.id.view_tutorial_end) as View? ?: missing(R.id.view_tutorial_end)
        val fullscreen = ViewBindings.findChildViewById(view, R.id.view_tutorial_fullscreen) as View?
            ?: missing(R.id.view_tutorial_fullscreen)
        val start = ViewBindings.findChildViewById(view, R.id.view_tutorial_start) as View? ?: missing(R.id.view_tutorial_start)
        val top = ViewBindings.findChildViewById(view, R.id.view_tutorial_top) as View? ?: missing(R.id.view_tutorial_top)

        // Arguments are passed by position, so their order must follow StepperFormBinding's
        // constructor. The root must be a RelativeLayout or the cast throws.
        val binding = StepperFormBinding(
            view as RelativeLayout, subtitle, title, bottom, centerHollow, end, fullscreen, start, top
        )
        return RelativeLayoutHolder(binding)
    }

    override fun g(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RelativeLayoutHolder
        val tutorial = tutorials[position]
        val target = tutorial.target
        val area = tutorial.area

        // All six views get the same 0.8 alpha on every bind, so a reused holder starts from the
        // same state.
        holder.binding.inputPhone.alpha = 0.8f
        holder.binding.inputName.alpha = 0.8f
        holder.binding.stepIndicator.alpha = 0.8f
        holder.binding.nextButton.alpha = 0.8f
        holder.binding.inputExtra.alpha = 0.8f
        holder.binding.inputEmail.alpha = 0.8f

        // enabled is true only when the target exists and returns a view for this area. inputPhone
        // is shown only without such a view, and the other five only with one.
        val enabled = target?.getTutorialView(area) != null

        ViewVisibility.setVisible(holder.binding.inputPhone, !enabled)
        ViewVisibility.setVisible(holder.binding.inputName, enabled)
        ViewVisibility.setVisible(holder.binding.inputExtra, enabled)
        ViewVisibility.setVisible(holder.binding.inputEmail, enabled)
        ViewVisibility.setVisible(holder.binding.stepIndicator, enabled)
        ViewVisibility.setVisible(holder.binding.nextButton, enabled)

        // getTutorialView(area) is called again at each step instead of being kept. When no view
        // is found, the layout params keep whatever an earlier bind set.
        if (target?.getTutorialView(area) != null) {
            // getLocationOnScreen writes x into index 0 and y into index 1.
            val location = intArrayOf(0, 0)
            target?.getTutorialView(area)?.getLocationOnScreen(location)
            // The zone selector is measured in window coordinates and kept a small margin apart
            val targetTop = if (area == TutorialAreaKind.SELECT_ZONE) {
                // For the zone selector, the in-window y overwrites the on-screen y before
                // Margin_Small is subtracted. For example, a window y of 300 with a margin of 8
                // gives 292.
                target?.getTutorialView(area)?.getLocationInWindow(location)
                location[1] - (target?.getTutorialView(area)?.resources
                    ?.getDimensionPixelSize(R.dimen.Margin_Small) ?: 0)
            } else {
                location[1]
            }
            // The height spans from the tutorial's top offset down to the target. For example,
            // targetTop 292 with top 40 gives 252 px.
            holder.binding.stepIndicator.layoutParams.height = targetTop - tutorial.top

            val startLocation = intArrayOf(0, 0)
            target?.getTutorialView(area)?.getLocationOnScreen(startLocation)
            // Here the zone selector's x still comes from screen coordinates and only steps left
            // by Margin_xSmall, unlike its y.
            val targetStart = if (area == TutorialAreaKind.SELECT_ZONE) {
                startLocation[0] - (target?.getTutorialView(area)?.resources
                    ?.getDimensionPixelSize(R.dimen.Margin_xSmall) ?: 0)
            } else {
                startLocation[0]
            }
            // The width spans from the tutorial's left offset to the target's start edge.
            holder.binding.inputExtra.layoutParams.width = targetStart - tutorial.left

            // The hollow width is the target's width plus the left and right padding, for example
            // 100 + 16 + 16 = 132. It is raised to min_size_tutorial when smaller and stays 0 if
            // the lookup returns null.
            var hollowWidth = 0
            var minWidth = 0
            target?.getTutorialView(area)?.let { targetView ->
                hollowWidth = targetView.width + tutorial.left + tutorial.right
                minWidth = targetView.resources?.getDimensionPixelOffset(R.dimen.min_size_tutorial) ?: 0
            }
            holder.binding.inputName.layoutParams.width =
                if (hollowWidth == 0) 0 else if (hollowWidth < minWidth) minWidth else hollowWidth

            // The height follows the same rule, using the top and bottom padding and the same
            // minimum dimension.
            var hollowHeight = 0
            var minHeight = 0
            target?.getTutorialView(area)?.let { targetView ->
                hollowHeight = targetView.height + tutorial.top + tutorial.bottom
                minHeight = targetView.resources?.getDimensionPixelOffset(R.dimen.min_size_tutorial) ?: 0
            }
            holder.binding.inputName.layoutParams.height =
                if (hollowHeight == 0) 0 else if (hollowHeight < minHeight) minHeight else hollowHeight
        }

        // Title and subtitle come from the area, not the tutorial, and are set whether or not a
        // target view was found.
        holder.binding.stepSubtitle.setText(area.subtitle)
        holder.binding.stepTitle.setText(area.title)
    }
}
