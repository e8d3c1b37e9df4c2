/*
 * Holder for a wallet card image built in code. The card fills the width, wraps its height and
 * keeps its aspect ratio. It has side margins from R.dimen.Margin, a card background and medium
 * elevation. It keeps the ImageCarouselAdapter and the image for binding.
 */
package app.ui4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.cytatro.R;

/**
 * Holder de la tarjeta de wallet con imagen.
 */
public final class WalletCardHolder extends RecyclerView.ViewHolder {
    public final ImageCarouselAdapter adapter;
    public final AppCompatImageView imageView;

    private static AppCompatImageView createCard(ViewGroup parent) {
        Context context = parent.getContext();
        AppCompatImageView card = new AppCompatImageView(context, null);

        // Habilitar ajuste proporcional de vistas (mantiene la relación de aspecto)
        card.setAdjustViewBounds(true);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dimensionPixelSize = card.getResources().getDimensionPixelSize(R.dimen.Margin);
        // Only left and right get the margin; top and bottom stay 0. For example, a Margin of 16px
        // gives 16px on each side.
        params.setMargins(dimensionPixelSize, 0, dimensionPixelSize, 0);
        card.setLayoutParams(params);

        card.setBackgroundResource(R.drawable.background_wallet_card);
        // getDimension keeps the fractional pixel value, which setElevation takes as a float.
        float elevation = card.getResources().getDimension(R.dimen.elevation_medium);
        card.setElevation(elevation);
        return card;
    }

    public WalletCardHolder(ImageCarouselAdapter adapter, ViewGroup parent) {
        super(createCard(parent));
        this.adapter = adapter;

        View itemView = this.itemView;
        // itemView is the card passed to super, so this cast always succeeds.
        AppCompatImageView card = (AppCompatImageView) itemView;
        this.imageView = card;
    }
}
