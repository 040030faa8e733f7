/*
 * Shows the user's coupons in a pull-to-refresh list fragment, with a text view shown instead when
 * there are none. Once its view exists, it binds the views, builds the adapter and list, then
 * loads unless the adapter already has items. The presenter from createPresenter delivers results
 * to setData; an empty list comes back as an error that shows the no-coupons view. Errors are
 * logged and turned into an error view, and a custom header with its own image drives the pull
 * gesture.
 */
package com.zalnomex.yjx.user.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jiongbull.jlog.JLog;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.coupon.v2_2_3.CouponContract;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCoupon;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponActivity;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponAdapter;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponPresenter;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponRequest;
import com.zalnomex.yjx.util.YjxRefreshHeader;
import com.zalnomex.yjx.util.ErrorViewFactory;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class CouponFragment extends BaseLcePtrFragment<List<NewCoupon>,CouponContract.View2,
        CouponContract.Presenter> implements CouponContract.View2{

    @BindView(R.id.coupon_recycler_view)
    RecyclerView rvCoupon;
    @BindView(R.id.tv_coupon_empty)
    TextView couponEmpty;
    private NewCouponAdapter adapter;

    @Override
    public void setData(List<NewCoupon> data) {
        // A null list is handled like an empty one. In that case only visibility changes, and the
        // adapter keeps whatever rows it held before.
        if(data == null || data.size() == 0){
            couponEmpty.setVisibility(View.VISIBLE);
            rvCoupon.setVisibility(View.GONE);
        } else {
            couponEmpty.setVisibility(View.GONE);
            rvCoupon.setVisibility(View.VISIBLE);

            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void showEmpty() {
        couponEmpty.setVisibility(View.VISIBLE);
        rvCoupon.setVisibility(View.GONE);
    }
    @Override
    public CouponContract.Presenter createPresenter() {
        return new NewCouponPresenter(ServiceFactory.createNewCouponDataSource());
    }

    @Override
    public void reload() {
    }

    // All of the user's coupons, as the current coupon screen asks for them in view mode
    @Override
    public BasePresenter.InputValidator getRequest() {
        return NewCouponRequest.createEmpty();
    }

    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    @Override
    public Context getActivityContext() {
        return  getContext();
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.fragment_coupon, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The fields must be bound before initRecyclerView uses rvCoupon, and
        // the adapter must exist before loadIfEmpty reads its count.
        ButterKnife.bind(this, view);
        initRecyclerView();
        loadIfEmpty();
    }

    private void initRecyclerView() {
        adapter = new NewCouponAdapter(NewCouponActivity.MODE_NEW);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(adapter);
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context context) {
        // Concatenating with an empty string logs "null" instead of failing when e is null.
        JLog.e("getErrorMessage", "" + e);
        return ErrorViewFactory.createErrorView(e, context);
    }
    private void loadIfEmpty() {
        // Requests data only when the adapter reports zero items, passing false through to the
        // base class's loadData.
        if (adapter.getItemCount() == 0) {
            loadData(false);
        }
    }
    @Override
    public void onPtrViewCreated(PtrFrameLayout ptrFrameLayout) {
        YjxRefreshHeader header = new YjxRefreshHeader(getContext());
        header.setImageResource(R.drawable.pull_to_refresh);
        ptrFrameLayout.addView(header, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Adding the header as a full-width child only places it. Registering it as a UI handler
        // is what lets it react to the pull.
        ptrFrameLayout.addPtrUIHandler(header);
    }

    // Pull-to-refresh is decided by the coupon list rather than the given content view
    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        return super.canRefresh(frame, rvCoupon, header);
    }
}
