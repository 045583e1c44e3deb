/*
 * Hosts two tab pages, a by-date page and a colleagues page, inside one container and switches
 * between them by hiding and showing rather than replacing. Both fragments carry fixed tags, so
 * after recreation init picks up the restored instances instead of adding duplicates. goFragment
 * keeps curFragment pointing at the shown page.
 */
package rensaro.com.easyshare.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.fragment.DateFragment;
import rensaro.com.easyshare.fragment.PeopleFragment;

public class SignMainActivity extends BaseActivity implements View.OnClickListener{

    private RadioGroup mRadioGroup;

    private RadioButton mrbtdate,mrbtpeople;

    private FragmentManager fManager;

    /**
     * By-date page; added on first display under the tag date.
     */
    private DateFragment mDateFragment;

    /**
     * 同事情况fragment
     */
    private PeopleFragment mPeopleFragment;

    /**
     * 当前显示的fragment
     */
    private Fragment curFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signmain);

        init();
        setLeftBackbtn();
    }

    /**
     * 初始化数据
     */
    private void init(){
        // The restored instances are looked up by the same tags that goFragment assigns when
        // adding.
        fManager = getFragmentManager();
        mrbtdate = findViewById(R.id.rbt_signmain_date);
        mrbtpeople = findViewById(R.id.rbt_signmain_people);

        // After a recreation the fragment manager has restored the added fragments: reuse them.
        Fragment date = fManager.findFragmentByTag("date");
        Fragment people = fManager.findFragmentByTag("people");
        mDateFragment = date != null ? (DateFragment) date : new DateFragment();
        mPeopleFragment = people != null ? (PeopleFragment) people : new PeopleFragment();

        mRadioGroup = findViewById(R.id.rg_toolbar_radiogroup_btn);
        ((RadioButton)mRadioGroup.getChildAt(0)).setChecked(true);

        // A restored, visible colleagues page is shown again; in every other case the by-date page
        // is shown.
        goFragment(people != null && !people.isHidden() ? mPeopleFragment : mDateFragment);
        mrbtdate.setOnClickListener(this);
        mrbtpeople.setOnClickListener(this);
    }

    /**
     * 设置后退按钮返回
     */
    private void setLeftBackbtn(){
        View v = findViewById(R.id.btn_left_back_btn);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                SignMainActivity.this.finish();
            }
        });
    }

    /**
     * 跳转fragment
     * @param targetFragment 目标fragment
     */
    private void goFragment(Fragment targetFragment) {
        // Only the current page is hidden, so exactly one page is visible after each switch.
        FragmentTransaction ft = fManager.beginTransaction();
        if ( curFragment != null) {
            ft.hide(curFragment);
        }
        // Adding happens once per fragment; later switches only show it, keeping its views and
        // state alive.
        if (!targetFragment.isAdded()) {
            ft.add(R.id.ft_view_signmain, targetFragment, targetFragment == mDateFragment ? "date" : "people");
        }
        ft.show(targetFragment);
        curFragment = targetFragment;
        // Committing while allowing state loss lets a switch run after state has been saved
        // without throwing.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Each radio button maps to one page; clicking the already shown page hides and re-shows
        // it in a single transaction.
        switch (v.getId()){
            case R.id.rbt_signmain_date:
                goFragment(mDateFragment);
                break;
            case R.id.rbt_signmain_people:
                goFragment(mPeopleFragment);
                break;
            default:break;
        }
    }
}
