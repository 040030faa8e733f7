/*
 * Screen that shows oil orders as tabs over a ViewPager and offers an invoice menu entry. onCreate
 * inflates the layout, binds the two views, then sets up the toolbar and the pager; the pager's
 * OrderPagerAdapter supplies the pages and the TabLayout builds its tabs from it. The invoice item
 * opens a web page through WebStoreActivity.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.car_life.WebStoreActivity;

public class OilOrderListActivityV230 extends BaseActivity {

    @BindView(R.id.oil_order_state_view)
    TabLayout oilOrderStateView;
    @BindView(R.id.oil_order_content)
    ViewPager oilOrderContent;

    OrderPagerAdapter pagerAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, OilOrderListActivityV230.class);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // There is no presenter of its own; the shared DefaultPresenter.instance is returned.
        return DefaultPresenter.instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_order_listv230);
        // Binding must follow setContentView because the bound views live in that layout, and
        // setupViewPager uses them.
        ButterKnife.bind(this);
        setupToolbar();
        setupViewPager();
    }

    private void setupToolbar() {
        ToolbarHelper.bind(this)
                .setTitle("加油订单")
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void setupViewPager() {
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        // The adapter is set before setupWithViewPager so the TabLayout has pages to build its
        // tabs from.
        oilOrderContent.setAdapter(pagerAdapter);
        oilOrderStateView.setupWithViewPager(oilOrderContent);
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.oil_order_log, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.invoice) {
            // The page address carries the current account's getTk() value as its token_id
            // parameter.
            openWebPage("https://mobile.app-service.example/bank/invoice/#/billMoreMenu?is_app=1&token_id=" + AccountStore.getInstance().getAccount().getTk());
        }
        return super.onOptionsItemSelected(item);
    }

    private void openWebPage(String url) {
        startActivity(WebStoreActivity.newIntent(this, url));
    }
}
