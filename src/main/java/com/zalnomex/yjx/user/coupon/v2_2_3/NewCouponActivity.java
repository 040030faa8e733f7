/*
 * Screen that either lets the user browse coupons in three tabs or, in select mode, shows one list
 * and returns the chosen coupon to the caller. The mode and request come from intent extras set by
 * start or startForResult, and onCreate reads them first because the pager, tabs and confirm
 * button all depend on the mode. Each NewCouponFragment page fetches using this activity's
 * getRequest() and reports the full list back through updateTabTitles, so the tab titles show a
 * count for each state. The caller gets the pick by passing its onActivityResult arguments to
 * handleActivityResult.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券选择器。
 * 两种使用方式：<br/>
 *     1、选择优惠券：startForResult(activity, request, coupon)；
 *     2、查看优惠券：start(context)。
 */
public class NewCouponActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

    /**
     * 请求优惠券的请求参数
     */
    private NewCouponRequest request;

    /**
     * 使用方式1：优惠券选择器，将选中的优惠券返回给调用者。
     */
    public static final int MODE_SELECT = 1;

    /**
     * 请求优惠券时的请求参数，携带于intent。
     */
    public static final String EXTRA_REQUEST = "ekcrv";

    /**
     * 默认选中的优惠券的参数（优惠券本身），携带于intent
     */
    public static final String EXTRA_SELECTED_COUPON = "ekds";

    /**
     * 选中的优惠券，由调用者接收。
     */
    public static final String EXTRA_SELECTED_RESULT = "ekocsr";

    /**
     * 优惠券列表，携带于intent的数据
     */
    public static final String EXTRA_SELECTED_LIST = "ekocsl";

    public static final String EXTRA_CATEGORY = "ekcat";    //使用方式

    /**
     * 使用方式0：查看优惠券
     */
    public static final int MODE_NEW = 0;

    /**
     * Falls back to MODE_NEW when the intent has no mode extra.
     */
    private int mode = MODE_NEW;

    /**
     * 使用方式1的回调结果标识码
     */
    public static final int REQUEST_CODE_COUPON = 98;

    /**
     * 优惠券选择器用于接收调用者的回调结果。
     */
    private CouponSelectListener resultListener;

    /**
     * Created in initPager; getSelectedCoupon reads the first page from it.
     */
    private NewCouponPagerAdapter pagerAdapter;

    @BindView(R.id.coupon_type_view)
    TabLayout couponTypeView;
    @BindView(R.id.coupon_content)
    ViewPager couponContent;

    @BindView(R.id.bt_coupon_selected)
    Button okButton;

    /**
     * Set only in MODE_NEW by initTabs; in select mode, updateTabTitles returns before using them.
     */
    private TabLayout.Tab unusedTab;
    private TabLayout.Tab usedTab;
    private TabLayout.Tab invalidTab;

    public interface CouponSelectListener {
        void onCouponSelected(NewCoupon coupon);
    }

    /**
     * 获取优惠券的请求参数。
     */
    public NewCouponRequest getRequest() {
        return this.request;
    }

    /**
     * 使用方式1：选择优惠券，选中的优惠券返回给调用者。
     * @param coupon 默认选中的优惠券
     */
    public static final void startForResult(Activity activity, NewCouponRequest request,
                               NewCoupon coupon) {
        // The request is required because the fragments fetch with it, while the preselected
        // coupon may be null, meaning nothing is preselected.
        if (request == null) {
            throw new IllegalArgumentException("=== 获取油卡的请求参数必传 ===");
        }

        Intent intent = new Intent(activity, NewCouponActivity.class);
        intent.putExtra(EXTRA_CATEGORY, MODE_SELECT);
        intent.putExtra(EXTRA_REQUEST, request);
        intent.putExtra(EXTRA_SELECTED_COUPON, coupon);
        activity.startActivityForResult(intent, REQUEST_CODE_COUPON);
    }

    /**
     * 使用方式0：查看当前的优惠券信息。
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, NewCouponActivity.class);
        // Browse mode still passes an empty request, so the fragments have a request object to
        // fetch with.
        intent.putExtra(EXTRA_REQUEST, NewCouponRequest.createEmpty());
        intent.putExtra(EXTRA_CATEGORY, MODE_NEW);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_coupon);
        ButterKnife.bind(this);
        // Runs before the other init steps because the pager, tabs and confirm button branch on
        // the mode it reads.
        readIntentExtras();
        initToolbar();
        initPager();
        initTabs();
        initConfirmButton();
    }

    private void initConfirmButton() {
        // Static hook: a fragment that maps an empty-coupon error runs it to hide the confirm
        // button.
        NewCouponFragment.setEmptyCallback(new Runnable() {
            @Override
            public void run() {
                okButton.setVisibility(View.GONE);
            }
        });
        // Hidden when browsing, since there is nothing to return.
        okButton.setVisibility(this.mode == MODE_NEW ? View.GONE : View.VISIBLE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedResult();
                finish();
            }
        });
    }

    private void setSelectedResult() {
        Intent intent = new Intent();
        // The extra is null when nothing is selected, and the caller's listener then receives
        // null.
        intent.putExtra(EXTRA_SELECTED_RESULT, getSelectedCoupon());
        setResult(RESULT_OK, intent);
    }

    private void readIntentExtras() {
        this.mode = getIntent().getIntExtra(EXTRA_CATEGORY, MODE_NEW);
        this.request = getIntent().getParcelableExtra(EXTRA_REQUEST);
    }

    private void initToolbar() {
        ToolbarHelper.bind(this).setTitle("可用优惠券")
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.oil_product, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.question) {
            ActivityLauncher.openBannerPage(this, "https://mobile.example/coupon/faq.html");
        }
        return super.onOptionsItemSelected(item);
    }

    private void initPager() {
        // Three pages (unused, used, expired) when browsing, and one page when selecting.
        int tabCount = this.mode == MODE_NEW ? 3 : 1;
        NewCoupon defaultCoupon = getIntent().getParcelableExtra(EXTRA_SELECTED_COUPON);
        pagerAdapter = new NewCouponPagerAdapter(getSupportFragmentManager(), tabCount, this.mode);
        if (defaultCoupon != null) {
            pagerAdapter.addCoupon(defaultCoupon);    //默认选中的优惠券（只有MODE_SELECT方式下才有）
        }
        couponContent.setAdapter(pagerAdapter);
    }

    private void initTabs() {
        if (this.mode == MODE_NEW) {
            unusedTab = couponTypeView.newTab();
            usedTab = couponTypeView.newTab();
            invalidTab = couponTypeView.newTab();

            // Tabs are added as expired, used, unused; setupWithViewPager replaces them with the
            // pager's own tabs, whose pages hold states 0, 1 and 2: unused, used, expired.
            couponTypeView.addTab(invalidTab);
            couponTypeView.addTab(usedTab);
            couponTypeView.addTab(unusedTab);

            couponTypeView.setupWithViewPager(couponContent);
            // Index order matches page order, so tab 0 counts unused coupons, tab 1 used coupons
            // and tab 2 expired coupons.
            unusedTab = couponTypeView.getTabAt(0);
            usedTab = couponTypeView.getTabAt(1);
            invalidTab = couponTypeView.getTabAt(2);
            // Shows zero counts until the first page load reports the real list.
            updateTabTitles(new ArrayList<NewCoupon>());
        } else {
            couponTypeView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新优惠券分组列表的标签。
     */
    public void updateTabTitles(List<NewCoupon> list) {
        // Select mode has no visible tabs, and a null list leaves the current titles unchanged.
        if (list == null || this.mode == MODE_SELECT) {   //方式0下才更新分组标签
            return;
        }
        int unused = 0; //有效
        int used = 0;   //已使用
        int invalid = 0;    //过期
        // Example: states 0, 0, 2 give counts of 2 unused, 0 used and 1 expired, while any state
        // outside 0 to 2 throws instead.
        if (list != null && !list.isEmpty()) {
            for (NewCoupon coupon : list) {
                if (coupon.getState() == NewCoupon.STATE_UNUSED) {
                    ++unused;
                } else if (coupon.getState() == NewCoupon.STATE_USED) {
                    ++used;
                } else if (coupon.getState() == NewCoupon.STATE_INVALID) {  //过期状态
                    ++invalid;  //已过期也算无效
                } else {
                    throw new IllegalArgumentException("=== 未知优惠券状态 ===");
                }
            }
        }

        unusedTab.setText(getString(R.string.unused_coupon, unused));
        usedTab.setText(getString(R.string.used_coupon, used));
        invalidTab.setText(getString(R.string.invalid_coupon, invalid));
    }

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        // The activity has no presenter of its own; each fragment loads through its own
        // NewCouponPresenter.
        return DefaultPresenter.instance;
    }

    /**
     * 调用者接收选择器的回调结果。
     * @param intent 用于接收结果
     * @param requestCode 选择器的请求消息标识码
     * @param resultCode  选择器的返回结果码
     */
    public static void handleActivityResult(Intent intent, int requestCode,
                                            int resultCode, CouponSelectListener resultListener) {
        // Other request codes and results other than RESULT_OK are ignored, so the listener fires
        // only after the confirm button set the result.
        if (requestCode == REQUEST_CODE_COUPON) {   //调用者传递的回调
            if (resultCode == RESULT_OK) {  //成功返回
                if (resultListener != null) {
                    resultListener.onCouponSelected((NewCoupon) intent.getParcelableExtra(EXTRA_SELECTED_RESULT));
                }
            }
        }
    }

    /**
     * 优惠券选择器，用于返回选中的优惠券给调用者。
     */
    private NewCoupon getSelectedCoupon() {
        NewCoupon coupon = null;
        // Reads only the first page, which is the only page in select mode; if several coupons are
        // selected, the first one is returned.
        List<NewCoupon> list = ((NewCouponFragment)pagerAdapter.getItem(0)).getSelectedCoupons();
        if (list.size() > 0) {
            coupon = list.get(0);
        } else {
            Logger2.logWarning("=== 没有选择任何优惠券 ===");
        }
        return coupon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so the field no longer refers to this activity's button once
        // it is destroyed.
        NewCouponFragment.setEmptyCallback(null);
    }
}
