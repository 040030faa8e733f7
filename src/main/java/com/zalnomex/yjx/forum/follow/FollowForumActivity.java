/*
 * Shows the user's own forums and followed forums, stacked inside a pull-to-refresh frame. Pulling
 * down starts both layouts loading and closes the refresh indicator after a fixed two seconds.
 * Unfollowing runs through the activity: FollowForumLayout calls unfollowForum with the forum id,
 * and the activity passes it to its presenter. When onForumUnfollowed is called, the activity
 * tells the layout to drop the row it recorded.
 */
package com.zalnomex.yjx.forum.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class FollowForumActivity extends BaseActivity<UnfollowContract.UnfollowView, UnfollowContract.Presenter> implements
        UnfollowContract.UnfollowView,
        PtrHandler {

    @BindView(R.id.my_forum_layout)
    MyForumLayout myForumLayout;
    @BindView(R.id.follow_forum_layout)
    FollowForumLayout followForumLayout;
    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.refresh_header)
    YjxRefreshHeader refreshHeader;

    /**
     * Carries no extras, so a caller needs to supply nothing beyond the context.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FollowForumActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_forum);
        // Must follow setContentView so the bound ids already exist in the view hierarchy.
        ButterKnife.bind(this);
        ToolbarHelper.bind(this).setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle(getString(R.string.my_forum_title));

        initPtrFrame();

        // The activity is handed over as the listener so that unfollow clicks in the list reach
        // this activity's presenter.
        followForumLayout.setFollowItem(this);
    }

    @Override
    public
    @NonNull
    UnfollowContract.Presenter createPresenter() {
        return new UnfollowPresenter(Injection.provideFollowForumInteractor());
    }

    private void initPtrFrame() {
        // Horizontal moves do not start a pull, so sideways swipes inside the content cannot
        // trigger a refresh.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        refreshHeader.setImageResource(R.drawable.pull_to_refresh);
        ptrFrameLayout.addPtrUIHandler(refreshHeader);
        ptrFrameLayout.setPtrHandler(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh may start only when the content cannot be scrolled further up, that is, when
        // it sits at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh indicator is closed after a fixed delay, independent of the loads below
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.refreshComplete();
            }
        }, 2000);

        followForumLayout.loadFollowForums();
        myForumLayout.loadMyForums();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void unfollowForum(String forumId) {
        getPresenter().unfollowForum(forumId);
    }

    @Override
    public void onForumUnfollowed() {
        // The layout removes the row whose position it stored when unfollow was clicked; if
        // nothing is pending it only resets that position.
        if (followForumLayout != null) {
            followForumLayout.removeUnfollowedItem();
        }
    }
}
