/*
 * Adapter for the car list that can append an add-car footer row after the cars. footerVisible is
 * 0 or 1 and is added to the item count, so the last position becomes the footer only while the
 * button is shown. Car rows bind a CarCardView, start its deferred violation query, and pass card
 * and delete taps to the item click listener together with the view id. The footer passes its taps
 * to the add-car listener.
 */
package com.zalnomex.yjx.user.car;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.home.card_car.CarCardView;

public class CarListAdapter extends BaseListAdapter<UserCar> {

    private static final int TYPE_CAR = 0;

    private static final int TYPE_FOOTER = 1;

    private View.OnClickListener addCarClickListener;

    private View addCarView;

    private int footerVisible = 0;  //是否显示尾部布局。0：不显示；1：显示

    public void setOnAddCarClickListener(View.OnClickListener listener) {
        this.addCarClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;
        // The footer holder is tagged with TYPE_FOOTER, and onBindViewHolder uses getViewType to
        // tell the two row kinds apart.
        if (viewType == TYPE_CAR) {
            holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_carinfo, parent, false));
        } else {
            holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_footer_addcar, parent, false), TYPE_FOOTER);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        if (holder.getViewType() == TYPE_CAR) {
            final UserCar userCar = getItem(position);
            CarCardView carView = holder.findView(R.id.car_card_view, CarCardView.class);
            carView.setUserCar(userCar);
            carView.deferIllegalQuery(userCar.getEngineNumber(), userCar.getPlateNumber());   //查询违章信息

            carView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads getAdapterPosition at click time rather than the bound position,
                    // because the row may have moved since it was bound.
                    itemClickListener.onItemClick(userCar, holder.getAdapterPosition(), R.id.car_card_view, v);
                }
            });
            holder.findView(R.id.menu_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(hasItemClickListener()) {
                        itemClickListener.onItemClick(userCar, holder.getAdapterPosition(), R.id.menu_delete, v);
                    }
                }
            });
        } else {
            RelativeLayout addCar = holder.findView(R.id.layout_add_car, RelativeLayout.class);
            addCar.setOnClickListener(addCarClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 cars and the footer shown, the count is 4, so position 3 is the footer
        // and positions 0 to 2 are cars.
        if (footerVisible == 1 && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CAR;
    }

    /**
     * Only changes the count; no notify call is made here, so the list is redrawn only when the
     * caller refreshes it.
     */
    public void showAddCarButton() {
        footerVisible = 1;
    }

    public void hideAddCarButton() {
        footerVisible = 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + footerVisible;
    }

    @Override
    public UserCar getItem(int position) {
        // Returns null for the footer position, which lies one past the end of the car list.
        if (position < this.getItems().size()) {
            return this.getItems().get(position);
        }
        return null;
    }
}
