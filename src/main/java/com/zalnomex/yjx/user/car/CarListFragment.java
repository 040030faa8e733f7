/*
 * Pull-to-refresh list of the user's cars, built on a load-content-error base fragment. The
 * presenter is a CarDeletePresenter fed by a car-list request and a delete model. The fragment
 * asks it to load when the view is created and again whenever a car refresh broadcast arrives.
 * Tapping a card opens ActivityLauncher.openCarIllegal for that car. The delete menu asks for
 * confirmation and then has the presenter delete by plate and engine number. An add-car row shows
 * only while fewer than three cars are listed.
 */
package com.zalnomex.yjx.user.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户车辆查询
 */
public class CarListFragment extends BaseLcePtrFragment<List<UserCar>, CarContract.CarView, CarContract.CarPresenter> implements CarContract.CarView {

    /**
     * Index passed to ActivityLauncher.openBindCar by the add-car button.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.car_recycler_view)
    RecyclerView carRecyclerView;
    private CarListAdapter adapter;
    private CarRefreshReceiver refreshReceiver;
    /**
     * Set once this fragment has deleted a car or received a refresh broadcast; onDestroy then
     * sends one more refresh broadcast.
     */
    private boolean needsRefresh = false;

    public static CarListFragment newInstance() {
        return new CarListFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        // LOAD_POP is the load type for every load in this fragment: the first one, the one after
        // a deletion and the one on each refresh broadcast.
        getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
        registerRefreshReceiver();
    }

    private void registerRefreshReceiver() {
        // The null check stops the receiver from being registered twice when onViewCreated runs
        // again for the same fragment instance, for example when its view is recreated after
        // returning from the back stack.
        if (refreshReceiver == null) {
            refreshReceiver = new CarRefreshReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.zalnomex.yjx.car.refresh");
            LocalBroadcastManager.getInstance(getContext())
                    .registerReceiver(refreshReceiver, filter);
        }
    }

    @Override
    public CarContract.CarPresenter createPresenter() {
        return createCarPresenter();
    }

    public CarContract.CarPresenter createCarPresenter() {
        return new CarDeletePresenter(ServiceFactory.createUserCarListRequest(),
                ServiceFactory.createCarIllegalDeleteModel());
    }

    @Override
    public View createContentView() {
        View contentView = View.inflate(getContext(), R.layout.fragment_carlist, null);
        return contentView;
    }

    @Override
    public LceViewConfig mapError(Throwable throwable, boolean pullToRefresh, Context context) {
        Logger2.logInfo("getErrorMessage", "" + throwable);
        return ErrorViewMapper.toErrorView(throwable, context);
    }

    @Override
    public void setData(List<UserCar> data) {
        showCars(data);
    }

    public void showCars(List<UserCar> cars) {
        adapter.setItems(cars);
        // Example: with 2 cars the add-car row is shown; with 3 or more it is hidden. cars must
        // not be null, and showEmpty passes an empty list so the add button appears.
        if (cars.size() < 3) {
            adapter.showAddCarButton();
        } else {
            adapter.hideAddCarButton();
        }
        // The whole adapter is refreshed after the items and the button visibility have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleted() {
        // Reloads this list and broadcasts the refresh action to other receivers. This fragment's
        // own receiver also gets the broadcast and starts another load.
        needsRefresh = true;
        getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(new Intent("com.zalnomex.yjx.car.refresh"));
    }

    private void setupRecyclerView() {
        adapter = new CarListAdapter();
        carRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setItemClickListener(carActionListener);
        adapter.setOnAddCarClickListener(addCarClickListener);
        carRecyclerView.setAdapter(adapter);
    }

    /**
     * Dispatches on the id of the clicked view inside the row; ids other than the card and the
     * delete menu are ignored.
     */
    ItemClickListener<UserCar> carActionListener = new ItemClickListener<UserCar>() {
        @Override
        public void onItemClick(UserCar item, int position, int itemViewId, View clickView) {
            switch (itemViewId) {
                case R.id.car_card_view:
                    ActivityLauncher.openCarIllegal(getContext(), item, true);
                    break;
                case R.id.menu_delete:
                    confirmDelete(item);
                    break;
            }
        }
    };

    /**
     * Deletion happens only after the user confirms. The dialog's click listener passes the car's
     * plate and engine numbers to the presenter.
     */
    private void confirmDelete(final UserCar car) {
        DialogUtils.showConfirmDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().deleteCar(car.getPlateNumber(), car.getEngineNumber());
            }
        }, R.string.delete_car_hint_msg);
    }

    View.OnClickListener addCarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivityLauncher.openBindCar(getContext(), DEFAULT_INDEX);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending refresh is broadcast after the base onDestroy has run and before the receiver
        // is unregistered.
        if (needsRefresh) {
            LocalBroadcastManager.getInstance(getContext())
                    .sendBroadcast(new Intent("com.zalnomex.yjx.car.refresh"));
        }
        // Undoes the registration made in registerRefreshReceiver, so the receiver does not
        // outlive the fragment.
        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(refreshReceiver);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showEmpty() {
        showCars(new ArrayList<UserCar>(0));
    }

    @Override
    public void onPtrViewCreated(PtrFrameLayout ptrFrameLayout) {
        YjxRefreshHeader header = new YjxRefreshHeader(getContext());
        header.setImageResource(R.drawable.pull_to_refresh);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the full width and is only
        // as tall as its content. Registering it as a UI handler lets it follow the pull and
        // refresh states.
        ptrFrameLayout.addView(header, new FrameLayout.LayoutParams(-1, -2));
        ptrFrameLayout.addPtrUIHandler(header);
    }

    private class CarRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Marks the list as changed so onDestroy passes the refresh on, then reloads through
            // the presenter.
            needsRefresh = true;
            getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
        }
    }
}
