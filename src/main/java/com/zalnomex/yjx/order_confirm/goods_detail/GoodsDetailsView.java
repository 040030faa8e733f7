/*
 * Custom layout that shows the goods rows on the order-confirm screen and acts as the MVP view for
 * GoodsDetailsPresenterImpl. setParams must run before the view is attached, because
 * onAttachedToWindow calls loadData. The presenter then reads the shop and activity ids, and each
 * row built from the result reports its gift status to the GiftListener, which is used without a
 * null check.
 */
package com.zalnomex.yjx.order_confirm.goods_detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.order_confirm.GoodsDetails;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsDetailsView extends MvpLinearLayout implements GoodsDetailsContract.GoodsDetailsMvpView {

    /**
     * Value of getIsGifts that marks an item as a gift; any other value is a normal item.
     */
    private static final String GIFT_FLAG ="1";//1是赠品
    private LinearLayout goodsLayout;
    private TextView emptyTip;
    private Context context;
    public String shopId;
    public String activityId;
    private double amount;
    private GiftListener giftListener;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return createGoodsDetailsPresenter();
    }

    public GoodsDetailsView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public GoodsDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public GoodsDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the layout root's own layout parameters are dropped and
        // addView applies default ones; the root holds both the empty tip and the goods container.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_goods_details, null);
        emptyTip = (TextView) rootView.findViewById(R.id.tip_goods_details_null);
        goodsLayout = (LinearLayout) rootView.findViewById(R.id.layout_goods_details);
        addView(rootView);
    }

    /**
     * Stores the ids the presenter reads on each load and the listener that every built row
     * notifies; call this before the view is attached.
     */
    public void setParams(String shopId, String activityId, double amount,GiftListener giftListener) {
        this.shopId = shopId;
        this.activityId = activityId;
        this.amount = amount;
        this.giftListener = giftListener;
    }

    @Override
    public void loadData() {
        ((GoodsDetailsContract.GoodsDetailsPresenter) getPresenter()).loadGoods();
    }

    @Override
    public String getShopId() {
        return shopId;
    }

    /**
     * Clears any rows already shown, then adds one row per item.
     */
    private void addGoodsViews(List<GoodsDetails> goods) {
        goodsLayout.removeAllViews();
        for (GoodsDetails details : goods) {
            View view = createGoodsView(details);
            goodsLayout.addView(view);
        }
    }

    private View createGoodsView(GoodsDetails goodsDetails) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_details, null);
        TextView name = (TextView) view.findViewById(R.id.goods_name);
        ImageView gift = (ImageView) view.findViewById(R.id.iv_order_confirm_gift);
        TextView unitPriceAmount = (TextView) view.findViewById(R.id.goods_unitprice_amount);
        name.setText(goodsDetails.getShopName());
        // The price is formatted to two decimals and followed by getShopNumber, so a sale price of
        // 12.5 with 3 gives "￥12.50*3".
        unitPriceAmount.setText("￥" + new DecimalFormat("0.00").format(goodsDetails.getSalePrice()) + "*" + goodsDetails.getShopNumber());
        boolean isGift = false;
        // Only an exact match of GIFT_FLAG shows the gift icon and counts as a gift.
        if(goodsDetails.getIsGifts().equals(GIFT_FLAG)){//赠品
            gift.setVisibility(VISIBLE);
            isGift = true;
        }else{
            gift.setVisibility(GONE);
        }
        // Runs once per row, so a list of n items fires the listener n times, and again on every
        // reload.
        giftListener.onGiftChecked(isGift);
        return view;
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @NonNull
    public GoodsDetailsPresenterImpl createGoodsDetailsPresenter() {
        // Each call makes a fresh presenter with its own data source from ServiceFactory.
        return new GoodsDetailsPresenterImpl(ServiceFactory.createGoodsDetailsDataSource());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a load, so re-attaching the view fetches the goods again.
        loadData();
    }

    @Override
    public void showGoods(List<GoodsDetails> goods) {
        emptyTip.setVisibility(GONE);
        goodsLayout.setVisibility(VISIBLE);
        // Rows are rebuilt from scratch on every result.
        addGoodsViews(goods);
    }

    @Override
    public void showEmpty() {
        emptyTip.setVisibility(VISIBLE);
        // Existing rows stay in goodsLayout but are hidden until the next showGoods replaces them.
        goodsLayout.setVisibility(GONE);
    }

    @Override
    public String getActivityId() {
        return activityId;
    }

    @Override
    public void showMessage(int messageRes) {
        // getText throws if messageRes is not a valid resource id.
        Toast.makeText(context, getResources().getText(messageRes), Toast.LENGTH_SHORT).show();
    }
}
