/*
 * Shows a vertical list of oil-card orders and, when an order is tapped, asks the presenter for
 * that order's code and shows it in a dialog. Orders come in through showOrders and may arrive
 * before onCreate. The orders field holds them until the adapter exists, then the adapter is
 * updated directly. The tapped order is kept in selectedOrder so that showOrderCode, called later
 * with only the code, can label the dialog with that order's pan name.
 */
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

public class UnuseOrderFragment extends BaseFragment implements OrderListContract.OrdersView, OrderCodeContract.CodeView {

    private RecyclerView recyclerView;
    private OilCardOrderAdapter adapter;
    private List<OilCardOrder> orders;
    private OilCardOrder selectedOrder;

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return providePresenter();
    }

    public static UnuseOrderFragment newInstance() {
        return new UnuseOrderFragment();
    }

    public OrderCodeContract.Presenter providePresenter() {
        return new OrderCodePresenter(com.zalnomex.yjx.Injection.provideOilCardOrderRepository());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OilCardOrderAdapter();
        adapter.setItemClickListener(clickListener);
        // This may be null if showOrders has not run yet. A list delivered before creation is
        // picked up here.
        adapter.setItems(orders);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler, container, false);
        initRecyclerView(view);
        return view;
    }

    private void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showOrders(List<OilCardOrder> orders) {
        this.orders = orders;
        // Before onCreate the adapter is null, so the list only waits in the field until the
        // adapter is built.
        if (this.adapter != null) {
            this.adapter.setItems(orders);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showOrderCode(String code) {
        // If no order has been tapped, the dialog receives null as its name.
        com.zalnomex.yjx.util.OrderCodeDialog.show(getContext(), selectedOrder == null ? null : selectedOrder.getPanName(), code);
    }

    com.welrevo.mvpbase.presentation.ItemClickListener<OilCardOrder> clickListener = new com.welrevo.mvpbase.presentation.ItemClickListener<OilCardOrder>() {
        @Override
        public void onItemClick(OilCardOrder item, int position, int action, View view) {
            // This is stored before the request so the reply can be matched to a name. A second
            // tap before the reply arrives replaces it, and the dialog then shows the newer
            // order's name.
            selectedOrder = item;
            ((OrderCodeContract.Presenter) getPresenter()).loadOrderCode(item.getId());
        }
    };


    public View getRecyclerView() {
        return recyclerView;
    }
}
