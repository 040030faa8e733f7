/*
 * ListView adapter that shows each UserCar's plate number and brand in the item_text layout,
 * reusing rows through a holder stored in the view's tag.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.UserCar;

import java.util.List;

public class UserCarAdapter extends BaseAdapter {

    private List<UserCar> cars;

    /**
     * The list is stored as passed and this method doesn't notify the adapter, so callers must
     * call notifyDataSetChanged themselves.
     */
    public void setCars(List<UserCar> cars) {
        this.cars = cars;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are not reached before cars are set.
        return cars != null ? cars.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids don't stay with a car when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserCar car = (UserCar) getItem(position);
        CarViewHolder holder = null;
        // A recycled convertView already carries its CarViewHolder in the tag, which skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            holder = new CarViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }
        holder.plateNumberText.setText(car.getPlateNumber());
        holder.brandText.setText(car.getBrand());
        return convertView;
    }

    private class CarViewHolder {
        private TextView plateNumberText;
        private TextView brandText;

        private CarViewHolder(View view) {
            plateNumberText = (TextView) view.findViewById(R.id.text);
            brandText = (TextView) view.findViewById(R.id.brand);
        }
    }

}
