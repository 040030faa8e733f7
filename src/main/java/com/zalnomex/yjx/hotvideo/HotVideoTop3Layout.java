/*
 * A LinearLayout that is its own MVP view for the top three hot videos: it inflates a title and a
 * three-column grid, lets a presenter from ServiceFactory fill the grid, and opens the details
 * screen for a tapped video. When told it is empty, it asks the presenter to load the top three.
 * The title is shown only while the grid has items.
 */
package com.zalnomex.yjx.hotvideo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.hotvideo.HotVideoTop3;

import java.util.List;

public class HotVideoTop3Layout extends MvpLinearLayout<HotVideoTop3Contract.HotVideoTop3ViewContract,
        HotVideoTop3Contract.HotVideoTop3PresenterContract> implements HotVideoTop3Contract.HotVideoTop3ViewContract {

    private RecyclerView recyclerView;
    private HotVideoTop3Adapter adapter;
    private Context context;
    private View titleView;

    @NonNull
    @Override
    public HotVideoTop3Contract.HotVideoTop3PresenterContract createPresenter() {
        return createTop3Presenter();
    }

    public HotVideoTop3Layout(Context context) {
        super(context);
        initLayout(context);
    }

    public HotVideoTop3Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public HotVideoTop3Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public HotVideoTop3Layout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    /**
     * Each constructor runs this after super, when the itemListener field initializer has already
     * run, so the adapter receives a non-null listener.
     */
    private void initLayout(Context context) {
        // Kept for the click listener, which opens details with this context rather than the
        // row's.
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_hotvideotop3_list, this, true);
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycler_view_hotvideo);
        // With three columns, three items fill one row. Vertical scrolling is off, so scrolling is
        // left to the enclosing view.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        adapter = new HotVideoTop3Adapter();
        adapter.setItemClickListener(itemListener);
        recyclerView.setAdapter(adapter);
    }


    ItemClickListener<HotVideoTop3> itemListener = new ItemClickListener<HotVideoTop3>() {
        @Override
        public void onItemClick(HotVideoTop3 model, int position, int viewId, View itemView) {
            ActivityLauncher.openHotVideoDetails(context, model.getId(), model.getContentJson());
        }
    };

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @NonNull
    public HotVideoTop3Contract.HotVideoTop3PresenterContract createTop3Presenter() {
        return new HotVideoTop3Presenter( ServiceFactory.createHotVideoTop3Fetcher());
    }

    @Override
    public void showEmpty() {
        // Does not show an empty state; it asks the presenter for the top three again, and the
        // result arrives in showTop3.
        getPresenter().loadTop3();
    }

    @Override
    public void showTop3(List<HotVideoTop3> data) {
        if (adapter != null) {
            adapter.setItems(data);
            // The count is read after setItems, so it reflects the new data. For example, an empty
            // list sets the title to GONE, and a list of three makes it VISIBLE.
            titleView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }
    }
}
