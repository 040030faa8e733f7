/*
 * Lists oil-card order groups that expand into their individual cards. The adapter is created in onCreate
 * with whatever groups are already known, and it is attached to the RecyclerView in onViewCreated.
 * Groups and the cards inside them arrive from the presenter through showOrderGroups and
 * showOrders. Tapping a card records it as selectedOrder and asks the presenter for its code when
 * its use state is "0", otherwise for its used details. The answer comes back through showOilCode
 * or showUsedDetails, and showOilCode reads that selection.
 */
package com.zalnomex.yjx.oil_card.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.oil_card.OilCardCode;
import com.zalnomex.yjx.data.oil_card.OilCardOrder;
import com.zalnomex.yjx.data.oil_card.OilCardOrderGroup;
import com.zalnomex.yjx.util.DialogUtils;

import java.util.List;

public class OilOrderFragment extends BaseFragment
        implements OrderContract.OrderContractView {

    private OilCardOrderAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Kept so an adapter created after the groups arrive still starts with them.
     */
    private List<OilCardOrderGroup> orderGroups;
    /**
     * Overwritten on every card tap and read when the code arrives, so it reflects the latest tap.
     */
    private OilCardOrder selectedOrder;

    @Override
    public MvpPresenter createPresenter() {
        return createOrderPresenter();
    }

    public static OilOrderFragment newInstance() {
        return new OilOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new OilCardOrderAdapter();
        adapter.setGroups(orderGroups);
        adapter.setItemClickListener(itemClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onViewCreated finds the recycler view inside this layout.
        return inflater.inflate(R.layout.view_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
    }

    public OrderContract.OrderContractPresenter createOrderPresenter() {
        return new OrderPresenter(
                ServiceFactory.createGetOilCodeUseCase(),
                ServiceFactory.createOrderListUseCase(),
                ServiceFactory.createOrderIdCancelUseCase(),
                ServiceFactory.createUsedDetailsUseCase()
        );
    }

    private void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showOrders(String groupId, List<OilCardOrder> list) {
        if (adapter != null) {
            adapter.insertOrders(list, groupId);
        }
    }


    @Override
    public void showReceived(String orderId) {
        // Started for a result because GiveOilActivity sets RESULT_OK only after a successful
        // share.
        startActivityForResult(
                GiveOilActivity.newIntent(getContext(), orderId),
                4112
        );
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * A field initializer runs at construction, so the listener already exists when initAdapter
     * hands it to the adapter.
     */
    ItemClickListener<Object> itemClickListener = new ItemClickListener<Object>() {
        @Override
        public void onItemClick(Object data, int position, int viewId, View view) {
            if (data instanceof OilCardOrder) {
                if (((OilCardOrder) data).getUseState().equals("0")) {
                    selectedOrder = (OilCardOrder) data;
                    ((OrderContract.OrderContractPresenter) getPresenter()).loadOilCode(selectedOrder.getId());

                } else {
                    selectedOrder = (OilCardOrder) data;
                    ((OrderContract.OrderContractPresenter) getPresenter()).loadUsedDetails(selectedOrder.getId());
                }
            } else if (data instanceof OilCardOrderGroup) {
                // A click on the group's get_oil_item view loads or collapses the group's cards,
                // as its selected state decides; one on the unreceived label gives the group away.
                if (viewId == R.id.unreceived) {
                    ((OrderContract.OrderContractPresenter) getPresenter())
                            .receiveOil(((OilCardOrderGroup) data).getOrderId());
                } else if (viewId == R.id.get_oil_item) {
                    if (view.isSelected()) {
                        ((OrderContract.OrderContractPresenter) getPresenter())
                                .loadOrders(((OilCardOrderGroup) data).getOrderId());
                    } else {
                        removeOrderItem(((OilCardOrderGroup) data).getOrderId());
                    }
                }
            }
        }
    };

    private void removeOrderItem(String groupId) {
        if (adapter != null) {
            adapter.collapseGroup(groupId);
        }
    }

    @Override
    public void showOrderGroups(List<OilCardOrderGroup> groups) {
        // Stored even without an adapter, so initAdapter can still use the groups later.
        this.orderGroups = groups;
        if (adapter != null) {
            adapter.setGroups(groups);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOilCode(OilCardCode oilCardCode) {
        // The title formats the selected order's pan amount; with no selection it is an empty
        // string.
        ActivityLauncher.openOilCode(getContext(), selectedOrder == null ? "" : getString(R.string.format_oil_card,
                selectedOrder.getPanAmt()), oilCardCode);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showUsedDetails(OilCardUsedDetails oilCardUsedDetails) {
        // A null result shows the empty-details dialog instead of the details dialog.
        if (oilCardUsedDetails != null) {
            new UsedDetailsDialog(getContext(), oilCardUsedDetails).show();
        } else {
            DialogUtils.showEmptyDetails(getContext());
        }
    }
}
