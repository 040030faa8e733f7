/*
 * Butter Knife view binding for WatchHistoryListFragment: it finds the history RecyclerView under
 * the given root view and stores it in the fragment's field. unbind nulls that field, and a second
 * call throws.
 */
package com.zalnomex.yjx.hotvideo.history;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

/**
 * Lists the watch history inside WatchHistoryActivity, on top of a load/content/error base
 * fragment with pull-to-refresh. Its presenter is built from the load and remove use cases only,
 * so clearing everything stays with the host activity. The base class hands loaded data to
 * setData, which refills the adapter. Rows open the video details on tap; the delete menu asks for
 * confirmation and calls deleteItem, and onItemDeleted reloads. Errors are turned into view
 * configs by ErrorViewMapper.
 */
public class WatchHistoryListFragment extends BaseLcePtrFragment<List<HotVideo>, WatchHistoryContract2.View2, WatchHistoryContract2.Presenter> implements WatchHistoryContract2.View2 {

    public static WatchHistoryListFragment newInstance() {
        return new WatchHistoryListFragment();
    }

    @BindView(R.id.rv_watch_history)
    RecyclerView rvWatchList;

    private WatchHistoryAdapter adapter;

    @Override
    public WatchHistoryContract2.Presenter createPresenter() {
        return buildPresenter();
    }

    public WatchHistoryContract2.Presenter buildPresenter() {
        // Each presenter gets new use cases from ServiceFactory; there is no clean use case here.
        return new WatchHistoryPresenter(ServiceFactory.createLoadHistoryUseCase(), ServiceFactory.createRemoveHistoryItemUseCase());
    }

    @Override
    public View createContentView() {
        // The base class asks for the content view here; it is inflated without a parent, and
        // Butter Knife binds rv_watch_history from it in onViewCreated.
        return View.inflate(getContext(), R.layout.fragment_watch_history, null);
    }

    @Override
    public void setData(List<HotVideo> data) {
        // The base class delivers the list of HotVideo.
        showWatchList(data);
    }

    public void showWatchList(List<HotVideo> hotVideos) {
        // The items are replaced and a full change is signalled, so adapter must already exist
        // from initRecyclerView.
        adapter.setItems(hotVideos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDeleted() {
        // After a delete the list is reloaded in full rather than the row being removed locally.
        loadData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: binding fills rvWatchList, initRecyclerView needs it, and checkEmpty
        // then reads the adapter that initRecyclerView created.
        ButterKnife.bind(this, view);
        initRecyclerView();
        checkEmpty();
    }

    // Loads the history only when nothing is shown yet.
    private void checkEmpty() {
        if(adapter.getItemCount() == 0) {
            loadData(false);
        }
    }

    private void initRecyclerView() {
        // A new adapter is created each time the view is built, using the fragment's context.
        adapter = new WatchHistoryAdapter(getContext());
        adapter.setItemClickListener(itemListener);
        rvWatchList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWatchList.setAdapter(adapter);
    }

    /**
     * Dispatch goes by the clicked child's id; any other id does nothing.
     */
    ItemClickListener<HotVideo> itemListener = new ItemClickListener<HotVideo>() {
        @Override
        public void onItemClick(HotVideo hotVideo, int position, int itemType, View view) {
            switch (view.getId()) {
                case R.id.layout_watch_history:
                    ActivityLauncher.openHotVideoDetails(getContext(), hotVideo.getId(), hotVideo.getContentJson());
                    break;
                case R.id.menu_delete:
                    showDeleteDialog(hotVideo);
                    break;
            }
        }
    };

    private void showDeleteDialog(final HotVideo hotVideo) {
        // The callback runs only when the user confirms, and the captured entry supplies the id to
        // delete.
        DialogUtils.showConfirmDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().deleteItem(hotVideo.getId());
            }
        },  R.string.tip_history_item_del);
    }

    @Override
    public Context getActivityContext() {
        // Fragment.getContext returns null once the fragment is detached, so callers must not use
        // this after detach.
        return getContext();
    }

    @Override
    public LceViewConfig mapError(Throwable error, boolean isPullToRefresh, Context context) {
        // The pull-to-refresh flag is not used; every error maps the same way, with the context
        // supplied by the caller.
        return ErrorViewMapper.toErrorView(error, context);
    }

}
