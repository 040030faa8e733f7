/*
 * One tab of the oil order list, for a single status code. newInstance maps a tab index to a
 * status from STATUS_TYPES and stores it in the arguments; onCreate reads it back into orderType,
 * which the presenter gets through getOrderType. buildPresenter wires three tasks into an
 * OilOrderPresenter and builds the adapter around it; loaded lists arrive in setData and go to the
 * adapter. Two local broadcast receivers react to payment results and refresh requests, using the
 * pendingOrderId that the presenter sets.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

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

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.util.ErrorViewMapper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class OilOrderListFragmentV230 extends BaseLcePtrFragment<List<OilOrderV230>, OilOrderContract.OrderListView, OilOrderContract.OrderListPresenter> implements OilOrderContract.OrderListView {

    /**
     * Indexed by tab position in newInstance; the values are the status codes passed on as
     * orderType.
     */
    public static final int[] STATUS_TYPES = new int[]{10, 1, 3, -1};
    public static final String ARG_TYPE_KEY = "oofk";

    RecyclerView recyclerView;
    OilOrderAdapter adapter;
    RefreshReceiver refreshReceiver;
    //支付结果广播
    private PayResultReceiver payResultReceiver;

    /**
     * 订单类型
     */
    int orderType;
    //订单id
    String pendingOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default applies only when the key is absent from the arguments.
        orderType = getArguments().getInt(ARG_TYPE_KEY, STATUS_TYPES[0]);
        // Receivers are registered in onCreate and unregistered in onDestroy, so they cover the
        // whole fragment lifetime, not just the view's.
        registerRefreshReceiver();
        registerPayReceiver();
    }

    @Override
    public OilOrderContract.OrderListPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * 注册刷新广播
     */
    private void registerRefreshReceiver() {
        // Listens to both the payment result action and oil_order_refresh; PayResultReceiver also
        // receives the payment result action.
        IntentFilter intentFilter = new IntentFilter("com.zalnomex.yjx.winstarpay.payresult");
        intentFilter.addAction("oil_order_refresh");
        refreshReceiver = new RefreshReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterRefreshReceiver();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(payResultReceiver);
    }

    /**
     * 注销刷新广播
     */
    private void unregisterRefreshReceiver() {
        // A failure to unregister is logged and swallowed so onDestroy completes.
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            Logger2.log("广播可能已经被解除");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
        // The first load runs with pullToRefresh false.
        loadData(false);
    }

    private void initRecyclerView(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.content_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter is assigned only in buildPresenter; if the presenter has not been built by this
        // point, the list gets a null adapter.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(List<OilOrderV230> data) {
        final List<OilOrderV230> result = data;
        showOrderList(result);
    }

    public OilOrderContract.OrderListPresenter buildPresenter() {
        final IntValueTask orderListPresenter = ServiceFactory.createIntValueTask();
        final OrderIdLookupTask orderIdLookupTask = ServiceFactory.createOrderIdLookupTask();
        final OrderIdActionTask orderIdActionTask = ServiceFactory.createOrderIdActionTask();
        final OilOrderPresenter oilOrderPresenter = new OilOrderPresenter(orderListPresenter, orderIdLookupTask, orderIdActionTask);
        // The adapter gets the same OilOrderPresenter that is returned, and this is the only place
        // adapter is set.
        adapter = new OilOrderAdapter(oilOrderPresenter);
        return oilOrderPresenter;
    }

    /**
     * 展示订单列表
     */
    public void showOrderList(List<OilOrderV230> data) {
        List<OilOrderV230> vehicleList = data;
        // A null list is shown as empty, which clears the adapter instead of keeping the old
        // items.
        if (vehicleList == null) {
            vehicleList = new ArrayList<>(0);
        }
        adapter.setItems(vehicleList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View createContentView() {
        return getActivity().getLayoutInflater().inflate(R.layout.simple_list_content, null);
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes the RecyclerView as the content, so the refresh check looks at the list rather
        // than at the wrapping view.
        return super.canRefresh(frame, this.recyclerView, header);
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }

    public static OilOrderListFragmentV230 newInstance(int type) {
        // type must be 0 to 3; for example newInstance(3) stores -1, and newInstance(4) throws
        // ArrayIndexOutOfBoundsException.
        int state = STATUS_TYPES[type];
        OilOrderListFragmentV230 fragment = new OilOrderListFragmentV230();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE_KEY, state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public int getOrderType() {
        return this.orderType;
    }

    @Override
    public void setPendingOrderId(String orderId) {
        // Stored so that both receivers know which order a broadcast belongs to; a null or empty
        // id makes both of them skip the success page.
        pendingOrderId = orderId;
    }

    private void registerPayReceiver() {
        // An existing receiver object is reused, but it is registered again on every call.
        if (payResultReceiver == null) {
            payResultReceiver = new PayResultReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalnomex.yjx.winstarpay.payresult");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(payResultReceiver, filter);
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("pay_result");
            // Only the exact value "success" opens the success page, and only in the list that
            // holds the pending order.
            if ("success".equals(result) && !StringUtils.isEmpty(pendingOrderId)) {
                ActivityLauncher.openPaySuccess(getContext(), pendingOrderId);
            }
        }
    }

    /**
     * 广播接收者 刷新页面
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // For example, oil_order_refresh with pendingOrderId set opens the success page, while
            // the payment result action always reloads here, whatever pendingOrderId holds.
            if ("com.zalnomex.yjx.winstarpay.payresult".equals(action) || "oil_order_refresh".equals(action)) {
                // Broadcasts are ignored while the fragment is detached or its activity is
                // finishing, when getContext may be null and a reload is pointless.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // With a pending order a refresh action opens the success page; payment results are
                // left to PayResultReceiver and otherwise the list reloads.
                if (!StringUtils.isEmpty(pendingOrderId) && !"com.zalnomex.yjx.winstarpay.payresult".equals(action)) {
                    ActivityLauncher.openPaySuccess(getContext(), pendingOrderId);
                } else {
                    loadData(false);
                }
            }
        }
    }
}
