/*
 * Fills Tab5Fragment's eight view fields from the inflated source by id. It routes taps on the
 * four rows lly_updatepwd, lly_about, lly_set and lly_loginout to the fragment's single onClick,
 * which tells them apart by view id. unbind only nulls the fields; the click listeners stay on the
 * views.
 */
package rensaro.com.easyshare.fragment;

import android.view.View;

import rensaro.com.easyshare.R;

public class Tab5Fragment$$ViewBinder<T extends rensaro.com.easyshare.fragment.Tab5Fragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks the id, quoting the field description in
        // its message.
        view = finder.findRequiredView(source, R.id.txt_tab05_head_text, "field 'mtab05headtext'");
        target.mtab05headtext = finder.castView(view, R.id.txt_tab05_head_text, "field 'mtab05headtext'");
        // view keeps the found row after the cast, so the listener below goes on the same view the
        // field holds.
        view = finder.findRequiredView(source, R.id.lly_updatepwd, "field 'mllyupdatepassword' and method 'onClick'");
        target.mllyupdatepassword = finder.castView(view, R.id.lly_updatepwd, "field 'mllyupdatepassword'");
        // DebouncingOnClickListener drops further clicks until a task posted on the view
        // re-enables it, so a quick double tap calls onClick once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    // p0 is the tapped row; onClick branches on its id.
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.lly_about, "field 'mllyabout' and method 'onClick'");
        target.mllyabout = finder.castView(view, R.id.lly_about, "field 'mllyabout'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.lly_set, "field 'mllyset' and method 'onClick'");
        target.mllyset = finder.castView(view, R.id.lly_set, "field 'mllyset'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.lly_loginout, "field 'mllyloginout' and method 'onClick'");
        target.mllyloginout = finder.castView(view, R.id.lly_loginout, "field 'mllyloginout'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        // txt_amount gets no listener here; Tab5Fragment sets its own in initData.
        view = finder.findRequiredView(source, R.id.txt_amount, "field 'mamount'");
        target.mamount = finder.castView(view, R.id.txt_amount, "field 'mamount'");
        view = finder.findRequiredView(source, R.id.txt_tab05_head_name, "field 'mtab05headname'");
        target.mtab05headname = finder.castView(view, R.id.txt_tab05_head_name, "field 'mtab05headname'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv_title_name, "field 'tv'");
    }

    /**
     * Listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.mtab05headtext = null;
        target.mllyupdatepassword = null;
        target.mllyabout = null;
        target.mllyset = null;
        target.mllyloginout = null;
        target.mamount = null;
        target.mtab05headname = null;
        target.tv = null;
    }
}
