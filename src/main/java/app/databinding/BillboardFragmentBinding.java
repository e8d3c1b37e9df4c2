/*
 * Holds the billboard screen's views in final fields, set once by the public constructor from
 * views found elsewhere; it inflates and looks up nothing itself. Eight home sections share a
 * naming pattern across frame, title and list fields. Two of them have an empty-list message view,
 * and the featured movies and the notices each have a position indicator.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cytatro.cytatro.views.others.EmptyListMessageView;

import me.relex.circleindicator.CircleIndicator2;
import me.relex.circleindicator.CircleIndicator3;

/**
 * The billboard (home) screen, fragment_billboard. BillboardFragment looks its views up and hands
 * them in, in this order; the root is also the pull-to-refresh view.
 */
public final class BillboardFragmentBinding implements ViewBinding {
  /**
   * rootView and swipeRefresh are both SwipeRefreshLayout fields; when the same view is passed for
   * both, refresh calls through either one reach it.
   */
  public final SwipeRefreshLayout rootView;
  /**
   * backgroundFeaturedMovie and buttonHomeBackFilter are plain View fields, so only View methods
   * such as setVisibility or setOnClickListener are available on them without a cast.
   */
  public final View backgroundFeaturedMovie;
  public final View buttonHomeBackFilter;
  public final AppCompatImageButton buttonHomeDeleteFilter;
  public final AppCompatImageButton buttonHomeListView;
  public final AppCompatEditText edittextHomeFilter;
  /**
   * There is one frame per home section. The section names here (Billboard, Exclusive, MoviesNear,
   * Notices, Popularity, Premiere, Presale, Upcoming) recur in the title fields below, so a new
   * section is added in each group and in the constructor.
   */
  public final FrameLayout framelayoutHomeSectionBillboard;
  public final FrameLayout framelayoutHomeSectionExclusive;
  public final FrameLayout framelayoutHomeSectionMoviesNear;
  public final FrameLayout framelayoutHomeSectionNotices;
  public final FrameLayout framelayoutHomeSectionPopularity;
  public final FrameLayout framelayoutHomeSectionPremiere;
  public final FrameLayout framelayoutHomeSectionPresale;
  public final FrameLayout framelayoutHomeSectionUpcoming;
  /**
   * A ConstraintLayout Group owns no views; setting its visibility applies to every view it
   * references. The featured block and the no-movies message are therefore each shown or hidden as
   * one.
   */
  public final Group groupFeaturedMovie;
  public final Group groupNoMoviesMessage;
  public final AppCompatImageView imageHomeWidePromo;
  /**
   * indicatorFeatured is the library's ViewPager2 indicator and indicatorNotices is its
   * RecyclerView one; each can only be set up on a view of its own kind.
   */
  public final CircleIndicator3 indicatorFeatured;
  public final CircleIndicator2 indicatorNotices;
  public final RelativeLayout parentHomeSearch;
  /**
   * recyclerHomeSubMenu is outside the section pattern. The recyclerlayoutHome lists use the same
   * eight names, except that Movies takes the place of Billboard.
   */
  public final RecyclerView recyclerHomeSubMenu;
  public final RecyclerView recyclerlayoutHomeExclusive;
  public final RecyclerView recyclerlayoutHomeMovies;
  public final RecyclerView recyclerlayoutHomeMoviesNear;
  public final RecyclerView recyclerlayoutHomeNotices;
  public final RecyclerView recyclerlayoutHomePopularity;
  public final RecyclerView recyclerlayoutHomePremiere;
  public final RecyclerView recyclerlayoutHomePresale;
  public final RecyclerView recyclerlayoutHomeUpcoming;
  public final NestedScrollView scrollHome;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Only the Exclusive and Presale sections have an EmptyListMessageView; the other sections have
   * no empty-list view in this binding.
   */
  public final EmptyListMessageView textHomeMessageExclusive;
  public final EmptyListMessageView textHomeMessagePresale;
  public final TextView textNoMoviesDescription;
  public final TextView textNoMoviesMessage;
  /**
   * There is one title per home section, using the same eight names as the frame fields.
   */
  public final AppCompatTextView titleHomeBillboard;
  public final AppCompatTextView titleHomeExclusive;
  public final AppCompatTextView titleHomeMoviesNear;
  public final AppCompatTextView titleHomeNotices;
  public final AppCompatTextView titleHomePopularity;
  public final AppCompatTextView titleHomePremiere;
  public final AppCompatTextView titleHomePresale;
  public final AppCompatTextView titleHomeUpcoming;
  /**
   * ViewPager2 takes a RecyclerView.Adapter, so the featured movies use the same kind of adapter
   * as the section lists.
   */
  public final ViewPager2 viewpagerFeaturedMovies;
  /**
   * headerView and resultsContainer break the alphabetical order of the fields above and stay last
   * in the constructor too. headerView is typed View, so a view passed into the wrong slot
   * compiles without error.
   */
  public final View headerView;
  public final FrameLayout resultsContainer;

