/*
 * One page of coupons inside NewCouponActivity, with pull-to-refresh and load, content and error
 * states from its base class. newInstance sets the mode and expected state as arguments. A
 * filtered page keeps only coupons whose state equals the expected state and also reports the full
 * list to the activity for the tab counts, while the all mode shows the list unchanged. Requests
 * come from the activity's getRequest, so the fragment must be hosted by a NewCouponActivity. An
 * empty-coupon error runs the shared static callback before the error is mapped to a view.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.util.ErrorViewMapper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表。
 */
public class NewCouponFragment extends BaseLcePtrFragment<List<NewCoupon>, CouponContract.View2, CouponContract.Presenter> implements CouponContract.View2 {

    /**
     * Replaced from the arguments in onCreate; a missing argument reads as 0, which means
     * MODE_FILTERED and the unused state.
     */
    private int mode = MODE_FILTERED;
    public static final int MODE_FILTERED = 0;
    public static final int MODE_ALL = 1;

    public static final String ARG_MODE = "AKT";
    public static final String ARG_EXPECTED_STATE = "AKS";
    private NewCouponAdapter couponAdapter;
    private RecyclerView couponList;

    /**
     * 默认选中的优惠券。
     */
    private NewCoupon selectedCoupon;

    private int expectedState;

    /**
     * Static, so every page shares it; the activity sets it in initConfirmButton and clears it in
     * onDestroy.
     */
    private static Runnable emptyCallback;

    public static void setEmptyCallback(Runnable emptyCallback) {
        NewCouponFragment.emptyCallback = emptyCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mode = getArguments().getInt(ARG_MODE);
        this.expectedState = getArguments().getInt(ARG_EXPECTED_STATE);
        couponAdapter = new NewCouponAdapter(this.mode);
        // Passes any preselected coupon to the adapter; it is null unless setSelectedCoupon ran
        // before onCreate.
        couponAdapter.addCoupon(selectedCoupon);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
        // Starts loading only after the list view exists, so results land in an adapter that is
        // already attached to the RecyclerView.
        loadData(false);
    }

    @Override
    public CouponContract.Presenter createPresenter() {
        return new NewCouponPresenter(ServiceFactory.createNewCouponDataSource());
    }

    @Override
    public void setData(List<NewCoupon> list) {
        if (this.mode == MODE_ALL) {
            showFilteredCoupons(list);
        } else {
            // Only filtered pages report back, and the activity counts every state from this
            // unfiltered list.
            notifyActivity(list);
            showFilteredCoupons(list);
        }
    }

    private void notifyActivity(List<NewCoupon> list) {
        NewCouponActivity activity = (NewCouponActivity) getActivity();
        activity.updateTabTitles(list);
    }

    /**
     * 显示指定分组（根据Fragment创建时指定的期望优惠券状态进行分组）的优惠券列表。
     */
    public void showFilteredCoupons(List<NewCoupon> list) {
        // A null or empty result leaves the adapter's previous items in place.
        if (list == null || list.isEmpty() || couponAdapter == null) {
            return;
        }

        if (this.mode == MODE_FILTERED) {
            List<NewCoupon> filteredList = new ArrayList<>();
            //筛选当前Tab的数据
            for (NewCoupon coupon : list) {
                // Example: with expected state 2, a list with states 0, 2, 1, 2 keeps the two
                // expired coupons.
                if (coupon.getState() == this.expectedState) {
                    filteredList.add(coupon);
                }
            }
            couponAdapter.setItems(filteredList);
        } else {
            couponAdapter.setItems(list);
        }
    }


    @Override
    public View createContentView() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View content = inflater.inflate(R.layout.fragment_coupon_content, null);
        return content;
    }

    private void initRecyclerView(View root) {
        this.couponList = (RecyclerView) root.findViewById(R.id.fragment_coupon_rv);
        this.couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.couponList.setAdapter(this.couponAdapter);
    }

    @Override
    public LceViewConfig mapError(Throwable throwable, boolean pullToRefresh, Context context) {
        // The callback hides the activity's confirm button when there are no coupons, and the
        // error is still mapped to a view afterwards.
        if (throwable instanceof CouponEmptyStateFactory) {
            if (emptyCallback != null) {
                emptyCallback.run();
            }
        }

        return ErrorViewMapper.toErrorView(throwable, context);
    }

    public static Fragment newInstance() {
        // Same as newInstance(MODE_FILTERED, STATE_UNUSED), since both are 0.
        return newInstance(0, 0);
    }

    public static Fragment newInstance(int mode, int expectedState) {
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        args.putInt(ARG_EXPECTED_STATE, expectedState);
        NewCouponFragment fragment = new NewCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public List<NewCoupon> getSelectedCoupons() {
        return this.couponAdapter.getSelectedCoupons();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void reload() {
        Log.i("coupon", "可用优惠券为空");
    }

    @Override
    public BasePresenter.InputValidator getRequest() {
        // Casts the host activity, so this throws ClassCastException in any other activity.
        return ((NewCouponActivity) getActivity()).getRequest();
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes the RecyclerView instead of the given content view, so the refresh check is made
        // against the list itself.
        return super.canRefresh(frame, couponList, header);
    }

    /**
     * Takes effect only if called before onCreate, which is where the coupon is passed to the
     * adapter.
     */
    public void setSelectedCoupon(NewCoupon coupon) {
        this.selectedCoupon = coupon;
    }
}
