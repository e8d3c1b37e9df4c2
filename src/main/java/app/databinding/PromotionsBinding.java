/*
 * Inflates the promotions screen and binds the toolbar, the ViewPager2 pager, its CircleIndicator3
 * dots and the container for a promotion's detail. inflate works through the four lookups in a
 * labelled block, recording each ID before its search, and breaks to one throw on the first miss.
 * Only a full set of views reaches the private constructor. The toolbar view is wrapped with
 * FeaturedMovieBinding.bindToolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cytatro.R;

import me.relex.circleindicator.CircleIndicator3;

/** The views of activity_promotions: the promotions pager, its dots, the detail's container. */
public final class PromotionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FeaturedMovieBinding toolbar;

  public final ViewPager2 pager;

  /**
   * The indicator is only stored here. This class never attaches it to the pager, so the dots
   * follow the pages only if the caller links them.
   */
  public final CircleIndicator3 dotsIndicator;

  public final FrameLayout promotionContainer;

  private PromotionsBinding(ConstraintLayout rootView, FeaturedMovieBinding toolbar, ViewPager2 pager,
      CircleIndicator3 dotsIndicator, FrameLayout promotionContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pager = pager;
    this.dotsIndicator = dotsIndicator;
    this.promotionContainer = promotionContainer;
  }

  /**
   * This is a covariant return narrowed to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates activity_promotions; the first missing view throws NullPointerException naming its ID. */
  public static PromotionsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached and without parent
    // layout params.
    View root = inflater.inflate(R.layout.activity_promotions, null, false);
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.dots_indicator;
      CircleIndicator3 dotsIndicator = ViewBindings.findChildViewById(root, id);
      if (dotsIndicator == null) {
        break missingId;
      }
      id = R.id.promotion_container;
      FrameLayout promotionContainer = ViewBindings.findChildViewById(root, id);
      if (promotionContainer == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise, which
      // happens only after all four lookups have passed.
      return new PromotionsBinding((ConstraintLayout) root, FeaturedMovieBinding.bindToolbar(toolbar),
          pager, dotsIndicator, promotionContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
