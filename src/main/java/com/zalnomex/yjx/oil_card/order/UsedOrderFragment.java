/*
 * Shows a vertical list of oil-card orders with no click handling. Orders are pushed in through
 * showOrders, possibly before the fragment is created. They are kept in the orders field and
 * handed to the adapter in onCreate, and later calls replace the adapter's items and redraw the
 * whole list. ExpiredOrderFragment inherits this behaviour as is.
 */
package com.zalnomex.yjx.oil_card.order;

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

public class UsedOrderFragment extends BaseFragment implements OrderListContract.OrdersView {

    private RecyclerView recyclerView;
    private OilCardOrderAdapter adapter;
    private List<OilCardOrder> orders;

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return providePresenter();
    }

    public static UsedOrderFragment newInstance() {
        return new UsedOrderFragment();
    }

    public com.hannesdorfmann.mosby.mvp.MvpBasePresenter<com.hannesdorfmann.mosby.mvp.MvpView> providePresenter() {
        // The orders are pushed in from outside, so no presenter logic is needed
        return com.welrevo.mvpbase.presentation.DefaultPresenter.instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OilCardOrderAdapter();
        // This hands over whatever showOrders stored before creation, or null if nothing came yet.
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
        // The adapter is still null before onCreate. In that case only the field is updated and
        // onCreate applies it.
        if (this.adapter != null) {
            this.adapter.setItems(orders);
            this.adapter.notifyDataSetChanged();
        }
    }


    /**
     * This returns null until onCreateView has run.
     */
    public View getRecyclerView() {
        return recyclerView;
    }
}
