/*
 * Holder for a card type label built in code. WalletCardTypeStyle is applied through a
 * ContextThemeWrapper and also passed as the style argument. The label wraps its content in both
 * directions and keeps the FilterAdapter with it.
 */
package app.ui4;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;
import com.cytatro.R;

/**
 * Holder del tipo de tarjeta.
 */
public final class WalletCardTypeHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final AppCompatTextView label;

    private static AppCompatTextView createLabel(ViewGroup parent) {
        Context context = parent.getContext();
        AppCompatTextView label = new AppCompatTextView(new ContextThemeWrapper(context, R.style.WalletCardTypeStyle), null, R.style.WalletCardTypeStyle);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the right margin is set, to Margin_xxLarge in pixels; the other three are 0.
        params.setMargins(0, 0, label.getResources().getDimensionPixelSize(R.dimen.Margin_xxLarge), 0);
        label.setLayoutParams(params);
        return label;
    }

    public WalletCardTypeHolder(FilterAdapter adapter, ViewGroup parent) {
        super(createLabel(parent));
        this.adapter = adapter;
        View itemView = this.itemView;
        // itemView is the label passed to super, so this cast always succeeds.
        AppCompatTextView label = (AppCompatTextView) itemView;
        this.label = label;
    }
}
