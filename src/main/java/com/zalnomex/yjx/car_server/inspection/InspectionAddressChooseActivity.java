/*
 * Shows a list of inspection partners and returns the one the user taps as the activity result.
 * start launches it for a result with REQUEST_CODE and passes a list as a parcelable extra. The
 * displayed list arrives through setData from InspectionPartnerPresenter and is handed to
 * InspectionAddressAdapter. Tapping an item sets RESULT_OK with that partner under EXTRA_RESULT,
 * and the toolbar's left icon sets RESULT_CANCELED.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.car_server.InspectionPartner;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.ArrayList;
import java.util.List;

public class InspectionAddressChooseActivity extends BaseLcePtrActivity<List<InspectionPartner>, InspectionPartnerContract.View2, InspectionPartnerContract.Presenter> implements InspectionPartnerContract.View2 {


    /**
     * Callers match this code in onActivityResult before reading EXTRA_RESULT.
     */
    public static final int REQUEST_CODE = 57;
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_RAW_DATA = "raw_data";
    @BindView(R.id.inspection_choose_address_rv) RecyclerView inspectionChooseAddressRv;

    InspectionAddressAdapter adapter;

    @Override
    @NonNull
    public InspectionPartnerContract.Presenter createPresenter() {
        return buildPresenter();
    }

    public static void start(Activity activity, ArrayList<InspectionPartner> rawAddress) {
        // A null or destroyed activity only logs a warning and opens nothing.
        if (activity == null || activity.isDestroyed()) {
            Logger2.warn("=== 没有可供跳转的Context ===");
            return;
        }
        Intent intent = new Intent(activity, InspectionAddressChooseActivity.class);
        intent.putParcelableArrayListExtra(InspectionAddressChooseActivity.EXTRA_RAW_DATA, rawAddress);
        activity.startActivityForResult(intent, InspectionAddressChooseActivity.REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolbar();
        initAdapter();
        loadData(false);
    }

    private void initAdapter() {
        adapter = new InspectionAddressAdapter();
        // The intent names InspectionCommitActivity but only carries the result through setResult;
        // the caller reads the partner from EXTRA_RESULT.
        adapter.setItemClickListener(new com.welrevo.mvpbase.presentation.ItemClickListener<InspectionPartner>() {
            @Override
            public void onItemClick(InspectionPartner address, int layoutPosition, int itemViewType,
                                    View view) {
                //把选中的address通过Activity result返回
                Intent intent = new Intent(InspectionAddressChooseActivity.this, InspectionCommitActivity.class);
                intent.putExtra(EXTRA_RESULT, address);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        inspectionChooseAddressRv.setLayoutManager(new LinearLayoutManager(this));
        inspectionChooseAddressRv.setAdapter(adapter);
    }

    private ArrayList<InspectionPartner> getRawData() {
        return getIntent().getParcelableArrayListExtra(EXTRA_RAW_DATA);
    }

    private void initToolbar() {
        com.welrevo.mvpbase.presentation.lce.ToolbarHelper.bind(this).setTitle(getString(R.string.choose_inspection_address))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    // Cancelling explicitly means the caller sees RESULT_CANCELED and no
                    // EXTRA_RESULT.
                    @Override
                    public void onClick(View v) {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                });
    }

    @Override
    public void setData(List<InspectionPartner> data) {
        showAddresses(data);
    }

    @NonNull
    public InspectionPartnerContract.Presenter buildPresenter() {
        // 在内部创建自己的Presenter
        return new InspectionPartnerPresenter(ServiceFactory.createInspectionReminderSettings());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    public void showAddresses(List<InspectionPartner> list) {
        // A null or empty list only logs a warning and leaves the adapter's current items in
        // place.
        if (list != null && list.size() != 0) {
            adapter.setItems(list);
            return;
        }
        Logger2.warn("=== 没有获取到任何检测站信息 ===");
    }

    @Override
    public com.welrevo.mvpbase.presentation.lce.LceViewConfig mapError(Throwable e, boolean pullToRefresh, final Context context) {
        return ErrorViewMapper.toErrorView(e,context);
    }

    @Override
    public View createContentView() {
        return View.inflate(this, R.layout.activity_inspection_choose_address, null);
    }
}
