/*
 * Flash-sale host: loads the sale slots, shows one tab per slot and one PanicBuyListFragment per
 * slot under the tabs. A countdown that ends reloads the slots. The tip dialog is started by the
 * fragment through this activity, so its result is handed back to the fragment shown.
 */
package com.zalnomex.yjx.panic_buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.panic_buy.PanicBuyAct;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.FormatUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PanicBuyActivity extends BaseLcePtrActivity<List<PanicBuyAct>, PanicBuyListContract.ListView, PanicBuyListContract.ListPresenter>
        implements PanicBuyListContract.ListView,
        PanicBuyListFragment.FinishCallback {
    private static final String STATE_BUYING = "1";

    private PanicBuyTabAdapter tabAdapter;
    private View emptyView;
    private final List<PanicBuyListFragment> fragments = new ArrayList<>();
    private int selectedTab;

    public static Intent newIntent(Context context) {
        return new Intent(context, PanicBuyActivity.class);
    }

    @Override
    @NonNull
    public PanicBuyListContract.ListPresenter createPresenter() {
        return new PanicBuyListPresenterImpl(ServiceFactory.createPanicBuyListUseCase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarHelper.bind(this).setTitle(getString(R.string.panic_buy_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        emptyView = findViewById(R.id.panic_buy_empty);
        RecyclerView tabs = (RecyclerView) findViewById(R.id.panic_buy_tabs);
        tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new PanicBuyTabAdapter(this);
        tabAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object name, int position, int viewId, View view) {
                showTab(position);
            }
        });
        tabs.setAdapter(tabAdapter);
        loadData(false);
    }

    @Override
    public View createContentView() {
        return View.inflate(this, R.layout.activity_panic_buy, null);
    }

    @Override
    public void setData(List<PanicBuyAct> acts) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (PanicBuyListFragment fragment : fragments) {
            transaction.remove(fragment);
        }
        fragments.clear();
        List<String> names = new ArrayList<>();
        if (acts != null) {
            for (PanicBuyAct act : acts) {
                names.add(FormatUtil.formatDate(act.getStartTime(), "HH:mm", false) + " "
                        + getString(STATE_BUYING.equals(act.getState()) ? R.string.tip_buying_tab : R.string.will_begin));
                PanicBuyListFragment fragment = PanicBuyListFragment.newInstance();
                fragment.setGoodsData(act.getGoods(), act.getStartTime(), act.getEndTime(), act.getState());
                fragment.setFinishCallback(this);
                fragments.add(fragment);
                transaction.add(R.id.frame_panic_buy, fragment).hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        tabAdapter.setItems(names);
        tabAdapter.notifyDataSetChanged();
        emptyView.setVisibility(fragments.isEmpty() ? View.VISIBLE : View.GONE);
        showTab(selectedTab < fragments.size() ? selectedTab : 0);
    }

    private void showTab(int position) {
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        selectedTab = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showNoGoods() {
        setData(null);
    }

    @Override
    public void onFinished() {
        loadData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PanicBuyListFragment starts the tip dialog through this activity.
        if (selectedTab < fragments.size()) {
            fragments.get(selectedTab).onActivityResult(requestCode, resultCode, data);
        }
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
        if (selectedTab < fragments.size() && fragments.get(selectedTab).getRecyclerView() != null) {
            return super.canRefresh(frame, fragments.get(selectedTab).getRecyclerView(), header);
        }
        return super.canRefresh(frame, content, header);
    }
}
