/*
 * Provides a base for fragments that inflate a layout, bind views with ButterKnife and then run
 * initData. Views are unbound when the fragment's view is destroyed. A single progress dialog per
 * fragment is created on first use and reused by the show and dismiss helpers.
 */
package rensaro.com.easyshare.base.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import rensaro.com.easyshare.dialog.RequestProgressDialog;

/**
 * 标签页基类：加载布局、绑定视图后初始化
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private RequestProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every view creation, so it is null until the first onCreateView.
        mContext = getActivity();
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        // Runs after bind, so subclasses can use their bound views in initData.
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected void initData() {
    }

    public RequestProgressDialog showProgressDialog() {
        // Created lazily with the activity, so it must not be called before the fragment is
        // attached. Repeated calls reuse and return the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new RequestProgressDialog(getActivity());
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return mProgressDialog;
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
