/*
 * Abstract base for the app's fragments. onCreateView inflates a shared frame holding an action
 * bar, a center progress bar and no-data and no-order views, nests the subclass layout from
 * getContentLayoutId inside it, and runs initView and initData once. The root view is cached, so
 * later onCreateView calls detach and reuse it instead of rebuilding. Helpers pass dialogs,
 * navigation and fragment adding to the host BaseActivity, several of them hiding the soft
 * keyboard first, and the HTTP requester taken by page tag is released when the view is destroyed.
 */
package com.quarador.longhuabmt.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.activity.BaseActivity;

/**
 * 所有页面的父类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Fetched from the activity on the first getHttpTask call and reused afterward.
     */
    private HttpRequester httpTask;

    /**
     * Last tag passed to getHttpTask; onDestroyView releases by this value, so it is still null
     * there if getHttpTask was never called.
     */
    private String pageTag;

    public abstract void initView();

    public abstract void initData();

    LinearLayout actionBar;
    // 左边“返回”按钮整体
    LinearLayout returnLayout;
    // "返回"按钮文字
    TextView returnText;
    // 标题文字
    TextView titleText;
    // 菜单“更多”按钮
    TextView menuText;
    TextView noDataView;
    // 页面中间的progress bar
    ProgressBar progressBar;
    // 无订单时显示
    LinearLayout noOrderView;

    // 最外层布局
    private View rootView;

    // 内容布局资源ID
    private int contentLayoutResId;

    int contentPageId = R.id.activity_base_content_page;

    private int slideRightInAnim = R.anim.slide_right_in;
    private int slideLeftOutAnim = R.anim.slide_left_out;
    private int slideLeftInAnim = R.anim.slide_left_in;
    private int slideRightOutAnim = R.anim.slide_right_out;

    public BaseFragment() {
        super();
    }

    public View getRootView() {
        return rootView;
    }
    public BaseActivity getBaseActivity() {
        return ((BaseActivity) getActivity());
    }

    /**
     * Must run after rootView exists, since every lookup goes through getRootView; ids missing
     * from the layout leave the field null.
     */
    private void initActionBar() {
        actionBar = (LinearLayout) getRootView().findViewById(R.id.fragment_base_actionbar);
        returnLayout = (LinearLayout) getRootView().findViewById(R.id.ll_general_actionbar_return);
        returnText = (TextView) getRootView().findViewById(R.id.tv_general_actionbar_return);
        titleText = (TextView) getRootView().findViewById(R.id.tv_general_actionbar_title);
        menuText = (TextView) getRootView().findViewById(R.id.tv_general_actionbar_menu);
        noDataView = (TextView) getRootView().findViewById(R.id.fragment_no_data_page);
        noOrderView = (LinearLayout) getRootView().findViewById(R.id.fragment_no_order);

        progressBar = (ProgressBar) getRootView().findViewById(R.id.fragment_base_center_progress_bar);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // 先隐藏键盘
        View view = getActivity().getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor yet, and then the hide call is
        // skipped.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 设置标题
     *
     */
    public void setTitle(String title) {
        // Only usable after onCreateView has looked up titleText. A null or empty title hides the
        // view instead of showing a blank bar.
        if(!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    /**
     * 结束当前页面
     */
    public void finishActivity() {
        hideKeyboard();
        ((BaseActivity) getActivity()).finish();
    }


    public void dismissProgressDialog() {
        ((BaseActivity)getActivity()).hideProgressDialog();
    }

    public ProgressDialog getProgressDialog() {
        return ((BaseActivity) getActivity()).getProgressDialog();
    }


    /**
     * @return the noDataView
     */
    public TextView getNoDataView() {
        return noDataView;
    }


    /**
     * @return the progressBar
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public LinearLayout getNoOrderView() {
        return noOrderView;
    }


    /**
     * 获取资源布局ID
     *
     * @return ResId
     */
    public abstract int getContentLayoutId();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached rootView can still be attached to the previous container, and Android rejects
        // adding a view that already has a parent, so it is detached first. initView and initData
        // are not rerun on this path.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_base, null);

            ViewGroup contentPage = (ViewGroup) rootView.findViewById(R.id.fragment_base_content_page);

            contentLayoutResId = getContentLayoutId();

            // 0 is never a valid resource id, so it means the subclass supplied no layout.
            if (contentLayoutResId == 0) {
                throw new IllegalArgumentException("mContentLayoutResId is 0, you must thought the method getContentLayoutResId() set the mContentLayoutResId's value" + "when you used a fragment which implements the gta.dtp.fragment.BaseFragment.");
            }

            View contentView = inflater.inflate(contentLayoutResId, null);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The content is attached before initActionBar and the subclass hooks run, so their
            // findViewById calls on rootView reach views from both layouts.
            contentPage.addView(contentView, lp);

            // 初始化Action bar
            initActionBar();

            // 初始化视图
            initView();
            // 初始化数据
            initData();
        }
        return rootView;
    }


    /**
     * 用于发网络请求
     *
     * @param activityOfFragmentName
     * @return
     */
    public HttpRequester getHttpTask(String activityOfFragmentName) {
        // The tag is overwritten on every call, but the requester is made only once, so a later
        // call with a different tag still returns the first requester.
        this.pageTag = activityOfFragmentName;
        if (httpTask == null) {
            httpTask = ((BaseActivity) getActivity())
                    .getRequester(pageTag);
        }
        return httpTask;
    }

    public void setActivityResult(int resultCode, Intent data) {
        getActivity().setResult(resultCode, data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        hideKeyboard();
        super.startActivityForResult(intent, requestCode);
    }

    public void addFragment(BaseFragment fragment, String tag, String activityName) {
        ((BaseActivity)getActivity()).addFragment(fragment, tag, activityName);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setTitle("destroy");
    }

    public void launchActivity(Intent intent) {
        hideKeyboard();
        ((BaseActivity) getActivity()).openActivity(intent);
    }

    /**
     * Going through this fragment sends the result to this fragment's onActivityResult; the host
     * activity is then notified of the launch.
     */
    public void launchForResult(Intent intent, int requestCode) {
        // Keyboard is hidden by the overridden startActivityForResult(Intent,int) before the activity starts.
        startActivityForResult(intent, requestCode);
        getBaseActivity().onActivityLaunched();
    }


    @Override
    public void onDestroyView() {
        // Releases by the tag recorded in getHttpTask; the httpTask field itself is kept, so a
        // later getHttpTask returns the same object.
        super.onDestroyView();

        ((BaseActivity) getActivity()).releaseHttpTask(pageTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
