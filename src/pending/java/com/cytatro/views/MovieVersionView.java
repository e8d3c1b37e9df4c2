/*
 * Builds version rows and ribbon labels for movie listings. getContentLanguageVersion makes a
 * block headed by the upper-cased language label and adds one row per version through
 * getItemVersionView. It highlights the row whose id matches the current version and binds each
 * row to a SessionsMovieListener that carries the filter interface and that version.
 * getRibbonsView builds a coloured label whose two triangle ends are tinted to the same
 * background, with an icon chosen from the label text by setIconRibbon. Every method inflates new
 * parentless views.
 */
package com.cytatro.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.Version;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.listeners.SessionsMovieListener;
import com.cytatro.util.LocaleUtils;
import com.cytatro.util.Utils;

import java.util.List;

public class MovieVersionView extends View{

    public MovieVersionView(Context context) {
        super(context);
    }

    public static View getBillboardMovieVersionView(Context context, String text, int img){
        View v = LayoutInflater.from(context).inflate(R.layout.row_billboard_version, null);
        ImageView img_type = v.findViewById(R.id.img_filter_type);
        img_type.setImageResource(img);
        TextView txt = v.findViewById(R.id.txt_version);
        txt.setText(text);
        return v;
    }

    public static View getItemVersionView(Context context, String text, int img, int versionFav){
        View v = LayoutInflater.from(context).inflate(R.layout.row_billboard_version, null);
        ImageView img_type = v.findViewById(R.id.img_filter_type);
        img_type.setImageResource(img);
        // Only a value of exactly 1 shows the favourite icon; 0 or any other number hides it with
        // GONE, so it takes no space.
        if(versionFav == 1){
            v.findViewById(R.id.img_fav_type).setVisibility(View.VISIBLE);
        }else {
            v.findViewById(R.id.img_fav_type).setVisibility(View.GONE);
        }
        TextView txt = v.findViewById(R.id.txt_version);
        txt.setText(text);
        return v;
    }

    public static View getContentLanguageVersion(Context context, String language, List<Version> versions, Version currentVersion, FilterInterface mFilterInterface) {
        View v = LayoutInflater.from(context).inflate(R.layout.versions_by_language_view, null);
        LinearLayout versionList = (LinearLayout) v.findViewById(R.id.version_list);

        String languageLabel = LocaleUtils.getLanguageLabel(language);

        ((TextView) v.findViewById(R.id.label_version)).setText(languageLabel.toUpperCase());
        for (Version version : versions) {
            // The type icon comes from the version label through Utils.getImageType, and the same
            // label, upper-cased, is the row text.
            int img_drawable = Utils.getImageType(version.getLabel());
            View versionView = getItemVersionView(context, version.getLabel().toUpperCase(), img_drawable, version.isUserFav());

            // Highlight the currently selected version
            if(currentVersion != null && currentVersion.getVersionId() == version.getVersionId()) {
                // With a null currentVersion, no row is highlighted; otherwise every row whose
                // version id equals it gets the selected background.
                versionView.setBackgroundResource(R.drawable.background_drawer_selected);
            }
            // Each row gets its own listener bound to its own version, so a tap reports the
            // version of that row.
            versionView.setOnClickListener(new SessionsMovieListener(context, mFilterInterface, version));
            versionList.addView(versionView);
        }
        return v;
    }

    public static View getRibbonsView(Context context, String textColor, String backColor, String label) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Resources res = context.getResources();
        View v = inflater.inflate(R.layout.ribbon_item, null);
        LinearLayout content = (LinearLayout) v.findViewById(R.id.content_ribbon);
        ImageView left = (ImageView) v.findViewById(R.id.ribbon_left);
        ImageView right = (ImageView) v.findViewById(R.id.ribbon_right);

        // Color.parseColor throws IllegalArgumentException on a malformed colour string. backColor
        // is parsed here and twice more below, so it must be valid.
        content.setBackgroundColor(Color.parseColor(backColor));

        // Draw the right triangle
        Drawable drawableRight = res.getDrawable( R.drawable.triangle_ribbon_right );
        // SRC_ATOP paints the colour only over the triangle's opaque pixels and keeps the
        // transparent corners clear, so each end matches the content background.
        drawableRight.setColorFilter(Color.parseColor(backColor), PorterDuff.Mode.SRC_ATOP);
        right.setBackgroundDrawable(drawableRight);

        // Draw the left triangle
        Drawable drawableLeft = res.getDrawable( R.drawable.triangle_ribbon );
        drawableLeft.setColorFilter(Color.parseColor(backColor), PorterDuff.Mode.SRC_ATOP);
        left.setBackgroundDrawable(drawableLeft);

        // Set Text
        TextView txt = (TextView) v.findViewById(R.id.label_ribbon);
        // A null label throws NullPointerException here, before any icon is set.
        txt.setText(label.toUpperCase());
        txt.setTextColor(Color.parseColor(textColor));

        ImageView imgRibbon = (ImageView) v.findViewById(R.id.img_ribbon);
        setIconRibbon(imgRibbon, label);

        return v;
    }

    /**
     * Checks run in order on the lower-cased label, and the first substring match wins. For
     * example, "Estreno 3D" becomes "estreno 3d", which contains "3d" before "estreno" is tested,
     * so it gets the 3D icon rather than the star. A label with none of the keywords hides the
     * image.
     */
    private static void setIconRibbon(ImageView img, String label) {
        if (label.toLowerCase().contains("CinemeXtremo".toLowerCase())) {
            img.setImageResource(R.drawable.cx);
        } else if (label.toLowerCase().contains("4d")) {
            img.setImageResource(R.drawable._v4d);
        } else if (label.toLowerCase().contains("3D".toLowerCase())) {
            img.setImageResource(R.drawable._3d);
        } else if (label.toLowerCase().contains("ESTRENO".toLowerCase())) {
            img.setImageResource(R.drawable.star);
        }else {
            img.setVisibility(View.GONE);
        }
    }
}
