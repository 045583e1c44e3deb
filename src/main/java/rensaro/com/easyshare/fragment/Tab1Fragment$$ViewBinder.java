/*
 * Uses ButterKnife to bind the title TextView and the pull-to-refresh list of Tab1Fragment to its
 * tv and mList fields. The bind fails if either id is missing from the view, and unbind clears
 * both fields.
 */
package rensaro.com.easyshare.fragment;

import android.view.View;

import butterknife.ButterKnife;

import rensaro.com.easyshare.R;

public class Tab1Fragment$$ViewBinder<T extends rensaro.com.easyshare.fragment.Tab1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_title_name, "field 'tv'");
    view = finder.findRequiredView(source, R.id.lv_home, "field 'mList'");
    target.mList = finder.castView(view, R.id.lv_home, "field 'mList'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.mList = null;
  }
}
