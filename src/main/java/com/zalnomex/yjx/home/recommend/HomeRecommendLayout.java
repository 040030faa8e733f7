/*
 * Shows a non-scrolling list of recommended forums under a title, as the view side of a Mosby MVP
 * pair. Every constructor inflates the layout into itself and wires the adapter through initView.
 * loadData asks the presenter built in createPresenter for forums, and they come back through
 * setData. Tapping a row opens that forum's detail screen by its id.
 */
package com.zalnomex.yjx.home.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.forum.home.recommend.RecommendContract;
import com.zalnomex.yjx.forum.home.recommend.RecommendForumAdapter;
import com.zalnomex.yjx.forum.home.recommend.RecommendPresenterImpl;

import java.util.List;

public class HomeRecommendLayout extends MvpLinearLayout<RecommendContract.RecommendView,
        RecommendContract.RecommendPresenter> implements RecommendContract.RecommendView {

    private View titleView;
    private RecyclerView recyclerView;
    private RecommendForumAdapter adapter;

    public HomeRecommendLayout(Context context) {
        super(context);
        initView();
    }

    public HomeRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HomeRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's children become children of this
     * LinearLayout; that is why findViewById on this works right after.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_recommend_list, this, true);
        titleView = findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Vertical scrolling is switched off, so the list does not scroll on its own and scrolling
        // is left to whatever encloses it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new RecommendForumAdapter(R.layout.item_home_recommend);
        // itemClickListener is already set at this point, because field initializers run right
        // after super() returns and before the constructor body reaches initView.
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    ItemClickListener<Forum> itemClickListener = new ItemClickListener<Forum>() {
        @Override
        public void onItemClick(Forum forum, int position, int viewType, View view) {
            Navigator.openForumDetail(view.getContext(), forum.getId());
        }
    };

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @NonNull
    @Override
    public RecommendContract.RecommendPresenter createPresenter() {
        return new RecommendPresenterImpl(Injection.provideRecommendRepository());
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public void setData(List<Forum> data) {
        // The title follows the adapter's count after the update. An empty list sets it to GONE,
        // and one or more rows make it VISIBLE.
        if(adapter != null) {
            adapter.setItems(data);
            titleView.setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }
}
