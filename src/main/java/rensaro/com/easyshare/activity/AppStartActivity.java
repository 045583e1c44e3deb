/*
 * Hosts five tab fragments in one container and switches between them from a radio group. The five
 * fragments are created once with the activity and then reused. A change in the checked radio
 * button is turned into an array index, and goFragment hides the current fragment and shows the
 * target one. Because each fragment is added only the first time it is shown, a tab keeps its view
 * and state while other tabs are visible.
 */
package rensaro.com.easyshare.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.fragment.Tab1Fragment;
import rensaro.com.easyshare.fragment.Tab2Fragment;
import rensaro.com.easyshare.fragment.Tab3Fragment;
import rensaro.com.easyshare.fragment.Tab4Fragment;
import rensaro.com.easyshare.fragment.Tab5Fragment;

/**
 * 主界面：易享、待审核、应用、查询、我 五个标签
 */
public class AppStartActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private FragmentManager fManager;

    /**
     * The order must match the order of the radio buttons in the group, because onCheckedChanged
     * indexes this array by child position.
     */
    private final Fragment[] mFragments = new Fragment[]{new Tab1Fragment(), new Tab2Fragment(),
            new Tab3Fragment(), new Tab4Fragment(), new Tab5Fragment()};

    /**
     * 当前显示的fragment
     */
    private Fragment curFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appstart);
        fManager = getFragmentManager();
        RadioGroup radioGroup = findViewById(R.id.rg_appstart_tabs);
        radioGroup.setOnCheckedChangeListener(this);
        // Checking the first button fires onCheckedChanged, which is what shows the first tab at
        // startup.
        radioGroup.check(R.id.rbt_tab1);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's position among the group's direct children becomes the array index.
        // For example, the third child shows Tab3Fragment.
        goFragment(mFragments[group.indexOfChild(group.findViewById(checkedId))]);
    }

    /**
     * 跳转fragment，已加入的只做显示和隐藏
     */
    private void goFragment(Fragment targetFragment) {
        // Re-selecting the visible tab would otherwise start an empty transaction.
        if (targetFragment == curFragment) {
            return;
        }
        FragmentTransaction ft = fManager.beginTransaction();
        if (curFragment != null) {
            ft.hide(curFragment);
        }
        // For example, the first switch from tab 1 to tab 3 hides tab 1 and adds and shows tab 3.
        // A later switch back only hides tab 3 and shows tab 1 again.
        if (!targetFragment.isAdded()) {
            ft.add(R.id.fl_appstart_content, targetFragment);
        }
        ft.show(targetFragment);
        curFragment = targetFragment;
        // Commits even after the activity state has been saved, instead of throwing. A switch made
        // at that moment may not survive a restore.
        ft.commitAllowingStateLoss();
    }
}
