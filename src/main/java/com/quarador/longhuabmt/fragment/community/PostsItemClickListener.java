/*
 * Opens the post detail screen for a tapped row of the posts list. It passes the topic the
 * fragment's adapter holds at that position and starts the screen for a result.
 */
package com.quarador.longhuabmt.fragment.community;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.community.CommPostsActivity;

class PostsItemClickListener implements AdapterView.OnItemClickListener {
    final PostsListFragment fragment;

    PostsItemClickListener(PostsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getBaseActivity(), CommPostsActivity.class);
        intent.putExtra("forumTopicBean", fragment.postsAdapter.getTopic(position));
        // The cast expects the host activity to be a BaseActivity. Request code 2011 is what tells
        // this result apart when it comes back.
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        activity.startPageForResult(intent, 2011);
    }
}
