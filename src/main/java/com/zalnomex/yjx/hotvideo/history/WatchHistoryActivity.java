/*
 * Hosts the watch-history screen as a shell: a title bar with a back arrow and a clear action,
 * plus a WatchHistoryListFragment placed in frame_watch_history that lists and deletes single
 * entries. Clearing the whole history belongs to this activity's own presenter, a
 * ClearHistoryPresenter built on the history loader. After the user confirms the dialog, clean()
 * runs and the presenter reports back through onCleanSuccess with a toast. In onCreate, Butter
 * Knife must bind the views before initViews touches them, and the fragment is added only once
 * across recreations.
 */
package com.zalnomex.yjx.hotvideo.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.util.DialogUtils;

public class WatchHistoryActivity extends BaseActivity implements WatchHistoryContract.View2 {

    public static Intent newIntent(Context context) {
        return new Intent(context, WatchHistoryActivity.class);
    }

    /**
     * Filled in by WatchHistoryActivity_ViewBinding during ButterKnife.bind; these fields are null
     * before that call and again after unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvRight;

    /**
     * Mosby asks for the presenter through this method; it is built by buildPresenter, so the
     * wiring has a single place to change.
     */
    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchhistory);
        // Binding has to happen right after setContentView, because initViews dereferences tvTitle
        // and tvRight, which are null until then.
        ButterKnife.bind(this);
        initViews();
        initFragment();
    }

    /**
     * Adds the list fragment into frame_watch_history unless a restored one is already there.
     */
    private void initFragment() {
        // After a configuration change the fragment manager restores the earlier fragment by
        // itself, so adding a new one here would stack a second list in the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_watch_history) != null) {
            return;
        }
        WatchHistoryListFragment fragment = WatchHistoryListFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_watch_history, fragment)
                .show(fragment)
                .commit();
    }

    @NonNull
    public WatchHistoryContract.Presenter buildPresenter() {
        // The presenter handles only clearing; listing and deleting single items run through the
        // fragment's own presenter.
        return new ClearHistoryPresenter(ServiceFactory.createHistoryLoader());
    }

    /**
     * Both title texts use the same colour; tvRight doubles as the clear-history button wired in
     * onClick.
     */
    private void initViews() {
        tvTitle.setText(R.string.tv_history);
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));

        tvRight.setText(R.string.tv_clean);
        tvRight.setTextColor(getResources().getColor(R.color.middle_blue));
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    void onClick(View view) {
        // Dispatch goes by view id, because one handler serves both bound views: the back arrow
        // closes the screen and the right title asks before clearing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                showCleanDialog();
                break;
        }
    }

    private void showCleanDialog() {
        // Nothing is cleared until the user confirms; the listener casts the Mosby presenter back
        // to the contract type to reach clean().
        DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WatchHistoryContract.Presenter) getPresenter()).clean();
            }
        }, R.string.tip_history_clean);
    }


    @Override
    public Context getActivityContext() {
        // The activity is its own context, which the contract requires from View2 through
        // ActivityContextProvider.
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only a short toast is shown here; this method does not reload the fragment's list.
     */
    @Override
    public void onCleanSuccess() {
        Toast.makeText(this, "观看历史已清空", Toast.LENGTH_SHORT).show();
    }
}
