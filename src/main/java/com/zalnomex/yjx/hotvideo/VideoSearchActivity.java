/*
 * Runs a video search: the user types in the search field and taps the search button, the
 * presenter from ServiceFactory fetches results, and the activity shows them as a list or shows an
 * empty message in the list's place. Tapping a result opens its details screen, and the back arrow
 * closes the activity.
 */
package com.zalnomex.yjx.hotvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.zalnomex.yjx.data.hotvideo.SearchVideo;

import java.util.List;

public class VideoSearchActivity extends BaseActivity<SearchContract.SearchViewContract,
        SearchContract.SearchPresenterContract> implements SearchContract.SearchViewContract {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_video_history)
    ImageView ivVideoHistory;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.hotvideo_search_empty)
    TextView tvEmpty;

    private SearchVideoAdapter adapter;

    @NonNull
    @Override
    public SearchContract.SearchPresenterContract createPresenter() {
        return createSearchPresenter();
    }

    /**
     * Builds a plain intent with no extras, since this activity reads nothing from its intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, VideoSearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotvideo_search);
        // Must follow setContentView, because binding looks up views in that layout; the two calls
        // after it use the bound fields.
        ButterKnife.bind(this);
        hideHistoryButton();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new SearchVideoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setItemClickListener(itemListener);
        recyclerView.setAdapter(adapter);
    }

    ItemClickListener<SearchVideo> itemListener = new ItemClickListener<SearchVideo>() {
        @Override
        public void onItemClick(SearchVideo model, int position, int viewId, View itemView) {
            // Acts only when the reported view id is the result row's layout; clicks reported for
            // any other view id do nothing.
            switch (viewId) {
                case R.id.layout_hotvideo_search:
                    ActivityLauncher.openHotVideoDetails(
                            VideoSearchActivity.this, model.getId(), model.getContentJson());
                    break;
            }
        }
    };

    private void hideHistoryButton() {
        // The history icon in the search bar is hidden, and this screen registers no click for it.
        ivVideoHistory.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Sends the field's text exactly as typed, including an empty string, and the
                // presenter decides what to do with it.
                getPresenter().search(etSearch.getText().toString());
                break;
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @NonNull
    public SearchContract.SearchPresenterContract createSearchPresenter() {
        return new SearchPresenter(ServiceFactory.createSearchFetcher());
    }

    @Override
    public void showSearchResults(List<SearchVideo> videoResults) {
        // The results list and the empty message replace each other: this method hides the message
        // and shows the list, and showEmpty does the reverse.
        tvEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(videoResults);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
