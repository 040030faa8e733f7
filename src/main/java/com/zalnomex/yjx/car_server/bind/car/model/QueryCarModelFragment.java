/*
 * Shows the car models of one series. onSeriesClick stores the series id and picture, fills the
 * header and starts a load; the presenter reads the id back through getSeriesId. Loaded models
 * reach the adapter through setData. A tapped model gets the series picture copied onto it and
 * goes to the model listener. The cancel button calls refresh2 on the cancel listener. The
 * bindings are kept in unbinder and released in onDestroyView, while the adapter lives from
 * onCreate on.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceFragment;
import com.zalnomex.payment.R;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.car_server.CarModel;
import com.zalnomex.yjx.data.car_server.Series;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class QueryCarModelFragment extends BaseLceFragment<List<CarModel>, CarModelContract.CarModelView, CarModelContract.CarModelPresenter> implements CarModelContract.CarModelView {

    @BindView(R.id.title_logo)
    ImageView titleLogo;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CarModelYearAdapter adapter;
    private Unbinder unbinder;

    /**
     * Receives the chosen model; while it is null, taps on models are ignored.
     */
    CarModelContract.OnCarModelClickListener modelListener;
    private String seriesImageUrl;

    public void setListener(CarModelContract.OnCarModelClickListener listener) {
        this.modelListener = listener;
    }

    /**
     * Told through refresh2 when cancel is pressed; the parent series fragment sets itself here.
     */
    BrandContract.BrandRefresher cancelListener;
    /**
     * Id of the series last passed to onSeriesClick; null before that. getSeriesId returns it to
     * the presenter.
     */
    private String seriesId;

    public void setCancelListener(BrandContract.BrandRefresher cancelListener) {
        this.cancelListener = cancelListener;
    }

    ItemClickListener<CarModel> itemClickListener = new ItemClickListener<CarModel>() {
        @Override
        public void onItemClick(CarModel data, int pos, int viewType, View view){
            if (modelListener != null) {
                // Writes the series picture into the tapped CarModel itself, so the receiver gets
                // the image together with the model.
                data.setImage(seriesImageUrl);
                modelListener.onCarModelClick(data);
            }
        }
    };
    @NonNull
    @Override
    public CarModelContract.CarModelPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(List<CarModel> data) {
        showCarModels(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance, so the loaded models outlive a recreated view.
        adapter = new CarModelYearAdapter();
        adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_query_car_model, null);
        setupContentView(contentView);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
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
    public CarModelContract.CarModelPresenter newPresenter() {
        return new CarModelPresenterImpl(ServiceFactory.createSeriesInteractor());
    }

    public void showCarModels(List<CarModel> carModels) {
        adapter.setItems(carModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public LceViewConfig mapError(Throwable throwable, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(throwable, context);
    }

    @Override
    public String getSeriesId() {
        return seriesId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is set only once onViewCreated has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSeriesClick(Series series) {
        // A null series is ignored, and the previous header and list stay as they were.
        if (series != null) {
            seriesId = series.getId();
            seriesImageUrl = series.getPicUrl();
            // With no picture URL, the logo keeps whatever image it showed before.
            if (!TextUtils.isEmpty(seriesImageUrl)){
                Glide.with(titleLogo.getContext())
                        .load(seriesImageUrl)
                        .into(titleLogo);
            }
            titleName.setText(series.getName());
            // Loads after seriesId is set, because the presenter asks for it through getSeriesId.
            // The header lines above need the bound views, so this is only called while the view
            // exists.
            loadData(false);
        }
    }
}
