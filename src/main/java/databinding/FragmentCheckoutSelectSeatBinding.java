/*
 * Binds an already inflated fragment_checkout_select_seat view. bind looks up all eight child
 * views, rejects the whole binding if any is missing, and hands them to the private constructor,
 * which stores them in final fields. Because the constructor is private, every instance comes from
 * bind and holds only non-null views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatro.R;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Binding of fragment_checkout_select_seat: the zoomable seat grid, the screen image above it and
 * the seat-type legend, and the count of tickets still to seat.
 */
public final class FragmentCheckoutSelectSeatBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as ZoomLayout rather than View, so callers get its zoom API without a cast.
     */
    public final ZoomLayout zoomview;
    public final ImageView imageCheckoutSelectSeatScreen;
    public final TextView textCheckoutScreen;
    public final RecyclerView recyclerCheckoutSelectSeat;
    public final RecyclerView recyclerSeatTypes;
    public final ImageView ivRemainingTilesIcon;
    public final TextView txtRemainingTilesCount;
    public final TextView txtRemainingTilesMessage;

    private FragmentCheckoutSelectSeatBinding(LinearLayout root, ZoomLayout zoomview,
            ImageView imageCheckoutSelectSeatScreen, TextView textCheckoutScreen,
            RecyclerView recyclerCheckoutSelectSeat, RecyclerView recyclerSeatTypes,
            ImageView ivRemainingTilesIcon, TextView txtRemainingTilesCount, TextView txtRemainingTilesMessage) {
        this.root = root;
        this.zoomview = zoomview;
        this.imageCheckoutSelectSeatScreen = imageCheckoutSelectSeatScreen;
        this.textCheckoutScreen = textCheckoutScreen;
        this.recyclerCheckoutSelectSeat = recyclerCheckoutSelectSeat;
        this.recyclerSeatTypes = recyclerSeatTypes;
        this.ivRemainingTilesIcon = ivRemainingTilesIcon;
        this.txtRemainingTilesCount = txtRemainingTilesCount;
        this.txtRemainingTilesMessage = txtRemainingTilesMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * findViewById checks view and all its descendants, so these ids can sit at any depth of the
     * layout.
     */
    public static FragmentCheckoutSelectSeatBinding bind(View view) {
        ZoomLayout zoomview = view.findViewById(R.id.zoomview);
        ImageView screen = view.findViewById(R.id.image_checkout_select_seat_screen);
        TextView screenText = view.findViewById(R.id.text_checkout_screen);
        RecyclerView seats = view.findViewById(R.id.recycler_checkout_select_seat);
        RecyclerView types = view.findViewById(R.id.recycler_seat_types);
        ImageView remainingIcon = view.findViewById(R.id.iv_remaining_tiles_icon);
        TextView remainingCount = view.findViewById(R.id.txt_remaining_tiles_count);
        TextView remainingMessage = view.findViewById(R.id.txt_remaining_tiles_message);
        // One check covers all eight lookups; if any is null, the exception names only the layout,
        // not the id that was missing.
        if (zoomview == null || screen == null || screenText == null || seats == null || types == null
                || remainingIcon == null || remainingCount == null || remainingMessage == null) {
            throw new NullPointerException("Missing required view in fragment_checkout_select_seat");
        }
        // Several arguments share a type (two ImageViews, two RecyclerViews, three TextViews), so
        // a swapped pair would still compile; keep this order matching the constructor's
        // parameters.
        return new FragmentCheckoutSelectSeatBinding((LinearLayout) view, zoomview, screen, screenText, seats, types,
                remainingIcon, remainingCount, remainingMessage);
    }
}
