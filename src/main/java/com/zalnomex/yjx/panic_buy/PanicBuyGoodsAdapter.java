/*
 * Binds rows of panic-buy goods: the name, the seckill price, the struck-through original price
 * and the sold count. It then styles the buy button from the tab type and each good's stock state.
 * A click on buy does not purchase directly: it registers a Reloader on the row's AutoLoginLayout.
 * When that Reloader runs, it passes the good to the item click listener that PanicBuyListFragment
 * installed.
 */
package com.zalnomex.yjx.panic_buy;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.panic_buy.PanicBuyGood;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;

public class PanicBuyGoodsAdapter extends BaseListAdapter {

    /**
     * Must be non-null when rows are bound, because bindGoodsItem calls equals on it.
     */
    private String tabType; // "tabType":"1" 购物中"tabType":"2" 即将开始
    private final String TAB_BUYING = "1"; // 购物中
    private final String TAB_WILL_BEGIN = "2"; // 即将开始

    /**
     * Compared with PanicBuyGood.getState() when the buying tab is shown.
     */
    private final String STATE_AVAILABLE = "0"; // 商品可购买
    private final String STATE_SOLD_OUT = "1"; // 商品售罄

    public PanicBuyGoodsAdapter(String tabType) {
        this.tabType = tabType;
    }

    public void setTabType(String tabType){
        this.tabType = tabType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public void bindGoodsItem(final ItemViewHolder holder, int position) {
        final PanicBuyGood good = (PanicBuyGood) getItem(position);

        final TextView goodsName = (TextView) holder.findView(R.id.ganic_buy_goods_name);
        final TextView seckillPrice = (TextView) holder.findView(R.id.seckill_price);
        final TextView originalPrice = (TextView) holder.findView(R.id.original_price);
        // The strike-through marks the original price as replaced by the seckill price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置字体中划线
        final TextView numSold = (TextView) holder.findView(R.id.num_sold);
        final TextView buy = (TextView) holder.findView(R.id.buy);
        if (buy.getTag(R.id.buy) == null) { // 保存布局中的按钮文字
            buy.setTag(R.id.buy, buy.getText());
        }

        final AutoLoginLayout buyLayout = (AutoLoginLayout) holder.findView(R.id.layout_buy);

        goodsName.setText(good.getShopName());
        // The seckill price is shown as a bare number, while the original price below carries the
        // ￥ sign.
        seckillPrice.setText(String.valueOf(good.getSecKillPrice()));
        originalPrice.setText("￥" + good.getPrice());
        numSold.setText(String.valueOf(good.getSaledNumber()));

        if(tabType.equals(TAB_BUYING)){ // 当前处于购物中
            buy.setText((CharSequence) buy.getTag(R.id.buy));

            // A state other than "0" or "1" changes neither the enabled flag nor the background of
            // the reused row.
            if(good.getState().equals(STATE_AVAILABLE)) { // 商品未抢完
                buy.setEnabled(true);
                buy.setBackgroundResource(R.drawable.blue_corner_solid);
            }else if(good.getState().equals(STATE_SOLD_OUT)) { // 商品售罄
                buy.setEnabled(false);
                buy.setBackgroundResource(R.drawable.black_6e6e6e_corner_solid);
            }

        }else if(tabType.equals(TAB_WILL_BEGIN)){

            // 即将开始
            buy.setEnabled(false);
            // Upcoming goods are always disabled and labelled will_begin, whatever their stock
            // state.
            buy.setText(R.string.will_begin);
            buy.setBackgroundResource(R.drawable.green_6cd343_corner_solid);
        }

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each click replaces the Reloader. getAdapterPosition is read only when reload
                // runs, so it gives the row's position at that moment; the fragment's listener
                // receives it as event and does not use it.
                buyLayout.setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        itemClickListener.onItemClick(good, holder.getAdapterPosition(), 0, v);
                    }
                });
            }
        });

    }

    /**
     * viewType is not consulted; every row is inflated from item_panic_buy without attaching, so
     * the RecyclerView adds it.
     */
    public ItemViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_panic_buy, parent, false));
        return itemViewHolder;
    }
}
