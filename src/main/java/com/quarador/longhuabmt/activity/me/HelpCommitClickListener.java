/*
 * Click listener for HelpResponseActivity that asks the activity to submit feedback when the
 * clicked view is the commit button.
 */
package com.quarador.longhuabmt.activity.me;

import android.view.View;

import com.lonsdsdise.longhuabmt.R;

/**
 * 提交建议点击监听
 *
 */
class HelpCommitClickListener implements View.OnClickListener {

    final HelpResponseActivity activity;

    HelpCommitClickListener(HelpResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //提交意见
        switch (v.getId()) {
            // Only the commit button's id is handled; clicks from any other view do nothing.
            case R.id.bt_help_commit:
                activity.submitFeedback();
                break;
        }
    }

}
