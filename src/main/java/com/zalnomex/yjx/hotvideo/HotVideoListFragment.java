/*
 * Shows hot videos in a pull-to-refresh list whose loading, content and error states come from
 * BaseLcePtrUlmFragment, backed by a presenter from ServiceFactory. The adapter is created in
 * onCreate but is handed to the RecyclerView only in findRecyclerView, which is also where
 * ButterKnife binds the content view. Errors become error views through ErrorViewMapper, and the
 * page size is 5. A tap opens either a video detail screen or an ad page, depending on the item's
 * type.
 */
package com.zalnomex.yjx.hotvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmFragment;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.car_life.WebStoreActivity;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HotVideoListFragment extends BaseLcePtrUlmFragment<List<HotVideo>, HotVideoListContract.HotVideoListViewContract, HotVideoListContract.HotVideoListPresenterContract>
        implements HotVideoListContract.HotVideoListViewContract {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.hotvideo_empty)
    TextView hotVideoEmpty;

    private HotVideoAdapter adapter;


    public HotVideoListFragment() {
    }

    @NonNull
    @Override
    public HotVideoListContract.HotVideoListPresenterContract createPresenter() {
        return createVideoPresenter();
    }

    public static HotVideoListFragment newInstance() {
        return new HotVideoListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so its items survive onDestroyView; loadIfEmpty
        // relies on this to avoid reloading when the view is rebuilt.
        adapter = new HotVideoAdapter(getContext());
        adapter.setItemClickListener(itemListener);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadIfEmpty();
    }

    private void loadIfEmpty() {
        // On first creation the adapter is empty and loadData(false) runs. When the view is
        // rebuilt while the adapter still holds items, no request is made.
        if (adapter.getItemCount() == 0) {
            loadData(false);
        }
    }

    ItemClickListener<HotVideo> itemListener = new ItemClickListener<HotVideo>() {
        @Override
        public void onItemClick(HotVideo model, int position, int viewId, View itemView) {
            // Only types 1 and 3 react: type 1 opens the details screen with the item's id and
            // content JSON, type 3 opens its ad URL in WebStoreActivity, and any other type
            // ignores the tap.
            switch (model.getType()) {
                case 1:
                    ActivityLauncher.openHotVideoDetails(
                            itemView.getContext(), model.getId(), model.getContentJson());
                    break;
                case 3:
                    openAdPage(model);
                    break;
            }
        }
    };

    private void openAdPage(HotVideo hotVideo) {
        Intent intent = WebStoreActivity.newIntent(getContext(), hotVideo.getAdUrl());
        // Uses the fragment's context, which is null when the fragment is not attached.
        getContext().startActivity(intent);
    }

    @NonNull
    public HotVideoListContract.HotVideoListPresenterContract createVideoPresenter() {
        return new HotVideoPagePresenter(ServiceFactory.createHotVideoFetcher());
    }

    @Override
    public void showData(List<HotVideo> data) {
        super.showData(data);
        // showData appends the next page.
        adapter.addItems(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public LceViewConfig mapError(Throwable throwable, boolean pullToRefres, Context context) {
        // Every error is mapped through ErrorViewMapper, whatever the value of pullToRefres.
        return ErrorViewMapper.toErrorView(throwable, context);
    }

    @Override
    public void setData(List<HotVideo> data) {
        super.setData(data);
        // setData replaces the list with a first page, so a pull to refresh shows each item once.
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.fragment_video_list, null);
    }

    @Override
    public boolean canRefresh(in.srain.cube.views.ptr.PtrFrameLayout ptr, View content, View header) {
        // Passes the bound RecyclerView to the base check instead of the given content view, so
        // whether a refresh may start is decided against the list itself.
        return super.canRefresh(ptr, recyclerView, header);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化RecyclerView
     */
    @Override
    public RecyclerView findRecyclerView(View contentView) {
        // Binds this fragment's fields against the given content view; recyclerView and
        // hotVideoEmpty stay null until this runs.
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void showEmptyState() {
        hotVideoEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public int getPageSize() {
        // The page size the base class uses for paging, here 5 items.
        return 5;
    }

    @Override
    public void onPtrViewCreated(in.srain.cube.views.ptr.PtrFrameLayout ptrFrameLayout) {
        // The custom header is added as a full-width child of the pull-to-refresh frame and is
        // also registered as its UI handler, so it both draws the header and follows the pull and
        // refresh progress.
        YjxRefreshHeader header = new YjxRefreshHeader(getContext());
        header.setImageResource(R.drawable.pull_to_refresh);
        ptrFrameLayout.addView(header, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ptrFrameLayout.addPtrUIHandler(header);
    }
}
