/*
 * Shows the user's orders as cards in a pull-to-refresh list, backed by OrderInfoPresenter with
 * load and delete use cases from ServiceFactory. Loaded lists arrive through setData and replace
 * the adapter's items; an empty result swaps the list for the empty text. Card taps come back
 * through itemListener, which opens OrderDetailsActivity for the violation area or asks the
 * presenter to delete the order, after which the presenter calls onRetry to reload.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 查看订单Fragment
 */
public class OrderInfoFragment extends BaseLcePtrFragment<List<UserOrder>, OrderInfoContract.View2, OrderInfoContract.Presenter> implements OrderInfoContract.View2 {
	@BindView(R.id.order_recycler_view)
	RecyclerView orderRecyclerView;
	@BindView(R.id.order_empty)
	TextView orderEmpty;

	private IllegalOrderCardAdapter adapter;

	/**
	 * Routes card taps by the view id the adapter passes; any other id is ignored.
	 */
	ItemClickListener<UserOrder> itemListener = new ItemClickListener<UserOrder>() {
		@Override
		public void onItemClick(UserOrder item, int position, int layoutId, View view) {
			switch (layoutId) {
				case R.id.layout_illegal:
					openOrderDetails(item);
					break;
				case R.id.btn_delete_order:
					// The delete goes out at once, since the card adapter asks for no
					// confirmation.
					getPresenter().deleteOrder(item.getSerialNumber());
					break;
			}
		}
	};

	@Override
	public OrderInfoContract.Presenter createPresenter() {
		return createOrderPresenter();
	}

	@Override
	public void setData(List<UserOrder> data) {
		List<UserOrder> userOrderList = data;
		showOrders(userOrderList);
	}

	public static OrderInfoFragment newInstance() {
		return new OrderInfoFragment();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before setupRecyclerView, which uses orderRecyclerView, and the first
		// load comes after the adapter is set so setData has an adapter to fill.
		ButterKnife.bind(this, view);
		setupRecyclerView();
		getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
	}

	private void setupRecyclerView() {
		// The activity is the adapter's context for its status colors.
		adapter = new IllegalOrderCardAdapter(getActivity());
		orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter.setItemClickListener(itemListener);
		orderRecyclerView.setAdapter(adapter);
	}

	private void openOrderDetails(UserOrder userOrder) {
		Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
		// The whole order travels in the intent under the key UserOrder, which putExtra accepts
		// only as a Serializable or Parcelable.
		intent.putExtra("UserOrder", userOrder);
		getActivity().startActivity(intent);
	}

	public OrderInfoContract.Presenter createOrderPresenter() {
		return new OrderInfoPresenter(ServiceFactory.createLoadOrdersUseCase(), ServiceFactory.createDeleteOrderUseCase());
	}

	public void showOrders(List<UserOrder> userOrderList) {
		// Both visibilities are set so a list arriving after showEmptyView shows the list again.
		orderEmpty.setVisibility(View.GONE);
		orderRecyclerView.setVisibility(View.VISIBLE);
		adapter.setItems(userOrderList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public LceViewConfig mapError(Throwable error, boolean initContent, Context context) {
		return ErrorViewMapper.toErrorView(error, context);
	}

	@Override
	public View createContentView() {
		return View.inflate(getActivity(), R.layout.fragment_orderlist, null);
	}

	@Override
	public void onRetry() {
		// Also used by the presenter to reload after a delete succeeds.
		getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
	}

	@Override
	public Context getActivityContext() {
		return getActivity();
	}

	@Override
	public void onPtrViewCreated(PtrFrameLayout ptrFrameLayout) {
		YjxRefreshHeader header = new YjxRefreshHeader(getActivity());
		header.setImageResource(R.drawable.pull_to_refresh);
		ptrFrameLayout.addView(header, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		ptrFrameLayout.addPtrUIHandler(header);
	}

	@Override
	public void showEmptyView() {
		orderEmpty.setVisibility(View.VISIBLE);
		orderRecyclerView.setVisibility(View.GONE);
	}

	@Override
	public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
		// The recycler view replaces the given content view, so the base refresh check is made
		// against the list.
		return super.canRefresh(frame, orderRecyclerView, header);
	}
}
