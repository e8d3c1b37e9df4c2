/*
 * Shows one image full screen with a close button. onCreateView inflates the layout, looks up both
 * required children and keeps them in a binding. It throws with the resource name of the first
 * child it cannot find. onViewCreated then wires the close button and loads the image from the URL
 * in the fragment arguments. onDestroyView clears the binding so the views are not held after they
 * are gone.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.dispatch2.ClickDispatcher
import app.databinding.CandyOptionBinding
import app.ui.views.ActivityDelegateFragment
import com.cytatro.R
import app.image.loadImage

class FullscreenImageFragment : ActivityDelegateFragment() {

    var binding: CandyOptionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_image_fullscreen, container, false)
        // Names the id to report on failure; it moves to the image id only after the close button
        // is found, so the error always names the first missing view.
        var missingId = R.id.button_image_fullscreen_close
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.button_image_fullscreen_close)
        if (closeButton != null) {
            missingId = R.id.image_fullscreen
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image_fullscreen)
            if (image != null) {
                val layout = view as RelativeLayout
                // The binding's generic slots are reused: the close button goes into itemList and
                // the image into pageIndicator, and onViewCreated casts them back.
                binding = CandyOptionBinding(layout, closeButton, image, 2)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Does nothing if the view was never bound.
        binding?.let {
            // When no URL argument is present, the close button is still wired but no image is
            // loaded.
            val imageUrl = arguments?.getString("URL_IMAGE_TO_FULLSCREEN")
            (it.itemList as ImageButton).setOnClickListener(ClickDispatcher(this, 27))
            if (imageUrl != null) {
                (it.pageIndicator as ImageView).loadImage(imageUrl, R.drawable.cytatro_placeholder)
            }
        }
    }
}
