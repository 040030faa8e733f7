package com.zalnomex.yjx.oil_card.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrevo.mvpbase.presentation.BaseFragment;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.oil_card.OilCardOrder;

import java.util.List;

/**
 * Order list whose rows fetch a code for the tapped order and show it in a dialog.
 */
public class UnuseOrderFragment extends BaseFragment implements OrderListContract.OrdersView, OrderCodeContract.CodeView {

    private RecyclerView recyclerView;
    private OilCardOrderAdapter adapter;
    private List<OilCardOrder> orders;
    private OilCardOrder selectedOrder;

    @Override
    public com.hannesdorfmann.mosby.mvp.e p() {
        return providePresenter();
    }

    public static UnuseOrderFragment newInstance() {
        return new UnuseOrderFragment();
    }

    public OrderCodeContract.Presenter providePresenter() {
        return new OrderCodePresenter(com.zalnomex.yjx.inject.Injection.provideOilCardOrderRepository());
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        adapter = new OilCardOrderAdapter();
        adapter.setOnItemClickListener(clickListener);
        // Orders pushed in before creation are kept in the field and handed to the adapter here.
        adapter.setOrders(orders);
    }

    @Nullable
    @Override
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler, container, false);
        initRecyclerView(view);
        return view;
    }

    private void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.q()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showOrders(List<OilCardOrder> orders) {
        // Stored even when the adapter is not built yet, so create can apply it later.
        this.orders = orders;
        if (this.adapter != null) {
            this.adapter.setOrders(orders);
            // Refreshes the rows after the list is replaced.
            this.adapter.f();
        }
    }

    @Override
    public Context getActivityContext() {
        return q();
    }

    @Override
    public void showOrderCode(String code) {
        // The dialog title is taken from the last tapped order, and is null if none was tapped.
        com.zalnomex.yjx.util.OrderCodeDialog.show(q(), selectedOrder == null ? null : selectedOrder.getPanName(), code);
    }

    com.welrevo.mvpbase.presentation.OnItemClickListener<OilCardOrder> clickListener = new com.welrevo.mvpbase.presentation.OnItemClickListener<OilCardOrder>() {
        @Override
        public void onItemClick(OilCardOrder item, int position, int action, View view) {
            // Kept so showOrderCode, which only gets the code, can name the order.
            selectedOrder = item;
            ((OrderCodeContract.Presenter) getPresenter()).loadOrderCode(item.getId());
        }
    };


    public View getRecyclerView() {
        return recyclerView;
    }
}
