package com.zalnomex.yjx.car_server.bind.car.model;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.CarModel;

import java.util.List;

/**
 * Adapter for car models grouped by production year, with a year header on the first model of each
 * year.
 */
public class CarModelYearAdapter extends BaseListAdapter {





    // production year -> first position of that year in the list
    private SparseIntArray yearPositions = new SparseIntArray();

    public CarModelYearAdapter() {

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
        // The year index has to be rebuilt after the items change, because getItemViewType reads it.
        buildYearIndex();
    }


    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_car_model_title2){
            return new ItemViewHolder(View.inflate(parent.getContext(),R.layout.item_car_model_title2, null));
        }
        return new ItemViewHolder(View.inflate(parent.getContext(),R.layout.item_car_model2, null));
    }


    public void bindHolder(final ItemViewHolder holder, int position) {
        final CarModel carModel = ( CarModel ) getItem(position);
        try {
            if(holder.findView(R.id.title) != null) {
                // The header text formats the year through the format_year string resource.
                holder.findView(R.id.title,TextView.class).setText(holder.itemView.getContext().getString(R.string.format_year,carModel.getMadeAt()));
            }
            holder.findView(R.id.name,TextView.class).setText(carModel.getName());

            if(hasItemClickListener()){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(carModel,holder.getAdapterPosition(),0,holder.itemView);
                    }
                });
            }

        } catch (Throwable e) {
            Logger2.log(e);
        }

    }
    // the first item of each year uses the title layout; the layout id doubles as the view type
    @Override
    public int getItemViewType(int position) {
        return yearPositions != null && yearPositions.indexOfValue(position) != -1 ? R.layout.item_car_model_title2 : R.layout.item_car_model2;
    }



    /**
     * Records the first position of each year, for example years 2018,2018,2019 give 2018->0,
     * 2019->2. A year of 0 is skipped, and old entries are cleared before each list is indexed.
     */
    public void buildYearIndex() {
        List<CarModel> items = getItems();
        if (items != null) {
            if (yearPositions == null) {
                yearPositions = new SparseIntArray();
            }
            yearPositions.clear();
            for (int i = 0; i < items.size(); i++) {
                if(!(items.get(i).getMadeAt()==0)) {
                    int key = items.get(i).getMadeAt();
                    if (yearPositions.get(key, -1) == -1) {
                        yearPositions.put(key, i);
                    }
                }
            }
        }
    }
}
