/*
 * Shows the list of car brands in a load-content-error fragment. The presenter from newPresenter
 * loads the brands, and setData hands them to the adapter. A tap on a row passes the Brand to the
 * listener given through setListener. A letter side bar scrolls the list to the row the adapter
 * reports for the touched letter. The adapter is made in onCreate, not with the view, so a
 * recreated view keeps the brands already loaded and only fetches when the adapter is still empty.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceFragment;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.car_server.Brand;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.sortbar.SideBar;

import java.util.List;

public class BrandFragment extends BaseLceFragment<List<Brand>, BrandContract.BrandView, BrandContract.BrandPresenter>
        implements BrandContract.BrandView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.section_tv)
    TextView sectionTv;

    BrandAdapter adapter;
    private SeriesContract.OnBrandClickListener listener;
    /**
     * Calls the listener without a null check, so setListener must run before any row can be
     * tapped; CarModelActivity calls it right after it creates or finds this fragment.
     */
    ItemClickListener<Brand> itemClickListener = new ItemClickListener<Brand>() {
        @Override
        public void onItemClick(Brand data, int pos, int viewType, View view) {
            listener.onBrandClick(data);
        }
    };

    @NonNull
    @Override
    public BrandContract.BrandPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(List<Brand> data) {
        // Called with the loaded list; it replaces the adapter items and redraws the whole list.
        showBrands(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here and not in onViewCreated, so the items outlive a destroyed and recreated view.
        adapter = new BrandAdapter();
        adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content layout is handed to the base class before binding, because the recycler
        // view, side bar and section text are then looked up under the root view.
        View contentView = View.inflate(getContext(), R.layout.fragment_car_model, null);
        setupContentView(contentView);
        ButterKnife.bind(this, view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        sideBar.setTextView(sectionTv);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. If the adapter returns
                // -1, no row matches that letter and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                }

            }

        });
        // Loads only while the adapter is empty, so a recreated view reuses the brands it already
        // holds; false means this is not a pull-to-refresh.
        if (adapter.getItemCount() == 0) {
            loadData(false);
        }
    }

    public void setListener(SeriesContract.OnBrandClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public BrandContract.BrandPresenter newPresenter() {
        return new BrandPresenterImpl(ServiceFactory.createBrandInteractor());
    }

    public void showBrands(List<Brand> brands) {
        adapter.setItems(brands);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public LceViewConfig mapError(Throwable throwable, boolean pullToRefresh, Context context) {
        // Any failure becomes the error view through the shared mapper; the pullToRefresh flag has
        // no effect on the result.
        return ErrorViewMapper.toErrorView(throwable, context);
    }
}
