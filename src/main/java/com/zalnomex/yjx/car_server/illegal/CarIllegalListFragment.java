/*
 * Pull-to-refresh list of one car's violations, built from plate and engine numbers passed as
 * arguments. An empty engine number selects a plate-only loader in newPresenter and a plate-only
 * request in createLoadRequest; a set engine number selects the full query in both, and the two
 * choices must agree. The presenter fills rows through setData and sends summary data to the
 * host's listener. When the process button is tapped, it may ask for a licence-binding dialog or
 * open the detail screen using the id kept in selectedIllegalId. Data loads on view creation only
 * while the adapter is empty.
 */
package com.zalnomex.yjx.car_server.illegal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.car_server.inspection.PlateNumberInputModel;
import com.zalnomex.yjx.data.car_server.CarIllegal;
import com.zalnomex.yjx.data.card.DriverLicense;
import com.zalnomex.yjx.home.card_car.CarIllegalSituations;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.EventTracker;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 车辆违章列表
 */

public class CarIllegalListFragment extends BaseLcePtrFragment<List<CarIllegal>, CarIllegalListContract.CarIllegalListView, CarIllegalListContract.CarIllegalListPresenter>
        implements CarIllegalListContract.CarIllegalListView {

    private static final String EXTRA_ENGINE_NUMBER = "engine_number";
    private static final String EXTRA_PLATE_NUMBER = "plate_number";


    /**
     * Found by id in onViewCreated, not by annotation.
     */
    RecyclerView recyclerView;

    /**
     * Created in onCreate, so its rows outlive view recreation.
     */
    CarIllegalAdapter adapter;

    private String engineNumber;
    private String plateNumber;

    private CarIllegalSituationsCallback situationsListener;
    /**
     * Set on a process tap and read later by openDriverLicenseCertify, so the detail screen gets
     * the record that started the load.
     */
    private String selectedIllegalId;

    @NonNull
    @Override
    public CarIllegalListContract.CarIllegalListPresenter createPresenter() {
        // The loader choice depends on engineNumber, so it must already have been read from the
        // arguments.
        return newPresenter();
    }


    public static CarIllegalListFragment newInstance(String engineNumber, String plateNumber) {
        CarIllegalListFragment fragment = new CarIllegalListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ENGINE_NUMBER, engineNumber);
        bundle.putString(EXTRA_PLATE_NUMBER, plateNumber);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CarIllegalAdapter();

        // The field initializer has already run, so illegalListener is non-null here.
        adapter.setItemClickListener(illegalListener);

        // After recreation the numbers come from the state saved in onSaveInstanceState, otherwise
        // from newInstance's arguments. Both use the same keys.
        readArguments(savedInstanceState == null ? getArguments() : savedInstanceState);
    }

    protected void readArguments(Bundle bundle) {
        this.engineNumber = bundle.getString(EXTRA_ENGINE_NUMBER);
        this.plateNumber = bundle.getString(EXTRA_PLATE_NUMBER);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_ENGINE_NUMBER, engineNumber);
        outState.putString(EXTRA_PLATE_NUMBER, plateNumber);
    }

    ItemClickListener<CarIllegal> illegalListener = new ItemClickListener<CarIllegal>() {
        @Override
        public void onItemClick(final CarIllegal data, int position, int viewId, View view) {

            switch (viewId) {
                case R.id.illegal_consume://立即处理
                    // Stored before the check, so the field always holds the last tapped record's
                    // id.
                    CarIllegalListFragment.this.selectedIllegalId = data.getId();
                    if (StringUtils.isEmpty(selectedIllegalId)) {
                        showToast(R.string.error_illegal_id_empty);
                        Logger2.logMessage("=== 非法订单 违法订单ID为空 ===");
                    } else {
                        EventTracker.trackEvent(getContext(), "immediatelyDealClick", null, null);
                        // The id reaches openDriverLicenseCertify only through the field, not
                        // through this call.
                        getPresenter().loadFirstPage();
                    }
                    break;
            }
        }
    };

    @Override
    public BasePresenter.InputValidator createLoadRequest() {
        // For example, a null or empty engine number gives PlateNumberInputModel(plate), and a set
        // one gives CarIllegalQuery(plate, engine).
        return StringUtils.isEmpty(engineNumber) ?
                new PlateNumberInputModel(plateNumber)
                : new CarIllegalQuery(plateNumber, engineNumber);

    }

    @Override
    public void setData(List<CarIllegal> dataList) {
        // Replaces all rows and redraws the whole list.
        adapter.setItems(dataList);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    public CarIllegalListContract.CarIllegalListPresenter newPresenter() {
        // Mirrors createLoadRequest: an empty engine number picks the plate-only loader.
        return new CarIllegalPresenter(
                StringUtils.isEmpty(engineNumber) ?
                        ServiceFactory.createCarIllegalLoader() : ServiceFactory.createCarIllegalQueryUseCase(),
                ServiceFactory.createCarIllegalSituationUseCase(),
                ServiceFactory.createSafeCardStatusUseCase()
        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        ButterKnife.bind(this, view);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(adapter);

        // Loads only when no rows are held, so a recreated view that kept its adapter rows does
        // not refetch.
        if (adapter.getItemCount() == 0) {
            getPresenter()
                    .loadData(LcePresenter.LoadType.LOAD_POP);
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.fragment_car_illegal_list, null);
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context viewContext) {
        return ErrorViewMapper.toErrorView(e, viewContext);
    }


    public void setSituationsListener(CarIllegalSituationsCallback situationsListener) {
        this.situationsListener = situationsListener;
    }

    @Override
    public void showCarIllegalSituations(CarIllegalSituations illegalSituations) {
        // Needs setSituationsListener called first; the host activity does this for both new and
        // restored fragments.
        this.situationsListener.showSituations(illegalSituations);
    }

    @Override
    public void showDriverLicenseDialog(DriverLicense driverLicense) {
        EventTracker.trackEvent(getContext(), "illegalDriverLicenseCertify", null, null);
        // Confirming opens safe-card binding; cancelling only tracks an event.
        DialogUtils.showConfirmDialog(this.getContext()
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityLauncher.openBindSafeCard(view.getContext());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventTracker.trackEvent(view.getContext(), "illegalDriverLicenseCertifyCancel", null, null);
                    }
                }
        );
    }

    @Override
    public void openDriverLicenseCertify(DriverLicense driverLicense) {
        // Uses the id stored at the last process tap.
        ActivityLauncher.openIllegalDetail(getContext(), this.selectedIllegalId, driverLicense);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void onPtrViewCreated(PtrFrameLayout ptrLayout) {
        // The header is added both as a child and as a UI handler, so it draws inside the layout
        // and follows the pull progress.
        YjxRefreshHeader header = new YjxRefreshHeader(getContext());
        header.setImageResource(R.drawable.pull_to_refresh);
        ptrLayout.addView(header, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        ptrLayout.addPtrUIHandler(header);
    }
}
