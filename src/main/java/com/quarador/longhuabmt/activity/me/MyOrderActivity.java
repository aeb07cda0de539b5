/*
 * Shows the user's orders on three ViewPager pages (all, in progress, finished) under a row of
 * three tabs that work as a segmented control. A tab tap in onClick moves the pager and highlights
 * that tab, and the pager carries a MyOrderPageChangeListener. resetTabs paints all three tabs in
 * their unselected style before one is highlighted, so at most one looks selected. pages holds the
 * three fragments, and MyOrderPagerAdapter is built with this activity.
 */
package com.quarador.longhuabmt.activity.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.fragment.me.myorder.MyOrderAllFragment;
import com.quarador.longhuabmt.fragment.me.myorder.MyOrderFinishFragment;
import com.quarador.longhuabmt.fragment.me.myorder.MyOrderGoingFragment;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    private TextView allTab;
    private TextView goingTab;
    private TextView finishTab;
    /**
     * Index 0 is all, 1 in progress, 2 finished, matching the tab indices used in highlightTab and
     * onClick.
     */
    ArrayList<Fragment> pages;
    private FragmentPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    /**
     * An index outside 0 to 2 leaves all three tabs in the reset style with none highlighted.
     */
    void highlightTab(int index)
    {
        resetTabs();
        switch (index){
            case 0:
                allTab.setBackgroundResource(R.drawable.textview_blue_leftcorners);
                allTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                goingTab.setBackgroundResource(R.drawable.textview_blue);
                goingTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                finishTab.setBackgroundResource(R.drawable.textview_blue_rightcorners);
                finishTab.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    private void setupViewPager() {
        pagerAdapter=new MyOrderPagerAdapter(this,this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps both other pages alive whichever page is showing.
        viewPager.setOffscreenPageLimit(2);
        // Starts on the all page with its tab highlighted.
        viewPager.setCurrentItem(0);
        highlightTab(0);
    }

    private void resetTabs()
    {
        allTab.setBackgroundResource(R.drawable.textview_blueborder_leftcorners);
        allTab.setTextColor(getResources().getColor(R.color.app_main_color));
        goingTab.setBackgroundResource(R.drawable.textview_blueborder_noleftnoright);
        goingTab.setTextColor(getResources().getColor(R.color.app_main_color));
        finishTab.setBackgroundResource(R.drawable.textview_blueborder_rightcorners);
        finishTab.setTextColor(getResources().getColor(R.color.app_main_color));
    }

    @Override
    public void initTitleBar() {
        setTitleText("我的服务");
        setLeftClickListener(new MyOrderClickListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // initFragments fills pages before the adapter is set up, and findViews must come before
        // setClickListeners and setupViewPager, which use the views.
        initFragments();
        findViews();
        setClickListeners();
        setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }


    @Override
    public void onClick(View v) {

        // Resets first, then highlights the tapped tab; an unknown id leaves every tab reset.
        resetTabs();

        switch (v.getId()){
            case R.id.tv_myorder_all:
                viewPager.setCurrentItem(0);
                // These styles repeat the ones in highlightTab, so a style change must be made in
                // both places.
                allTab.setBackgroundResource(R.drawable.textview_blue_leftcorners);
                allTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_myorder_going:
                viewPager.setCurrentItem(1);
                goingTab.setBackgroundResource(R.drawable.textview_blue);
                goingTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_myorder_finish:
                viewPager.setCurrentItem(2);
                finishTab.setBackgroundResource(R.drawable.textview_blue_rightcorners);
                finishTab.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    public void initFragments(){
        MyOrderAllFragment all=new MyOrderAllFragment();
        MyOrderGoingFragment going=new MyOrderGoingFragment();
        MyOrderFinishFragment finish=new MyOrderFinishFragment();
        pages=new ArrayList<>();
        pages.add(all);
        pages.add(going);
        pages.add(finish);
    }

    public void findViews(){
        allTab=(TextView)findViewById(R.id.tv_myorder_all);
        goingTab=(TextView)findViewById(R.id.tv_myorder_going);
        finishTab=(TextView)findViewById(R.id.tv_myorder_finish);
        viewPager=(ViewPager)findViewById(R.id.vp_myorder);
        // The page-change listener is attached here, before setupViewPager sets the adapter.
        viewPager.setOnPageChangeListener(new MyOrderPageChangeListener(this));
    }

    public void setClickListeners(){
        allTab.setOnClickListener(this);
        finishTab.setOnClickListener(this);
        goingTab.setOnClickListener(this);
    }
}
