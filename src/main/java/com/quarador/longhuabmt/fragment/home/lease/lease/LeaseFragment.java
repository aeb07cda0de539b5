/*
 * Provides the first step of the lease flow, with two pairs of radio buttons and a next button.
 * Each radio gets its own listener that checks it and unchecks its partner, so each pair acts as a
 * single choice. The next button moves the activity to step 1 and adds the agreement form. Every
 * resume sets the activity back to step 0.
 */
package com.quarador.longhuabmt.fragment.home.lease.lease;

import android.widget.Button;
import android.widget.RadioButton;

import com.quarador.longhuabmt.activity.homeservice.lease.LeaseActivity;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.lonsdsdise.longhuabmt.R;

/**
 * 租赁界面fragment
 */
public class LeaseFragment extends BaseFragment
{

    /**
     * Left package-visible so the radio listeners can set the checked state directly.
     */
    RadioButton landlordRadio;
    RadioButton renterRadio;
    RadioButton myselfRadio;
    RadioButton bailorRadio;
    private Button nextButton;

    public LeaseFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void initView()
    {
    }

    @Override
    public void initData()
    {
        // findViews must run before setListeners, which attaches a listener to every view it
        // finds.
        initActionBar();
        findViews();
        initContent();
        setListeners();
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.fragment_lease;
    }

    private void initActionBar()
    {

    }

    private void findViews()
    {
        landlordRadio = (RadioButton) getRootView().findViewById(R.id.rb_landlord);
        renterRadio = (RadioButton) getRootView().findViewById(R.id.rb_renter);

        myselfRadio = (RadioButton) getRootView().findViewById(R.id.rb_myself);
        bailorRadio = (RadioButton) getRootView().findViewById(R.id.rb_bailor);

        nextButton = (Button) getRootView().findViewById(R.id.bt_next);
    }


    private void initContent()
    {

    }

    private void setListeners()
    {
        landlordRadio.setOnClickListener(new LandlordRadioListener(this));

        renterRadio.setOnClickListener(new RenterRadioListener(this));

        myselfRadio.setOnClickListener(new MyselfRadioListener(this));

        bailorRadio.setOnClickListener(new BailorRadioListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
    }


    @Override
    public void onResume()
    {
        // Step 0 is set again when the agreement form is closed and this fragment resumes, undoing
        // the step 1 set by the next button.
        super.onResume();
        ((LeaseActivity) getActivity()).setStep(0);
    }
}
