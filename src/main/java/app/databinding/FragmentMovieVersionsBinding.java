/*
 * Holds the movie versions screen's views under the linear layout root that getRoot returns. Every
 * view is passed in by the caller, and nothing here looks up or checks a view, so a null argument
 * is stored as null and fails only when it is used. The fields pair up for the language and format
 * filter rows, each with a layout, a title, a filter text, a button and a separator. Beside them
 * sit the two recycler views and the no-sessions text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/fragment_movie_versions.xml, which MovieVersionsFragment inflates and looks up
 * itself: the day list, the language and format filter rows with their separators, the versions
 * list and the no-sessions text.
 */
public final class FragmentMovieVersionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageButton buttonFormat;
    public final AppCompatImageButton buttonLanguage;
    public final LinearLayout layoutFormat;
    public final LinearLayout layoutLanguage;
    public final RecyclerView recyclerDays;
    public final RecyclerView recyclerVersions;
    /**
     * The separators are typed as plain View, so callers can set their visibility but need a cast
     * for anything more.
     */
    public final View separatorFormat;
    public final View separatorLanguage;
    public final AppCompatTextView textFormatFilters;
    public final AppCompatTextView textFormatTitle;
    public final AppCompatTextView textLanguageFilters;
    public final AppCompatTextView textLanguageTitle;
    public final TextView textNoSessions;

    /**
     * The parameters are positional, and many of them share a type, such as the four
     * AppCompatTextView texts. Swapping two of those arguments still compiles and silently stores
     * the wrong view in a field.
     */
    public FragmentMovieVersionsBinding(LinearLayout rootView, AppCompatImageButton buttonFormat,
            AppCompatImageButton buttonLanguage, LinearLayout layoutFormat, LinearLayout layoutLanguage,
            RecyclerView recyclerDays, RecyclerView recyclerVersions, View separatorFormat,
            View separatorLanguage, AppCompatTextView textFormatFilters, AppCompatTextView textFormatTitle,
            AppCompatTextView textLanguageFilters, AppCompatTextView textLanguageTitle,
            TextView textNoSessions) {
        this.rootView = rootView;
        this.buttonFormat = buttonFormat;
        this.buttonLanguage = buttonLanguage;
        this.layoutFormat = layoutFormat;
        this.layoutLanguage = layoutLanguage;
        this.recyclerDays = recyclerDays;
        this.recyclerVersions = recyclerVersions;
        this.separatorFormat = separatorFormat;
        this.separatorLanguage = separatorLanguage;
        this.textFormatFilters = textFormatFilters;
        this.textFormatTitle = textFormatTitle;
        this.textLanguageFilters = textLanguageFilters;
        this.textLanguageTitle = textLanguageTitle;
        this.textNoSessions = textNoSessions;
    }

    /**
     * The root comes back as View, so callers that need LinearLayout methods read rootView
     * instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
