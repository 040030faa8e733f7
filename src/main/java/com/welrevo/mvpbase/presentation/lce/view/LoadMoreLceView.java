/*
 * Adds endless scrolling to the pull-to-refresh LCE view by serving as the Paginate callbacks for
 * a RecyclerView. The host finds the RecyclerView and performs each load-more, and the data
 * provider supplies the page size and start position. Results come back through onNewData or
 * onMoreData. These decide whether more pages remain and move a LoadMorePager along. Loading more
 * and refreshing block each other through isLoading and checkCanDoRefresh.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.paginate.Paginate;
import com.welrevo.mvpbase.R;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.welrevo.mvpbase.presentation.lce.LoadMorePager;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.paginate.recycler.LoadingListItemCreator;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collection;

public class LoadMoreLceView<M> extends PtrLceView implements Paginate.Callbacks {

    private Paginate paginator;
    protected RecyclerView recyclerView;
    private boolean loadingMore;
    /**
     * Starts true, so Paginate reports everything loaded until the first non-empty result arrives.
     */
    private boolean empty = true;

    private LoadMorePager pagingConfig;
    private LoadMoreHost loadMoreHost;
    private PagedLceView dataProvider;

    public interface LoadMoreHost extends PtrHost {
        RecyclerView findRecyclerView(View rootView);
        void onLoadMore();
    }

    public LoadMoreLceView(LoadMoreHost host, PagedLceView dataProvider) {
        super(host, dataProvider);
        loadMoreHost = host;
        this.dataProvider = dataProvider;
    }

    @Override
    public void bindViews(View rootView) {
        // The parent call has already built the pull-to-refresh layout from the host's content
        // view, so the RecyclerView can be looked up inside it.
        super.bindViews(rootView);
        recyclerView = loadMoreHost.findRecyclerView(rootView);
        if (recyclerView == null) {
            throw new NullPointerException("Recycler view is null");
        }
        setupPaginator();
        setupConfig();
    }

    @Override
    public boolean isLoading() {
        // Paginate sees a refresh as loading too, so it won't start a load-more while a refresh is
        // running.
        return loadingMore || isRefreshing();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The RecyclerView is handed to the parent check in place of the given content view. A
        // refresh is refused while a load-more or a refresh is running.
        return recyclerView != null && super.checkCanDoRefresh(frame, recyclerView, header) && !isLoading();
    }

    @Override
    public void onLoadMore() {
        // The flag stays set until finishLoadMore clears it.
        loadingMore = true;
        loadMoreHost.onLoadMore();
    }

    /**
     * Call this when a load-more finishes. Unless keepPosition is true, the list scrolls back by
     * the last child's height so that the loading row leaves the screen.
     */
    public void finishLoadMore(boolean keepPosition) {
        if (!keepPosition) {
            View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            if (view != null) {
                // scroll back by the height of the last visible child
                recyclerView.scrollBy(0, -view.getHeight());
            }
        }
        loadingMore = false;
    }


    private void setupPaginator() {
        // A threshold of 0 starts a load-more only when the last item is reached, and the footer
        // row uses item_loadmore_layout.
        paginator = Paginate.with(recyclerView, this)
                .addLoadingListItem(true)
                .setLoadingTriggerThreshold(0)
                .setLoadingListItemCreator(new LoadingListItemCreator() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore_layout, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        // noop
                    }

                })
                .build();
        // No footer or load-more until onNewData finds a full page.
        paginator.setHasMoreDataToLoad(false);
    }

    private void setupConfig() {
        // The start page is taken from the provider's current data count, so the provider must
        // already hold its data when bindViews runs.
        pagingConfig = new LoadMorePager.Builder()
                .setRecyclerView(recyclerView)
                .setPageSize(dataProvider.getPageSize())
                .setStartPage(dataProvider.getDataCount())
                .build();
    }

    public int getPageSize() {
        // Returns the pager's getPage value, not dataProvider.getPageSize.
        return pagingConfig.getPage();
    }

    /**
     * The result of a first load or refresh: the pager is reset, and it moves on one page only
     * when the data counts as non-empty.
     */
    public void onNewData(M data) {
        empty = isEmpty(data);
        paginator.setHasMoreDataToLoad(!empty);
        pagingConfig.reset();
        if (!empty) {
            pagingConfig.nextPage();
        }
    }

    public void onMoreData(M data) {
        empty = isEmpty(data);
        paginator.setHasMoreDataToLoad(!empty);
        // A null result keeps the pager position; any non-null result moves it on a page.
        if (data != null) {
            pagingConfig.nextPage();
        }
    }

    // null, or a collection smaller than one page, means there is nothing more to load
    private boolean isEmpty(M data) {
        // Since && binds tighter than ||, with page size 20 a list of 5 is empty, a list of 20 is
        // not, and a non-null object that is not a Collection is never empty.
        return data == null || data instanceof Collection
                && ((Collection) data).size() < dataProvider.getPageSize();
    }


    @Override
    public boolean hasLoadedAllItems() {
        return empty;
    }

}
