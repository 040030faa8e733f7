/*
 * Shows the full list of promos on a pull-to-refresh screen built on BaseLcePtrActivity.
 * createContentView inflates the list layout and binds the RecyclerView. onCreate then sets up the
 * toolbar and adapter and starts the first load through the presenter. Results arrive in setData
 * and are handed to the adapter, and load errors are turned into error views by ErrorViewMapper.
 */
package com.zalnomex.yjx.home.promo;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.promo.Promo;
import com.zalnomex.yjx.util.ErrorViewMapper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class PromoListActivity extends BaseLcePtrActivity<List<Promo>, PromoListContract.PromoListView, PromoListContract.PromoListPresenter> implements PromoListContract.PromoListView {

    @NonNull
    @Override
    public PromoListContract.PromoListPresenter createPresenter() {
        return createPromoListPresenter();
    }

    @Override
    public void setData(List<Promo> data) {
        showPromoList(data);
    }

    PromoListAdapter adapter;

    @BindView(R.id.content_rv)
    RecyclerView contentRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs contentRecyclerView, which is bound only in createContentView, so that binding
        // must already have happened.
        initToolbarAndList();
        loadData(false);
    }

    private void initToolbarAndList() {
        ToolbarHelper.bind(this).setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setTitle("活动列表");

        adapter = new PromoListAdapter();
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentRecyclerView.setAdapter(adapter);
    }

    @NonNull
    public PromoListContract.PromoListPresenter createPromoListPresenter() {
        return new PromoListPresenterImpl(ServiceFactory.createPromoListLoader());
    }

    public void showPromoList(List<Promo> promos) {
        // A null list is ignored and the adapter keeps its current items.
        if (promos != null) {
            adapter.setItems(promos);
        }
    }

    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.simple_list_content, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context applicationContext) {
        // pullToRefresh is not used; the error view depends only on the throwable.
        return ErrorViewMapper.toErrorView(e, applicationContext);
    }

    @Override
    public boolean canRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Passes the RecyclerView instead of the given content view, so the refresh check is made
        // against the list itself.
        return super.canRefresh(ptrFrameLayout, contentRecyclerView, header);
    }
}
