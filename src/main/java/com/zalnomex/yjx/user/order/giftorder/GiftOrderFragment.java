/*
 * Shows the user's gift orders in a pull-to-refresh list. The presenter wraps the gift order use
 * case from ServiceFactory and is asked for a first load once the views are bound. Results come
 * back through showOrders, which fills the adapter, or through showEmptyState; the two swap
 * visibility between the list and the empty text. Errors are mapped by the shared ErrorViewMapper,
 * and row clicks reach itemClickListener.
 */
package com.zalnomex.yjx.user.order.giftorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.user.order.illegalorder.OrderDetailsActivity;
import com.zalnomex.yjx.user.order.illegalorder.UserOrder;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class GiftOrderFragment extends BaseLcePtrFragment<List<GiftOrder>, GiftOrderContract.GiftOrderView, GiftOrderContract.GiftOrderPresenter> implements GiftOrderContract.GiftOrderView {

    @BindView(R.id.order_recycler_view)
    RecyclerView orderRecyclerView;
    @BindView(R.id.order_empty)
    TextView orderEmpty;

    private GiftOrderAdapter adapter;

    /**
     * Kept public and empty so the platform can recreate the fragment; newInstance is the entry
     * point.
     */
    public GiftOrderFragment() {
    }

    @Override
    public GiftOrderContract.GiftOrderPresenter createPresenter() {
        return new GiftOrderPresenter(ServiceFactory.createGiftOrderUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The list and adapter must be ready before loadData, because results call showOrders on
        // them.
        initRecyclerView();
        getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh eligibility is judged against the recycler view instead of the content view the
        // frame passes in.
        return super.canRefresh(frame, orderRecyclerView, header);
    }

    public static GiftOrderFragment newInstance() {
        return new GiftOrderFragment();
    }

    private void initRecyclerView() {
        adapter = new GiftOrderAdapter(getActivity());
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // itemClickListener is already set here because field initializers run at construction,
        // well before onViewCreated.
        adapter.setItemClickListener(itemClickListener);
        orderRecyclerView.setAdapter(adapter);
    }

    ItemClickListener<GiftOrder> itemClickListener = new ItemClickListener<GiftOrder>() {
        @Override
        public void onItemClick(GiftOrder orderFleeting, int position, int clickId, View clickView) {
            // Only clicks carrying the layout_illegal id are handled; any other click id does
            // nothing.
            switch (clickId) {
                case R.id.layout_illegal:
                    Toast.makeText(getActivity(), "哈哈哈O(∩_∩)O哈哈~", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void openOrderDetails(UserOrder userOrder) {
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        intent.putExtra("UserOrder", userOrder);
        getActivity().startActivity(intent);
    }

    @Override
    public void setData(List<GiftOrder> data) {
        showOrders(data);
    }

    public void showOrders(List<GiftOrder> giftOrders) {
        // Hides the empty text each time orders arrive, which undoes an earlier showEmptyState.
        orderEmpty.setVisibility(View.GONE);
        orderRecyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(giftOrders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }

    @Override
    public View createContentView() {
        return View.inflate(getActivity(), R.layout.fragment_orderlist, null);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void onPtrViewCreated(PtrFrameLayout frame) {
        // The header is added to the frame and also registered as its UI handler, so it sits in
        // the layout and follows the pull state.
        YjxRefreshHeader header = new YjxRefreshHeader(getActivity());
        header.setImageResource(R.drawable.pull_to_refresh);
        frame.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addPtrUIHandler(header);
    }

    @Override
    public void showEmptyState() {
        orderEmpty.setVisibility(View.VISIBLE);
        orderRecyclerView.setVisibility(View.GONE);
    }
}