  /**
   * Forty-six views come in, each stored as given with no null check, so a missing view shows up
   * only when its field is used. Because many parameters share a type, swapped arguments still
   * compile.
   */
  public BillboardFragmentBinding(SwipeRefreshLayout rootView,
      View backgroundFeaturedMovie,
      View buttonHomeBackFilter,
      AppCompatImageButton buttonHomeDeleteFilter,
      AppCompatImageButton buttonHomeListView,
      AppCompatEditText edittextHomeFilter,
      FrameLayout framelayoutHomeSectionBillboard,
      FrameLayout framelayoutHomeSectionExclusive,
      FrameLayout framelayoutHomeSectionMoviesNear,
      FrameLayout framelayoutHomeSectionNotices,
      FrameLayout framelayoutHomeSectionPopularity,
      FrameLayout framelayoutHomeSectionPremiere,
      FrameLayout framelayoutHomeSectionPresale,
      FrameLayout framelayoutHomeSectionUpcoming,
      Group groupFeaturedMovie,
      Group groupNoMoviesMessage,
      AppCompatImageView imageHomeWidePromo,
      CircleIndicator3 indicatorFeatured,
      CircleIndicator2 indicatorNotices,
      RelativeLayout parentHomeSearch,
      RecyclerView recyclerHomeSubMenu,
      RecyclerView recyclerlayoutHomeExclusive,
      RecyclerView recyclerlayoutHomeMovies,
      RecyclerView recyclerlayoutHomeMoviesNear,
      RecyclerView recyclerlayoutHomeNotices,
      RecyclerView recyclerlayoutHomePopularity,
      RecyclerView recyclerlayoutHomePremiere,
      RecyclerView recyclerlayoutHomePresale,
      RecyclerView recyclerlayoutHomeUpcoming,
      NestedScrollView scrollHome,
      SwipeRefreshLayout swipeRefresh,
      EmptyListMessageView textHomeMessageExclusive,
      EmptyListMessageView textHomeMessagePresale,
      TextView textNoMoviesDescription,
      TextView textNoMoviesMessage,
      AppCompatTextView titleHomeBillboard,
      AppCompatTextView titleHomeExclusive,
      AppCompatTextView titleHomeMoviesNear,
      AppCompatTextView titleHomeNotices,
      AppCompatTextView titleHomePopularity,
      AppCompatTextView titleHomePremiere,
      AppCompatTextView titleHomePresale,
      AppCompatTextView titleHomeUpcoming,
      ViewPager2 viewpagerFeaturedMovies,
      View headerView,
      FrameLayout resultsContainer) {
    this.rootView = rootView;
    this.backgroundFeaturedMovie = backgroundFeaturedMovie;
    this.buttonHomeBackFilter = buttonHomeBackFilter;
    this.buttonHomeDeleteFilter = buttonHomeDeleteFilter;
    this.buttonHomeListView = buttonHomeListView;
    this.edittextHomeFilter = edittextHomeFilter;
    this.framelayoutHomeSectionBillboard = framelayoutHomeSectionBillboard;
    this.framelayoutHomeSectionExclusive = framelayoutHomeSectionExclusive;
    this.framelayoutHomeSectionMoviesNear = framelayoutHomeSectionMoviesNear;
    this.framelayoutHomeSectionNotices = framelayoutHomeSectionNotices;
    this.framelayoutHomeSectionPopularity = framelayoutHomeSectionPopularity;
    this.framelayoutHomeSectionPremiere = framelayoutHomeSectionPremiere;
    this.framelayoutHomeSectionPresale = framelayoutHomeSectionPresale;
    this.framelayoutHomeSectionUpcoming = framelayoutHomeSectionUpcoming;
    this.groupFeaturedMovie = groupFeaturedMovie;
    this.groupNoMoviesMessage = groupNoMoviesMessage;
    this.imageHomeWidePromo = imageHomeWidePromo;
    this.indicatorFeatured = indicatorFeatured;
    this.indicatorNotices = indicatorNotices;
    this.parentHomeSearch = parentHomeSearch;
    this.recyclerHomeSubMenu = recyclerHomeSubMenu;
    this.recyclerlayoutHomeExclusive = recyclerlayoutHomeExclusive;
    this.recyclerlayoutHomeMovies = recyclerlayoutHomeMovies;
    this.recyclerlayoutHomeMoviesNear = recyclerlayoutHomeMoviesNear;
    this.recyclerlayoutHomeNotices = recyclerlayoutHomeNotices;
    this.recyclerlayoutHomePopularity = recyclerlayoutHomePopularity;
    this.recyclerlayoutHomePremiere = recyclerlayoutHomePremiere;
    this.recyclerlayoutHomePresale = recyclerlayoutHomePresale;
    this.recyclerlayoutHomeUpcoming = recyclerlayoutHomeUpcoming;
    this.scrollHome = scrollHome;
    this.swipeRefresh = swipeRefresh;
    this.textHomeMessageExclusive = textHomeMessageExclusive;
    this.textHomeMessagePresale = textHomeMessagePresale;
    this.textNoMoviesDescription = textNoMoviesDescription;
    this.textNoMoviesMessage = textNoMoviesMessage;
    this.titleHomeBillboard = titleHomeBillboard;
    this.titleHomeExclusive = titleHomeExclusive;
    this.titleHomeMoviesNear = titleHomeMoviesNear;
    this.titleHomeNotices = titleHomeNotices;
    this.titleHomePopularity = titleHomePopularity;
    this.titleHomePremiere = titleHomePremiere;
    this.titleHomePresale = titleHomePresale;
    this.titleHomeUpcoming = titleHomeUpcoming;
    this.viewpagerFeaturedMovies = viewpagerFeaturedMovies;
    this.headerView = headerView;
    this.resultsContainer = resultsContainer;
  }

  /**
   * The return type is View rather than SwipeRefreshLayout, so without a cast, refresh calls go
   * through rootView or swipeRefresh instead of the returned value.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
