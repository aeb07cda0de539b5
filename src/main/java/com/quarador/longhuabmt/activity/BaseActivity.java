package com.quarador.longhuabmt.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的父类
 * <p>
 * onCreate sets the base layout (title bar above a content page), inflates getLayoutId() into the
 * content page, then calls initTitleBar() and initComponents() in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Returned by getLayoutId() for a window without a content layout of its own.
     */
    private static final int NO_CONTENT_LAYOUT = -121;

    /**
     * The application's shared requester, taken on the first getRequester call.
     */
    HttpRequester requestQueue;

    /**
     * Tags of the requests sent through getRequester; cancelling the progress dialog cancels them.
     */
    List<String> requestTags = new ArrayList<String>();

    private View titleBar;
    private TextView backView;
    private TextView titleView;
    private TextView rightView;
    private FrameLayout contentPage;

    private ProgressDialog progressDialog;
    private View loadingView;
    private View emptyView;
    private View errorView;

    /**
     * 获取内容布局ID
     *
     * @return layout id, or -121 for no content layout
     */
    public abstract int getLayoutId();

    /**
     * 设置标题栏; runs before initComponents.
     */
    public abstract void initTitleBar();

    /**
     * 初始化页面内容
     */
    public abstract void initComponents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must hold the title bar and content page ids looked up below.
        setContentView(R.layout.activity_base);

        titleBar = findViewById(R.id.base_title_bar);
        backView = (TextView) findViewById(R.id.base_back);
        titleView = (TextView) findViewById(R.id.base_title);
        rightView = (TextView) findViewById(R.id.base_right);
        contentPage = (FrameLayout) findViewById(R.id.activity_base_content_page);

        // The bar stays hidden until a page shows it.
        titleBar.setVisibility(View.GONE);

        int layoutId = getLayoutId();
        if (layoutId != NO_CONTENT_LAYOUT) {
            // attachToRoot puts the content straight into contentPage; the state views are later
            // stacked over it.
            getLayoutInflater().inflate(layoutId, contentPage, true);
        }

        // The content is already inflated here, so both init steps can find its views; the title
        // bar is set up first.
        initTitleBar();
        initComponents();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    public void setLeftText(String text) {
        backView.setText(text);
    }

    public void setLeftText(int resId) {
        backView.setText(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /**
     * Sets the right button's text and shows the button.
     */
    public void setRightText(String text) {
        rightView.setText(text);
        // The bar itself stays hidden unless showTitleBar or showRightButton is called.
        rightView.setVisibility(View.VISIBLE);
    }

    public void setRightText(int resId) {
        rightView.setText(resId);
        rightView.setVisibility(View.VISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /**
     * Shows the right button; a right button is only seen in a shown bar, so the bar is shown too.
     */
    public void showRightButton() {
        rightView.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }

    public void hideRightButton() {
        // Leaves the bar as it is.
        rightView.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        View view = getWindow().peekDecorView();
        // peekDecorView gives null before the window has a view; then there is no keyboard to
        // hide.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 结束当前页面
     */
    public void goBack() {
        // Unlike a plain finish(), this also hides the keyboard and plays the closing slide.
        hideKeyboard();
        finish();
        // Must follow finish() directly to replace the default exit animation.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
        // Must follow startActivity directly to replace the default animation.
        onActivityLaunched();
    }

    public void startPageForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        onActivityLaunched();
    }

    /**
     * Plays the opening transition after another page has been started.
     */
    public void onActivityLaunched() {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * One dialog per page; cancelling it cancels the page's requests (DialogCancelListener).
     */
    public ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Touching outside doesn't cancel; back still does, and that fires
            // DialogCancelListener.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogCancelListener(this));
        }
        return progressDialog;
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 用于发网络请求: keeps the tag so the page can cancel the request, and returns the shared requester.
     */
    public HttpRequester getRequester(String tag) {
        // Taken on first use; all pages share this one requester, so their requests are told apart
        // only by tag.
        if (requestQueue == null) {
            requestQueue = BMTApplication.getInstance().getRequestQueue();
        }
        // Each tag is listed once, however many requests use it.
        if (!requestTags.contains(tag)) {
            requestTags.add(tag);
        }
        return requestQueue;
    }

    /**
     * Cancels the requests sent under tag.
     */
    public void releaseHttpTask(String tag) {
        // Nothing was sent if getRequester was never called; the tag is still dropped from the
        // list.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
        requestTags.remove(tag);
    }

    /**
     * Shows fragment in the page's fragment container as the first fragment, without a back stack entry.
     */
    public void addFragment(BaseFragment fragment, String tag) {
        // replace removes whatever fragment the container held; commit() throws if called after
        // the state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment, tag).commit();
    }

    /**
     * Shows fragment in the page's fragment container; back returns to the fragment before it.
     */
    public void addFragment(BaseFragment fragment, String tag, String backStackName) {
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment, tag)
                .addToBackStack(backStackName).commit();
    }

    /**
     * The step layouts hold their own container under the step row; other pages use the content page.
     */
    private int getFragmentContainerId() {
        // Looked up on every call, so the sub container is used whenever the current layout has
        // one.
        if (findViewById(R.id.activity_base_sub_content_page) != null) {
            return R.id.activity_base_sub_content_page;
        }
        return R.id.activity_base_content_page;
    }

    public View getLoadingView() {
        if (loadingView == null) {
            // Created and added on the first call; later calls return the same view.
            loadingView = addStateView(new ProgressBar(this));
        }
        return loadingView;
    }

    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = addStateView(newStateText("暂无数据"));
        }
        return emptyView;
    }

    public View getErrorView() {
        if (errorView == null) {
            errorView = addStateView(newStateText("加载失败"));
        }
        return errorView;
    }

    private TextView newStateText(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        return textView;
    }

    /**
     * State views lie over the centre of the content page and start hidden.
     */
    private View addStateView(View view) {
        // Added after the content inflated in onCreate, so the FrameLayout draws it on top.
        view.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        contentPage.addView(view, lp);
        return view;
    }
}
