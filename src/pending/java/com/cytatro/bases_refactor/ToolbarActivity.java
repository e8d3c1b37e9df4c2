/*
 * Declares the title, color and title-gravity toolbar hooks that concrete screens must implement,
 * and adopts BaseFragmentActions.
 */
package com.cytatro.bases_refactor;

public abstract class ToolbarActivity extends BaseActivity implements BaseFragment.BaseFragmentActions {
    protected abstract void setSectionTitle(String title);

    protected abstract void setToolbarColor(int color);

    protected abstract void setTitleGravity(int gravity);
}
