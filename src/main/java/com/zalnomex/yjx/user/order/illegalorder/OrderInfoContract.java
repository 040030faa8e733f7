/*
 * Pairs the order list view, which shows UserOrder lists with load and error states, an empty view
 * and a retry hook, with a presenter that also deletes by serial number.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;

import java.util.List;

public interface OrderInfoContract {

	interface View2 extends LceView<List<UserOrder>>, MessageView, ActivityContextProvider {
		void showEmptyView();
		void onRetry();
	}

	interface Presenter extends LcePresenter<View2> {
		void deleteOrder(String serialNumber);
	}

}
