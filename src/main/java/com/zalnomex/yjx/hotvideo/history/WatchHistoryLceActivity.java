/*
 * Shows the watch history as a one-screen list without a fragment: it builds a title bar, a
 * RecyclerView with WatchHistoryAdapter, and an empty-state text, then asks the presenter to load
 * with progress shown. The presenter calls showWatchList or showEmptyView with the result. Row
 * taps open the video details, and the delete menu asks for confirmation before deleteItem. The
 * clear button asks before clean(). After a delete or a clear succeeds, the activity reloads the
 * list without a progress dialog, so the screen always reflects the store.
 */
package com.zalnomex.yjx.hotvideo.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.zalnomex.yjx.util.DialogUtils;

import java.util.List;

public class WatchHistoryLceActivity extends BaseActivity implements WatchHistoryLceContract.View2 {

    public static Intent newIntent(Context context) {
        return new Intent(context, WatchHistoryLceActivity.class);
    }

    /**
     * Set by WatchHistoryLceActivity_ViewBinding during ButterKnife.bind; these fields are null
     * until then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    @BindView(R.id.rv_watch_history)
    RecyclerView rvWatchList;
    @BindView(R.id.hotvideo_history_empty)
    TextView tvEmpty;

    /**
     * Created in initRecyclerView; showWatchList relies on it, so a load must not be started
     * before that method runs.
     */
    private WatchHistoryAdapter adapter;

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_history_lce);
        ButterKnife.bind(this);
        initToolbar();
        // The load comes last because its result is delivered to showWatchList, which needs the
        // adapter created just above; true asks the presenter to show a loading dialog first.
        initRecyclerView();
        ((WatchHistoryLceContract.Presenter) getPresenter()).loadData(true);
    }

    private void initToolbar() {
        tvTitle.setText(R.string.tv_history);
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));

        tvRight.setText(R.string.tv_clean);
        tvRight.setTextColor(getResources().getColor(R.color.middle_blue));
    }

    @Override
    public void showWatchList(List<HotVideo> list) {
        // The whole list is replaced and the adapter is told everything changed, so no per-row
        // diff is made.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        // The clear button comes back here because showEmptyView hides it when the history is
        // empty.
        tvRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        adapter = new WatchHistoryAdapter(this);
        adapter.setItemClickListener(itemListener);
        rvWatchList.setLayoutManager(new LinearLayoutManager(this));
        rvWatchList.setAdapter(adapter);
    }

    /**
     * One listener serves each row; the clicked child's id picks the action, and ids other than
     * the two cases are ignored.
     */
    ItemClickListener<HotVideo> itemListener = new ItemClickListener<HotVideo>() {
        @Override
        public void onItemClick(HotVideo hotVideo, int position, int itemType, View view) {
            switch (view.getId()) {
                case R.id.layout_watch_history:
                    // The details screen gets both the id and the stored content JSON of the
                    // entry.
                    ActivityLauncher.openHotVideoDetails(WatchHistoryLceActivity.this, hotVideo.getId(), hotVideo.getContentJson());
                    break;
                case R.id.menu_delete:
                    showDeleteDialog(hotVideo);
                    break;
            }
        }
    };

    /**
     * The entry is captured as final so the confirm callback can read its id later; nothing is
     * removed unless the user confirms.
     */
    private void showDeleteDialog(final HotVideo hotVideo) {
        DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WatchHistoryLceContract.Presenter) getPresenter()).deleteItem(hotVideo.getId());
            }
        },  R.string.tip_history_item_del);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    void onClick(View view) {
        // Same pattern as in WatchHistoryActivity: the back arrow finishes the screen, and the
        // right title opens the clear confirmation.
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
        DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WatchHistoryLceContract.Presenter) getPresenter()).clean();
            }
        }, R.string.tip_history_clean);
    }

    @NonNull
    public WatchHistoryLceContract.Presenter buildPresenter() {
        // Each use case comes fresh from ServiceFactory; the presenter needs all three: load,
        // remove one item, and clear all.
        return new WatchHistoryLcePresenter(ServiceFactory.createLoadHistoryUseCase(), ServiceFactory.createRemoveHistoryItemUseCase(), ServiceFactory.createHistoryLoader());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A refresh without a progress dialog follows; the presenter's delete path leaves its own
     * progress open, and the reload's result hides it.
     */
    @Override
    public void onDeleteSuccess() {
        ((WatchHistoryLceContract.Presenter) getPresenter()).loadData(false);
    }

    @Override
    public void onCleanSuccess() {
        ((WatchHistoryLceContract.Presenter) getPresenter()).loadData(false);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * The list and the clear button are hidden together, since there is nothing left to clear.
     */
    @Override
    public void showEmptyView() {
        rvWatchList.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

}
