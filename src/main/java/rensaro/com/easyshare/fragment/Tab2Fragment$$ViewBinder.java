/*
 * ButterKnife binder that sets Tab2Fragment's title TextView and its pull-to-refresh grid from
 * their layout ids. findRequiredView fails if either view is absent from the layout.
 */
package rensaro.com.easyshare.fragment;

import android.view.View;

import butterknife.ButterKnife;

import rensaro.com.easyshare.R;

public class Tab2Fragment$$ViewBinder<T extends rensaro.com.easyshare.fragment.Tab2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_title_name, "field 'tv'");
    view = finder.findRequiredView(source, R.id.gv_tab02, "field 'mPullRefreshGridView'");
    target.mPullRefreshGridView = finder.castView(view, R.id.gv_tab02, "field 'mPullRefreshGridView'");
  }

  /**
   * Drops both view references so the fragment no longer holds the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.tv = null;
    target.mPullRefreshGridView = null;
  }
}
