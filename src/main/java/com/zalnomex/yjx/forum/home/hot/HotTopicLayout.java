/*
 * A self-contained hot-topics section: a LinearLayout that inflates its own title and RecyclerView
 * and owns a Mosby presenter built on the topic repository. A host calls loadData, the presenter
 * fetches topics and returns them through setData, and setData refills the adapter and shows the
 * title only when at least one topic exists. Tapping a topic opens it through Navigator.
 */
package com.zalnomex.yjx.forum.home.hot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.topic.TopicAdapter;

import java.util.List;

public class HotTopicLayout extends MvpLinearLayout implements HotTopicContract.HotTopicView {


    private RecyclerView recyclerView;
    private TopicAdapter adapter;
    private View titleView;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createTopicPresenter();
    }

    public HotTopicLayout(Context context) {
        super(context);

        // Every constructor ends in initViews, so the child views and the adapter exist whichever
        // constructor the inflater or other code uses.
        initViews();
    }

    public HotTopicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public HotTopicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public HotTopicLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews();
    }

    private void initViews() {

        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_hot_topic_layout, this,
                true);

        titleView = findViewById(R.id.title);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Vertical scrolling is turned off, so the list does not take vertical scroll gestures
        // itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });

        adapter = new TopicAdapter();
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @NonNull
    public HotTopicContract.HotTopicPresenter createTopicPresenter() {
        return new HotTopicPresenterImpl(Injection.provideTopicRepository());
    }

    /**
     * The cast holds because createPresenter returns the HotTopicPresenterImpl built by
     * createTopicPresenter.
     */
    @Override
    public void loadData() {
        ((HotTopicContract.HotTopicPresenter) getPresenter()).loadData();
    }

    @Override
    public void setData(List<Topic> data) {

        if (adapter != null) {
            adapter.setItems(data);
            // Visibility is worked out after setItems, so zero topics gives GONE and one or more
            // gives VISIBLE, and the title hides again when a later load comes back empty.
            titleView.setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
            adapter.notifyDataSetChanged();
        }

    }

    ItemClickListener<Topic> itemClickListener = new ItemClickListener<Topic>() {
        @Override
        public void onItemClick(Topic item, int position, int viewType, View view) {

            Navigator.openTopic(view.getContext(), item, true);
        }
    };

}
