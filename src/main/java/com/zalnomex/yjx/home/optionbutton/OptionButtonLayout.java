/*
 * A vertical Mosby MVP layout that pages option buttons through a ViewPager with a page indicator,
 * SPAN_COUNT buttons per page. Mosby obtains the presenter from createPresenter. The presenter
 * loads when the view attaches, and again on each "load_status" local broadcast, which the layout
 * listens for only while it is attached to the window. setData replaces the pager's items, which
 * rebuilds every page. Tapping any button opens the entry's URL through BannerAdHelper.
 */
package com.zalnomex.yjx.home.optionbutton;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.rd.PageIndicatorView;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.ad.banner.BannerAdHelper;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtn;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtnLoader;

import java.util.List;

public class OptionButtonLayout extends MvpLinearLayout implements OptionButtonContract.OptionButtonView
{
    private static final String TAG = "OptionButtonLayout";

    private ViewPager viewPager;
    private PageIndicatorView pageIndicator;
    private OptionButtonPagerAdapter pagerAdapter;


    private LoadStatusReceiver loadStatusReceiver;
    private BannerAdHelper bannerHelper;

    /**
     * One listener is shared by all pages. The second argument to openUrl is true only when
     * getMustLogin() returns 0.
     */
    ItemClickListener<HomeOptionBtn> itemListener = new ItemClickListener<HomeOptionBtn>() {
        @Override
        public void onItemClick(HomeOptionBtn option, int position, int childPosition, View itemView) {
            bannerHelper.openUrl(option.getUrl(), option.getMustLogin() == 0);
        }
    };


    public OptionButtonLayout(Context context)
    {
        super(context);
        initView(context);
    }


    public OptionButtonLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }


    public OptionButtonLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public OptionButtonLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {

        // A horizontal orientation is replaced with vertical so that the inflated pager and
        // indicator stack.
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            Log.w(TAG, "=== option button layout orientation not horizontal ===");
            setOrientation(LinearLayout.VERTICAL);
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_service_launch, this, true);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        pageIndicator = (PageIndicatorView) findViewById(R.id.page_indicator);
        pagerAdapter = new OptionButtonPagerAdapter();
        pagerAdapter.setItemListener(itemListener);
        viewPager.setAdapter(pagerAdapter);
        // Dynamic count makes the indicator follow the pager's page count as data changes.
        pageIndicator.setDynamicCount(true);
        pageIndicator.setViewPager(viewPager);

        // Created last but used only inside the click listener, so it is set before any tap can
        // reach it.
        bannerHelper = new BannerAdHelper(getContext());
    }


    /**
     * The same receiver instance is reused across attaches, so onDetachedFromWindow unregisters
     * exactly the object registered here.
     */
    private void registerReceiver() {
        if (loadStatusReceiver == null) {
            loadStatusReceiver = new LoadStatusReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("load_status");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(loadStatusReceiver, filter);
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Reports that this view cannot scroll vertically in either direction.
        return false;
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public OptionButtonContract.OptionButtonPresenter newPresenter() {
        // The use case comes from ServiceFactory, and the presenter starts loading when Mosby
        // attaches this view.
        return new OptionButtonPresenterImpl(ServiceFactory.createOptionButtonUseCase());
    }


    @Override
    public void refreshData() {
        // Does not call the presenter directly. It starts the application-wide loader, passing the
        // application context rather than this view's context.
        HomeOptionBtnLoader.getInstance(getContext().getApplicationContext()).load();
    }


    @Override
    public void setData(List<HomeOptionBtn> data) {
        // Because getItemPosition returns POSITION_NONE, this call destroys and recreates every
        // page with the new entries.
        pagerAdapter.setItems(data);
        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceiver();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getContext() != null) {
            // Pairs with registerReceiver in onAttachedToWindow, so broadcasts stop reaching a
            // detached layout.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loadStatusReceiver);
        }
    }

    class LoadStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // loadData itself does nothing while no view is attached.
            if (getPresenter() != null) {
                ((OptionButtonContract.OptionButtonPresenter) getPresenter()).loadData();
            }
        }
    }
}
