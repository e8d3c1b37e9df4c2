/*
 * Holder for a lens preview row. It inflates item_ar_lens_preview into the parent, finds the image
 * and name child views, and wraps them in an ItemCategoryFilterBinding. The public constructor
 * chains through two private ones. That way the binding is built before super runs, because Java
 * requires super to come first. If a required child is missing, it fails with a
 * NullPointerException that names the missing id.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapters.LensAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ItemCategoryFilterBinding;
import androidx.viewbinding.ViewBindings;
import app.views.ViewUtils;

import com.cytatro.R;

public final class LensPreviewHolder extends RecyclerView.ViewHolder {

    public final LensAdapter adapter;
    public final ItemCategoryFilterBinding binding;

    public LensPreviewHolder(LensAdapter adapter, ViewGroup parent) {
        this(adapter, ViewUtils.inflate(parent, R.layout.item_ar_lens_preview));
    }

    private LensPreviewHolder(LensAdapter adapter, View view) {
        this(adapter, bind(view));
    }

    private LensPreviewHolder(LensAdapter adapter, BoundView bound) {
        super(bound.layout);
        this.adapter = adapter;
        this.binding = bound.binding;
    }

    private static BoundView bind(View view) {
        // id tracks the current lookup so the error names the first missing view. If the image is
        // found but the name is not, the message names text_lens_name.
        int id = R.id.image_lens;
        AppCompatImageView imageLens = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_lens);
        if (imageLens != null) {
            id = R.id.text_lens_name;
            AppCompatTextView textLensName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_lens_name);
            if (textLensName != null) {
                // The root must be a LinearLayout; any other root throws ClassCastException.
                LinearLayout layout = (LinearLayout) view;
                return new BoundView(layout, new ItemCategoryFilterBinding(layout, imageLens, textLensName, 0));
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Root layout and its binding, resolved before the holder is constructed.
    private static final class BoundView {
        /**
         * Carries the root and binding together because a constructor can pass only one value to
         * the next one in the chain.
         */
        final LinearLayout layout;
        final ItemCategoryFilterBinding binding;

        BoundView(LinearLayout layout, ItemCategoryFilterBinding binding) {
            this.layout = layout;
            this.binding = binding;
        }
    }
}
