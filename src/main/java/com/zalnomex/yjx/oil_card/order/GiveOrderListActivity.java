/*
 * Shows the user's given orders in a pull-to-refresh list, with the loading, content and error
 * states of BaseLcePtrActivity. onCreate sets the title, creates the RecyclerView and its adapter,
 * then asks for a first load that is not a pull-to-refresh. The presenter delivers the list
 * through showData, which hands it to the adapter. ErrorViewMapper turns errors into an error
 * view.
 */
package com.zalnomex.yjx.oil_card.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.car_server.GiveOrder;
import com.zalnomex.yjx.util.ErrorViewMapper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class GiveOrderListActivity extends BaseLcePtrActivity<List<GiveOrder>, GiveOrderListContract.View2, GiveOrderListContract.Presenter> implements GiveOrderListContract.View2 {
    GiveOrderAdapter adapter;
    RecyclerView recyclerView;

    @Override
    @NonNull
    public GiveOrderListContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, GiveOrderListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // The recycler view and adapter must exist before loading, because showData writes to the
        // adapter and canRefresh passes on the recycler view.
        initRecyclerView();
        loadData(false);
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GiveOrderAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initTitleBar() {
        ToolbarHelper.bind(this).setTitle(getString(R.string.my_give_order_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @NonNull
    public GiveOrderListContract.Presenter newPresenter() {
        return new GiveOrderListPresenter(ServiceFactory.createOilCardListUseCase());
    }

    @Override
    public void setData(List<GiveOrder> data) {
        // The base class passes data untyped; this unchecked cast expects a List of GiveOrder.
        showOrders(data);
    }

    public void showOrders(List<GiveOrder> orders) {
        // A list that arrives before the adapter exists is dropped, not stored.
        if (adapter != null) {
            adapter.setItems(orders);
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public View createContentView() {
        return View.inflate(this, R.layout.view_recycler, null);
    }

    @Override
    public LceViewConfig mapError(Throwable error, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(error, context);
    }


    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes the recycler view in place of the content view, so the refresh check looks at the
        // list itself rather than at the view that wraps it.
        return super.canRefresh(frame, recyclerView, header);
    }
}
