/*
 * "My oil cards": hosts OilOrderFragment and loads the user's order groups for it. The groups come
 * from OrderGroupPresenter (pull to refresh reloads them); the fragment expands a group into its
 * cards and opens a card's code or its usage details.
 */
package com.zalnomex.yjx.oil_card.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.oil_card.OilCardOrderGroup;
import com.zalnomex.yjx.util.ErrorViewMapper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class OilOrderListActivity extends BaseLcePtrActivity<List<OilCardOrderGroup>, OrderGroupContract.OrderGroupContractView, OrderGroupContract.OrderGroupContractPresenter>
        implements OrderGroupContract.OrderGroupContractView {
    private OilOrderFragment orderFragment;

    @Override
    @NonNull
    public OrderGroupContract.OrderGroupContractPresenter createPresenter() {
        return new OrderGroupPresenter(ServiceFactory.createOrderGroupsUseCase());
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, OilOrderListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarHelper.bind(this).setTitle(getString(R.string.my_oil_card_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        orderFragment = (OilOrderFragment) getSupportFragmentManager().findFragmentById(R.id.frame_oil_order);
        if (orderFragment == null) {
            orderFragment = OilOrderFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_oil_order, orderFragment)
                    .commit();
        }
        loadData(false);
    }

    @Override
    public View createContentView() {
        return View.inflate(this, R.layout.activity_oil_order_list, null);
    }

    @Override
    public void setData(List<OilCardOrderGroup> data) {
        orderFragment.showOrderGroups(data);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public LceViewConfig mapError(Throwable error, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(error, context);
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // The list lives in the fragment, so the pull check looks at its recycler view.
        View list = orderFragment.getRecyclerView();
        return super.canRefresh(frame, list != null ? list : content, header);
    }
}
