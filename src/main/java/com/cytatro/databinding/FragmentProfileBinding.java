/*
 * Holds typed references to the profile layout's user image, pager and section list, along with
 * its LinearLayout root. inflate builds the layout and hands the root to bind. bind finds the
 * three views in order and throws a NullPointerException naming the first missing one.
 */
package com.cytatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cytatro.R;

/** Views of fragment_profile: the user's picture, the section list and the section pager. */
public final class FragmentProfileBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView imageProfileUser;

  public final ViewPager2 pagerProfile;

  public final RecyclerView recyclerProfileSections;

  private FragmentProfileBinding(LinearLayout rootView, AppCompatImageView imageProfileUser,
      ViewPager2 pagerProfile, RecyclerView recyclerProfileSections) {
    this.rootView = rootView;
    this.imageProfileUser = imageProfileUser;
    this.pagerProfile = pagerProfile;
    this.recyclerProfileSections = recyclerProfileSections;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params. The root is added below only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileBinding bind(View rootView) {
    // id follows the lookup in progress, so a failure names the exact view; for example, a missing
    // pager_profile leaves id at that id.
    int id = R.id.image_profile_user;
    AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.pager_profile;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager != null) {
        id = R.id.recycler_profile_sections;
        RecyclerView sections = ViewBindings.findChildViewById(rootView, id);
        if (sections != null) {
          return new FragmentProfileBinding((LinearLayout) rootView, image, pager, sections);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
