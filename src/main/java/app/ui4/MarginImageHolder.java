/*
 * Holder whose item view is an image built in code rather than inflated. The image fills the
 * width, wraps its height, adjusts its bounds to keep the aspect ratio and gets a small bottom
 * margin. It keeps the owning MoviePosterAdapter and the image.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.cytatro.R;

public final class MarginImageHolder extends RecyclerView.ViewHolder {

    public final MoviePosterAdapter adapter;
    public final AppCompatImageView imageView;

    private static AppCompatImageView createImageView(ViewGroup parent) {
        AppCompatImageView imageView = new AppCompatImageView(parent.getContext(), null);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts the Margin_Small resource to whole pixels for the margin below each image.
        params.bottomMargin = imageView.getResources().getDimensionPixelSize(R.dimen.Margin_Small);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    public MarginImageHolder(MoviePosterAdapter movieAdapter, ViewGroup parent) {
        super(createImageView(parent));
        this.adapter = movieAdapter;
        View itemView = this.itemView;
        // itemView is the view created for super, so this cast always succeeds.
        AppCompatImageView imageView = (AppCompatImageView) itemView;
        this.imageView = imageView;
    }
}
