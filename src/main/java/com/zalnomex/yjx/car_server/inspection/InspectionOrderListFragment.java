/*
 * Shows the user's inspection orders in a pull-to-refresh list, using the loading, content and
 * error states of BaseLcePtrFragment. The presenter is an InspectionListPresenter over
 * ServiceFactory.createInspectionOrderListUseCase(), and its results come back through setData, which
 * forwards them to showOrders. onViewCreated binds the views, sets up the adapter, triggers a
 * first load when the adapter is empty, and registers a local broadcast receiver that reloads on
 * an order-change action. The w_ override unregisters that receiver. Tapping a row opens the
 * detail screen for that order's serial number.
 */
package com.zalnomex.yjx.car_server.inspection;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.order.InspectionOrder;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class InspectionOrderListFragment extends BaseLcePtrFragment<List<InspectionOrder.Order>, InspectionContract2.View2, InspectionContract2.Presenter> implements InspectionContract2.View2 {

    @BindView(R.id.order_recycler_view)
    RecyclerView rvOrder;
    @BindView(R.id.order_empty)
    TextView orderEmpty;

    private InspectionOrderAdapter orderAdapter;
    OrderChangeReceiver orderChangeReceiver;

    /**
     * Only the order's serial number is passed on; position and type are ignored.
     */
    ItemClickListener<InspectionOrder.Order> itemClickListener = new ItemClickListener<InspectionOrder.Order>() {
        @Override
        public void onItemClick(InspectionOrder.Order data, int position, int type, View itemView) {
            ActivityLauncher.openInspectionDetail(itemView.getContext(), data.getSerialNo());
        }
    };

    @Override
    public InspectionContract2.Presenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void setData(List<InspectionOrder.Order> data) {
        showOrders(data);
    }

    public static InspectionOrderListFragment newInstance() {
        return new InspectionOrderListFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initRecyclerView, which uses rvOrder immediately.
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Runs after initRecyclerView because it reads the adapter's item count; the receiver is
        // registered last, so a broadcast never reaches a list that has no adapter.
        loadIfEmpty();
        registerOrderReceiver();
    }

    private void initRecyclerView() {
        orderAdapter = new InspectionOrderAdapter();
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter.setItemClickListener(itemClickListener);
        rvOrder.setAdapter(orderAdapter);
    }

    private void loadIfEmpty() {
        if (orderAdapter.getItemCount() == 0) {
            // Passes false, the non-pull-to-refresh case.
            loadData(false);
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.fragment_inpectionorderlist, null);
    }

    @Override
    public LceViewConfig mapError(Throwable error, boolean pullToRefresh, Context context) {
        // The pullToRefresh flag is ignored, so a failed pull and a failed first load map to the
        // same error view.
        return ErrorViewMapper.toErrorView(error, context);
    }

    @Override
    public void showEmpty() {
        orderEmpty.setVisibility(View.VISIBLE);
        rvOrder.setVisibility(View.GONE);
    }

    /**
     * A null list and an empty list both show the empty text. Otherwise the previous rows are
     * replaced through setItems and the whole list is redrawn; for example, 3 orders hide the
     * empty text, show the recycler and show exactly 3 rows.
     */
    public void showOrders(List<InspectionOrder.Order> data) {
        if (data == null || data.size() == 0) {
            orderEmpty.setVisibility(View.VISIBLE);
            rvOrder.setVisibility(View.GONE);
        } else {
            orderEmpty.setVisibility(View.GONE);
            rvOrder.setVisibility(View.VISIBLE);
            orderAdapter.setItems(data);
            orderAdapter.notifyDataSetChanged();
        }
    }

    public InspectionContract2.Presenter providePresenter() {
        return new InspectionListPresenter(ServiceFactory.createInspectionOrderListUseCase());
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Substitutes rvOrder for the given content view, so the base check is made against the
        // recycler rather than the whole content container.
        return super.canRefresh(frame, rvOrder, header);
    }

    @Override
    public void onPtrViewCreated(PtrFrameLayout frame) {
        YjxRefreshHeader header = new YjxRefreshHeader(getContext());
        header.setImageResource(R.drawable.pull_to_refresh);
        // The header is both added as a child and registered as a PtrUIHandler, so it draws inside
        // the frame and also receives pull and refresh callbacks.
        frame.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addPtrUIHandler(header);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerOrderReceiver in onViewCreated; the null check inside covers the case
        // where registration never completed.
        unregisterOrderReceiver();
    }

    private void registerOrderReceiver() {
        // Failures are logged rather than rethrown, so the list still works and only the automatic
        // reload is lost.
        try {
            orderChangeReceiver = new OrderChangeReceiver();
            IntentFilter intentFilter = new IntentFilter(OrderChangeReceiver.ACTION_ORDER_CHANGE);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(orderChangeReceiver, intentFilter);
        } catch (Exception err) {
            Logger2.logError(err);
        }
    }

    private void unregisterOrderReceiver() {
        try {
            // The receiver stays null if construction failed or onViewCreated never ran.
            if (orderChangeReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(orderChangeReceiver);
            }
        } catch (Exception err) {
            Logger2.logError(err);
        }
    }

    // Reloads the list whenever an inspection order changes elsewhere in the app.
    class OrderChangeReceiver extends BroadcastReceiver {

        /**
         * Only broadcasts sent through LocalBroadcastManager with exactly this action reach the
         * receiver.
         */
        public static final String ACTION_ORDER_CHANGE = "com.yjx.wsd.action.inspection.order.change";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with false, the same non-pull mode as the first load.
            loadData(false);
        }

    }

}
