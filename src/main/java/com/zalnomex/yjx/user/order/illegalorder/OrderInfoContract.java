package com.zalnomex.yjx.user.order.illegalorder;

import com.welrevo.mvpbase.presentation.BaseView;
import com.welrevo.mvpbase.presentation.ToastView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;

import java.util.List;

/**
 * Contract between the order list view and its presenter; the view also supports toasts and the
 * empty state.
 */
public interface OrderInfoContract {

	interface View2 extends LceView<List<UserOrder>>, ToastView, BaseView {
		void showEmptyView();
		void onRetry();
	}

	interface Presenter extends LcePresenter<View2> {
		/**
		 * Deletes the order with this serial number, then reloads the list when it succeeds.
		 */
		void deleteOrder(String serialNumber);
	}

}
