/*
 * Hosts the user's car cards in a ViewPager and reloads them through its presenter. Data enters
 * through setData, which first tells each registered listener and then rebuilds the pager pages.
 * While attached it listens for the local ACTION_REFRESH broadcast and for login changes, and
 * either one triggers a forced reload. A card tap opens the violation screen for a car or the
 * add-car screen for the trailing card, and each tap is tracked with pageTag.
 */
package com.zalnomex.yjx.home.card_car;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.user.login.LoginBroadcastHelper;
import com.zalnomex.yjx.util.ComUtils;
import com.zalnomex.yjx.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class UserCarLayout extends MvpFrameLayout<UserCarContract.UserCarView, UserCarContract.UserCarPresenter> implements UserCarContract.UserCarView {
    /**
     * Sending this action through LocalBroadcastManager while the layout is attached forces a car
     * reload.
     */
    public static final String ACTION_REFRESH = "com.zalnomex.yjx.car.refresh";
    private List<UserCarContract.UserCarListener> listeners;
    private CarCardPagerAdapter carAdapter;
    private ViewPager viewPager;
    private LoginBroadcastHelper loginHelper;
    RefreshReceiver refreshReceiver;
    /**
     * Label passed to event tracking, taken from the first UserCarLayout attribute or else the
     * context's class simple name.
     */
    private String pageTag;

    public UserCarLayout(Context context) {
        this(context, null);
    }

    public UserCarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UserCarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, defStyleAttr);
        initViews();
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray tp = getContext().obtainStyledAttributes(attrs, R.styleable.UserCarLayout, defStyleAttr, 0);
        pageTag = tp.getString(0);
        if (pageTag == null) {
            pageTag = getContext().getClass().getSimpleName();
        }
        tp.recycle();
    }

    private void initViews() {
        // Created here rather than on attach, so the same receiver object is registered and later
        // unregistered.
        refreshReceiver = new RefreshReceiver();
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_car, this, true);
        carAdapter = new CarCardPagerAdapter();
        // carClickListener has a field initializer, which Java runs before this constructor body,
        // so it is already set here.
        carAdapter.setCarClickListener(carClickListener);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        viewPager.setAdapter(carAdapter);
        // Puts 10 dp between pages, converted to pixels.
        viewPager.setPageMargin(ComUtils.dip2px(getContext(), 10.0F));
    }

    @Override
    public UserCarContract.UserCarPresenter createPresenter() {
        return new UserCarPresenter(ServiceFactory.createUserCarListRequest());
    }

    public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        viewPager.setPageTransformer(true, pageTransformer);
    }

    public void addListener(UserCarContract.UserCarListener listener) {
        // Created on first use; a listener added twice is called twice.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void refreshCars() {
        getPresenter().loadCars(true);
    }

    @Override
    public void setData(List<UserCar> data) {
        // Listeners see the new list before the pager is rebuilt.
        if (listeners != null) {
            for (UserCarContract.UserCarListener listener : listeners) {
                listener.onCarsLoaded(data);
            }
        }
        carAdapter.setCars(data);
        // The adapter reports POSITION_NONE for every page, so this recreates all cards, including
        // the add card.
        carAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceivers();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterReceivers();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter(ACTION_REFRESH);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, filter);
        // A new helper is made on each attach; unregisterReceivers needs attach to have run first,
        // since loginHelper is null until then.
        loginHelper = LoginBroadcastHelper.create(new LoginBroadcastHelper.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean hasLogin, String userKey) {
                // Any login change, in or out, reloads with force refresh.
                if (getPresenter() != null) {
                    getPresenter().loadCars(true);
                }
            }
        });
        loginHelper.register(getContext());
    }

    private void unregisterReceivers() {
        loginHelper.unregister(getContext());
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    ItemClickListener<UserCar> carClickListener = new ItemClickListener<UserCar>() {
        @Override
        public void onItemClick(UserCar userCar, int rowNum, int colNum, View v) {
            if (userCar != null) {
                EventTracker.trackQueryIllegal(getContext(), pageTag);
                ActivityLauncher.openCarIllegal(v.getContext(), userCar, true);
            } else {
                // the trailing "add car" card has no car
                EventTracker.trackAddCar(getContext(), pageTag);
                ActivityLauncher.openBindCar(v.getContext(), 0);
            }
        }
    };

    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.info("=== 接收广播 %s===", intent.getAction());
            // The presenter may not be in place yet, in which case the broadcast is ignored.
            if (getPresenter() != null) {
                getPresenter().loadCars(true);
            }
        }
    }
}
