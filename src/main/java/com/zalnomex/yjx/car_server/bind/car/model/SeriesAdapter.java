/*
 * Shows each Series as a row with its name and a picture loaded by Glide, reusing the car-model
 * item layout, and passes row clicks to the item click listener with the series and its current
 * position. Unlike the brand and year adapters it has a single view type and builds no section
 * index, so setItems only hands the list to the base adapter.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.Series;

import java.util.List;

public class SeriesAdapter extends BaseListAdapter {


    public SeriesAdapter() {

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void setItems(List dataSet) {
        super.setItems(dataSet);
    }



    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ItemViewHolder(View.inflate(parent.getContext(),R.layout.item_car_model, null));
    }


    public void bindHolder(final ItemViewHolder holder, int position) {
        final Series series = ( Series ) getItem(position);
        try {
            holder.findView(R.id.name,TextView.class).setText(series.getName());

            // The click listener is attached only if one is set at bind time; getAdapterPosition
            // is read at click time, so the position reported stays current after rows move.
            if(hasItemClickListener()){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(series,holder.getAdapterPosition(),0,holder.itemView);
                    }
                });
            }

            Glide.with(holder.itemView.getContext()).load(series.getPicUrl()).into(holder.findView(R.id.logo, ImageView.class));
        } catch (Throwable e) {
            Logger2.log(e);
        }

    }



}
