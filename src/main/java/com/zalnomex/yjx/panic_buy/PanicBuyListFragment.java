/*
 * Shows one panic-buy time slot: a list of goods and a countdown to the slot's start or end, and
 * starts the purchase flow when a good is chosen. The host passes in the goods, the start and end
 * times (epoch milliseconds, compared with System.currentTimeMillis) and a tab state through
 * setGoodsData. That call may come before or after the views exist, so the adapter is made in
 * onCreate and filled again in setupRecyclerView. Tapping a good stores it in pendingGood and
 * opens PanicBuyTipDialog. An OK result then calls OrderPresenterImpl.buy, and its success returns
 * through showOrderCreated to open order confirmation. When a countdown ends, the host is told
 * through FinishCallback.
 */
package com.zalnomex.yjx.panic_buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.panic_buy.PanicBuyGood;

import java.util.List;

/**
 * 抢购商品列表
 */
public class PanicBuyListFragment extends BaseFragment implements PanicBuyOrderContract.OrderView {

    /**
     * Same value as Activity.RESULT_OK, which PanicBuyTipDialog sets when the user presses pay.
     */
    public static final int RESULT_CODE_OK = -1;

    @BindView(R.id.recycler_view_panic_buy)
    RecyclerView rvPanicBuy;

    @BindView(R.id.view_count_down)
    CountDownView countDownView; // 自定义View，倒计时

    @BindView(R.id.count_down_desc)
    TextView countDownDesc; // 倒计时描述信息：距开始、距结束

    @BindView(R.id.tip_buy_info)
    TextView tipBuyInfo; // 商品描述信息

    private PanicBuyGoodsAdapter goodsAdapter;
    private List<PanicBuyGood> goods;
    /**
     * Slot bounds in epoch milliseconds; updateCountDown compares them with the current time.
     */
    private long startTime;
    private long endTime;
    private String state;
    /**
     * Both countdown callbacks call it directly, so the host must set it before a countdown can
     * finish.
     */
    private FinishCallback finishCallback;

    private final int secondsPerDay = 86400; // 1天等于86400秒
    /**
     * 24 h × 60 min × 60 s × 1000 ms; the window before startTime in which the start countdown is
     * shown.
     */
    private final long millisPerDay = 86400000; // 1天等于86400000毫秒
    /**
     * Request code for the tip dialog, checked again in onActivityResult.
     */
    private final int requestCodeBuy = 0x1002;
    /**
     * The good tapped last, kept until the tip dialog returns so that it can be bought.
     */
    private PanicBuyGood pendingGood;

    public static PanicBuyListFragment newInstance(){
        return new PanicBuyListFragment();
    }

    @Override
    public MvpPresenter createPresenter() {
        return createOrderPresenter();
    }

