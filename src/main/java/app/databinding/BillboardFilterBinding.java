/*
 * Holds the billboard filter views that BillboardFilterFragment finds and passes in. It inflates
 * nothing and looks nothing up itself, and getRoot gives the root typed as LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/** The views of fragment_billboard_by_cinema_filter, looked up by BillboardFilterFragment. */
public final class BillboardFilterBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private, so it is reached only through getRoot().
   */
  private final LinearLayout rootView;
  public final AppCompatImageButton buttonClear;
  public final ImageButton buttonClose;
  /**
   * CrystalRangeSeekbar is the crystalrangeseekbar library's two-thumb range bar. Changing to
   * another bar means changing the type here and in the constructor together.
   */
  public final CrystalRangeSeekbar seekbar;
  public final RecyclerView recycler;
  public final LinearLayout sectionCinemas;
  public final LinearLayout sectionMovies;
  public final View separatorCinemas;
  public final View separatorMovies;
  public final AppCompatTextView textApply;
  public final AppCompatTextView textCinemas;
  public final AppCompatTextView textClear;
  public final AppCompatTextView textMax;
  public final AppCompatTextView textMin;
  public final AppCompatTextView textMovies;

  /**
   * The constructor is public and checks nothing: each view is stored as given, so a null passed
   * for a missing view surfaces only when that field is used.
   */
  public BillboardFilterBinding(LinearLayout rootView, AppCompatImageButton buttonClear,
      ImageButton buttonClose, CrystalRangeSeekbar seekbar, RecyclerView recycler,
      LinearLayout sectionCinemas, LinearLayout sectionMovies, View separatorCinemas,
      View separatorMovies, AppCompatTextView textApply, AppCompatTextView textCinemas,
      AppCompatTextView textClear, AppCompatTextView textMax, AppCompatTextView textMin,
      AppCompatTextView textMovies) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonClose = buttonClose;
    this.seekbar = seekbar;
    this.recycler = recycler;
    this.sectionCinemas = sectionCinemas;
    this.sectionMovies = sectionMovies;
    this.separatorCinemas = separatorCinemas;
    this.separatorMovies = separatorMovies;
    this.textApply = textApply;
    this.textCinemas = textCinemas;
    this.textClear = textClear;
    this.textMax = textMax;
    this.textMin = textMin;
    this.textMovies = textMovies;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
