/*
 * Weekend promotion screen for oil cards. Its base class drives loading, content and error states
 * for the list that the presenter's TwoTypeProductLoader returns, and setData passes that list to
 * a three-column grid. loadData also starts the TenTypeProductLoader stream, whose strings land in
 * showAnnouncement. The adapter holds the selected card. The pay button hands the order
 * confirmation step to autoLoginLayout, and a banner and an ad manager live alongside the list for
 * the life of the activity.
 */
package com.zalnomex.yjx.weekend_promo.product;

import com.zalnomex.payment.MyApp;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrActivity;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.ad.AdManager;
import com.zalnomex.yjx.ad.banner.BannerContract;
import com.zalnomex.yjx.ad.banner.BannerPresenter;
import com.zalnomex.yjx.ad.banner.BaseBannerLayout;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.oil_card.OilCard;
import com.zalnomex.yjx.oil_card.product.GiftLayout;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.PayUtil;
import com.zalnomex.yjx.util.YjxRefreshHeader;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 油卡产品页
 */
public class WeekendOilProductActivity extends BaseLcePtrActivity<List<OilCard>, WeekendOilProductContract.View2, WeekendOilProductContract.Presenter>
        implements WeekendOilProductContract.View2 {

    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.gift_layout)
    GiftLayout giftLayout;
    @BindView(R.id.pay)
    Button payBtn;
    @BindView(R.id.oil_card_announcements_tv)
    TextView oilCardAnnouncements;
    @BindView(R.id.auto_login_layout)
    AutoLoginLayout autoLoginLayout;
    @BindView(R.id.banner)
    FrameLayout frameLayout;

    OilCardAdapter productAdapter;
    AdManager adPresenter;

    private final int requestCode = 4097;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, WeekendOilProductActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because initViews and initToolbar use the bound fields. initViews
        // must run before loadData so the adapter exists when setData delivers items.
        ButterKnife.bind(this);
        initToolbar();
        initViews();
        loadData(false);
        bindAdPresenter();
    }

    private void initViews() {
        productAdapter = new OilCardAdapter();
        // itemClickListener is a field initializer, so it is already set by the time onCreate
        // runs.
        productAdapter.setItemClickListener(itemClickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(productAdapter);

        // The banner presenter is created through this override, fixed to banner type 22.
        frameLayout.addView(new BaseBannerLayout(this) {
            @Override
            public BannerContract.Presenter newPresenter() {
                return new BannerPresenter(ServiceFactory.createBannerLoader(),
                        ServiceFactory.createBannerController(),
                        AdRepositoryImpl.BANNER_TYPE_22);
            }
        });
    }

    private void bindAdPresenter() {
        if (adPresenter == null) {
            adPresenter = ServiceFactory.createAdManager();
        }
        // This pairs with detachView in onDestroy. The null check reuses an existing manager if
        // this runs again.
        adPresenter.attachView(this);
    }

    private void initToolbar() {
        ToolbarHelper.bind(this)
                .setTitle(getString(R.string.promo_weekend_day))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    @NonNull
    public WeekendOilProductContract.Presenter createPresenter() {
        return new WeekendOilProductPresenter(ServiceFactory.createTwoTypeProductLoader(),
                ServiceFactory.createTenTypeProductLoader());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @OnClick({R.id.my_oil_order, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_oil_order:
                // The action is not run directly. It is handed to autoLoginLayout as a Reloader,
                // and the order list opens only when that layout calls reload().
                autoLoginLayout.setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        ActivityLauncher.openOilOrderList(WeekendOilProductActivity.this);
                    }
                });
                break;
            case R.id.pay:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // Ordering needs a selected card with a non-empty id. getSelectedProductId returns null
        // when there is no adapter or no card.
        if (StringUtils.isEmpty(getSelectedProductId())) {
            showToast(R.string.error_choose_product);
        } else {
            autoLoginLayout.setLoginListener(new Reloader() {
                @Override
                public void reload() {
                    // The card is read when reload() fires rather than when pay is tapped, so a
                    // selection change in between is what gets ordered.
                    OilCard oilCard = getSelectedCard();
                    ActivityLauncher.openOrderConfirm(WeekendOilProductActivity.this,
                            oilCard.getId(),
                            "",
                            oilCard.getSalePrice(),
                            "source_weekend",
                            "203");
                }
            });
        }
    }

    @Override
    public String getSelectedProductId() {
        OilCard card = getSelectedCard();
        // Returns null rather than failing when nothing is selected.
        return card != null ? card.getId() : null;
    }

    public OilCard getSelectedCard() {
        return productAdapter == null ? null : productAdapter.getSelectedCard();
    }

    @Override
    public void startPay(String orderId) {
        // Opens the payment flow for orderId with pay type PAY_TYPE_1 and a coupon cashier.
        PayManager.startPay(this, PayUtil.createCouponCashier(), PayUtil.createOrderInfo(orderId, PayConstants.PAY_TYPE_1));
    }

    @Override
    public String getPageSource() {
        return "";
    }

    @Override
    public String getPageTag() {
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.oil_product, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.question) {
            // Returns true so the question item does not also reach the superclass.
            ActivityLauncher.openBannerPage(this, ActivityLauncher.installmentUrl);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setData(List<OilCard> data) {
        // Entry point for the list loaded by the base presenter.
        showProductList(data);
    }

    public void showProductList(List<OilCard> list) {
        // Guards calls that arrive before initViews has created the adapter.
        if (productAdapter != null) {
            productAdapter.setItems(list);
        }
    }

    @Override
    public LceViewConfig mapError(Throwable error, boolean retry, Context context) {
        return ErrorViewMapper.toErrorView(error, context);
    }

    @Override
    public View createContentView() {
        return View.inflate(WeekendOilProductActivity.this, R.layout.activity_oil_product_weekend, null);
    }

    @Override
    public boolean canRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // The nested scroll view is passed instead of the given content view because the scrolling
        // happens inside it.
        return super.canRefresh(ptrFrameLayout, nestedScrollView, header);
    }

    @Override
    public void onPtrViewCreated(PtrFrameLayout ptrFrameLayout) {
        YjxRefreshHeader header = new YjxRefreshHeader(MyApp.getContext());
        header.setImageResource(R.drawable.pull_to_refresh);
        ptrFrameLayout.addView(header, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Registering the header as a UI handler lets it follow the pull progress. Disabling
        // horizontal moves keeps sideways drags from starting a refresh.
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.disableWhenHorizontalMove(true);

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        // Runs on the first load and on each refresh, so the announcement is fetched again along
        // with the list.
        getPresenter().loadProducts();
    }

    @Override
    public void showAnnouncement(String announcement) {
        // Guards an announcement that arrives after the view fields are gone.
        if (oilCardAnnouncements != null) {
            oilCardAnnouncements.setText(announcement);
        }
    }

    ItemClickListener<OilCard> itemClickListener = new ItemClickListener<OilCard>() {

        @Override
        public void onItemClick(OilCard data, int position, int subViewId, View itemView) {
            // The adapter's click handler has already moved selectedPosition. This sets it again
            // and rebinds every row.
            productAdapter.setSelectedPosition(position);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adPresenter stays null if bindAdPresenter never ran.
        if (adPresenter != null) {
            adPresenter.detachView();
        }
    }
}