    /**
     * Stores the slot data for view setup and, if the adapter already exists, pushes the new tab
     * state and items into it at once; the countdown is not restarted here, only chosen in
     * onViewCreated.
     */
    public void setGoodsData(List<PanicBuyGood> goods, long startTime, long endTime, String state){
        this.goods = goods;
        this.startTime = startTime;
        this.endTime = endTime;
        this.state = state;
        if(goodsAdapter != null){
            goodsAdapter.setTabType(state);
            goodsAdapter.setItems(goods);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    public void setFinishCallback(FinishCallback finishCallback){
        this.finishCallback = finishCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter takes whatever state is set at this moment; setGoodsData updates it later
        // through setTabType.
        goodsAdapter = new PanicBuyGoodsAdapter(state);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because both following calls use the bound views.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        updateCountDown();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_panic_buy_list, container, false);
    }

    private void setupRecyclerView() {
        rvPanicBuy.setLayoutManager(new LinearLayoutManager(getContext()));
        // Applies goods again because setGoodsData may have run before the view existed.
        goodsAdapter.setItems(goods);
        goodsAdapter.setItemClickListener(itemClickListener);
        rvPanicBuy.setAdapter(goodsAdapter);
    }

    /**
     * Picks a phase from the current time. Example: with startTime at 10:00 and the time now
     * 08:00, now lies after startTime minus 24 h and before 10:00, so the "距开始" countdown runs to
     * 10:00; at 10:30 with endTime 12:00 the "距结束" countdown runs to 12:00. The choice is made
     * once per view creation, so moving to the next phase depends on FinishCallback prompting the
     * host.
     */
    private void updateCountDown() {
        // More than a day before the start, neither the countdown nor its label is shown.
        if(System.currentTimeMillis() < startTime - millisPerDay){ // 距离开始还有超过24小时

            // 未到开始抢购时间，活动还未开始，隐藏倒计时布局
            countDownDesc.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);

        } else if(System.currentTimeMillis() > startTime - millisPerDay && System.currentTimeMillis() < startTime){

            // 距离抢购开始不足24小时，显示“距开始”倒计时，商品描述部分: 即将开始
            tipBuyInfo.setText(R.string.tip_will_begin);
            countDownDesc.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            countDownDesc.setText("距开始");
            countDownView.start(startTime, new CountDownCallback() {
                @Override
                public void onCountDownFinished() {
                    Log.i("----倒计时---","----------------倒计时完成---------------");
                    finishCallback.onFinished();
                }
            });
        } else if(System.currentTimeMillis() > startTime && System.currentTimeMillis() < endTime){

            // 开始抢购
            tipBuyInfo.setText(R.string.tip_buying);
            countDownDesc.setVisibility(View.VISIBLE); // 描述信息：“距结束...”
            countDownView.setVisibility(View.VISIBLE);
            countDownDesc.setText("距结束");
            countDownView.start(endTime, new CountDownCallback() {
                @Override
                public void onCountDownFinished() {
                    Log.i("----倒计时---","----------------倒计时完成---------------");
                    finishCallback.onFinished();
                }
            });
        }else if(System.currentTimeMillis() >= endTime){

            // 抢购结束
            countDownView.setVisibility(View.GONE);
            countDownDesc.setVisibility(View.GONE);
            countDownDesc.setText("抢购已结束");
        }
    }

    private void openTipDialog(){
        Intent intent = new Intent(getContext(), PanicBuyTipDialog.class);
        // Started through the host activity, so the result reaches the activity's onActivityResult
        // first and arrives here only if the activity passes it on.
        getActivity().startActivityForResult(intent, requestCodeBuy);
    }

    /**
     * Remembers the tapped good before opening the dialog, so that onActivityResult can buy it
     * later.
     */
    ItemClickListener<PanicBuyGood> itemClickListener = new ItemClickListener<PanicBuyGood>() {
        @Override
        public void onItemClick(PanicBuyGood good, int event, int param, View view) {
            pendingGood = good;
            openTipDialog();
        }
    };

    public RecyclerView getRecyclerView() {
        return rvPanicBuy;
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showOrderCreated(PanicBuyGood good) {
        // Runs after the seckill check succeeds. It passes the shop id, goods id and seckill price
        // to the order confirmation screen, tagged with the "source_panic_buy" source.
        ActivityLauncher.openOrderConfirm(getContext(), good.getShopId(), good.getId(),
                good.getSecKillPrice(), "source_panic_buy", "");

    }

    public PanicBuyOrderContract.OrderPresenter createOrderPresenter() {
        // createPresenter delegates here, so this is the presenter that getPresenter returns in
        // onActivityResult.
        return new OrderPresenterImpl(ServiceFactory.createPanicBuyOrderUseCase());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Buys only when a good was tapped, the code is the tip dialog's and the user pressed pay;
        // closing the dialog leaves a different result code, and nothing happens.
        if (pendingGood != null && requestCode == requestCodeBuy && resultCode == RESULT_CODE_OK) {
            ((PanicBuyOrderContract.OrderPresenter) getPresenter()).buy(pendingGood);
        }
    }

    /**
     * Implemented by the host to react when either countdown reaches its target time.
     */
    interface FinishCallback{
        void onFinished();
    }
}
