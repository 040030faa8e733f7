/*
 * Shows the series of one brand and nests QueryCarModelFragment in its own drawer. onBrandClick
 * stores the brand id, fills the header and starts a load; the presenter reads the id through
 * getBrandId. Tapping a series opens this fragment's right drawer and passes the series to the
 * nested fragment, which loads that series' models. The model listener set here is passed down to
 * the nested fragment. The nested fragment's cancel listener is this fragment, whose refresh2
 * closes the inner drawer, while this fragment's own cancel button reports to the cancel listener
 * set from outside.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceFragment;
import com.zalnomex.payment.R;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.car_server.Brand;
import com.zalnomex.yjx.data.car_server.Series;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class QueryCarSeriesFragment extends BaseLceFragment<List<Series>, SeriesContract.SeriesView, SeriesContract.SeriesPresenter>
        implements SeriesContract.SeriesView {

    @BindView(R.id.title_logo)
    ImageView titleLogo;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.car_model_frame)
    FrameLayout carModelFrame;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * The nested model fragment, made or found again in addCarModelFragment; null until the first
     * view has been created.
     */
    QueryCarModelFragment carModelFragment;
    SeriesAdapter adapter;

    /**
     * Kept so that a nested fragment made after setListener still receives it.
     */
    CarModelContract.OnCarModelClickListener modelListener;
    BrandContract.BrandRefresher cancelListener;
    /**
     * Brand id from the last onBrandClick; null before that. getBrandId returns it to the
     * presenter.
     */
    private String brandId;

    ItemClickListener<Series> itemClickListener = new ItemClickListener<Series>() {
        @Override
        public void onItemClick(Series data, int pos, int viewType, View view) {
            // A tap before addCarModelFragment has run finds no nested fragment and is dropped.
            if (carModelFragment != null) {
                // gravity 5 is Gravity.RIGHT
                drawerLayout.openDrawer(Gravity.RIGHT);
                carModelFragment.onSeriesClick(data);
            }
        }
    };
    @NonNull
    @Override
    public SeriesContract.SeriesPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(List<Series> data) {
        showSeries(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SeriesAdapter();
        adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_query_car_series, null);
        setupContentView(contentView);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Runs after the content view is set up, because the transaction targets the
        // car_model_frame container inside it.
        addCarModelFragment();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void addCarModelFragment() {
        // The child fragment manager keeps the nested fragment across recreation, so an existing
        // one is reused and only its listeners are set again. Otherwise a fragment still held in
        // the field is added again, and a new one is made only when the field is null.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.car_model_frame);
        if (fragment == null) {
            if (carModelFragment == null) {
                carModelFragment = new QueryCarModelFragment();
                carModelFragment.setListener(modelListener);
                carModelFragment.setCancelListener(this);
            }
            getChildFragmentManager().beginTransaction()
                    .add(R.id.car_model_frame, carModelFragment)
                    .show(carModelFragment).commit();
        } else {
            carModelFragment = (QueryCarModelFragment) fragment;
            carModelFragment.setListener(modelListener);
            carModelFragment.setCancelListener(this);
        }
    }

    public void setListener(CarModelContract.OnCarModelClickListener listener) {
        // Also passed to the nested fragment if it exists already; if not, addCarModelFragment
        // hands it over later.
        this.modelListener = listener;
        if (carModelFragment != null) {
            carModelFragment.setListener(listener);
        }
    }

    public void setCancelListener(BrandContract.BrandRefresher cancelListener) {
        // Used only by this fragment's own cancel button; it is not passed to the nested fragment,
        // whose cancel listener is this fragment.
        this.cancelListener = cancelListener;
    }

    @Override
    public LceViewConfig mapError(Throwable throwable, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(throwable, context);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    public void showSeries(List<Series> seriesList) {
        adapter.setItems(seriesList);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cancel)
    public void onClick(View view) {
        // Only the cancel id is wired to this method, so any other id falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.refresh2();
                }
                break;
        }
    }

    @NonNull
    public SeriesContract.SeriesPresenter newPresenter() {
        return new SeriesPresenterImpl(ServiceFactory.createModelInteractor());
    }

    @Override
    public void onBrandClick(Brand brand) {
        // A null brand is ignored. A brand with no image URL keeps the previous logo but still
        // updates the name and reloads.
        if (brand != null) {
            brandId = brand.getId();
            if (!TextUtils.isEmpty(brand.getImageUrl())) {
                Glide.with(titleLogo.getContext())
                        .load(brand.getImageUrl())
                        .into(titleLogo);
            }
            titleName.setText(brand.getName());
            // Loads after brandId is set, because the presenter reads it through getBrandId.
            loadData(false);
        }
    }

    @Override
    public String getBrandId() {
        return brandId;
    }

    /**
     * Called by the nested model fragment's cancel button. It closes only this fragment's inner
     * drawer; the activity's drawer stays open.
     */
    @Override
    public void refresh2() {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
