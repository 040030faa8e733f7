package com.zalnomex.yjx.car_server.bind.car.model;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.Brand;

import java.util.List;

/**
 * Adapter for the brand list, indexed by the upper-cased first letter of each brand's initial so a
 * fast-scroll or side index can jump to a letter.
 */
public class BrandAdapter extends BaseListAdapter implements SectionIndexer {





    // upper-case initial letter -> first position of that letter in the list
    private SparseIntArray sectionPositions = new SparseIntArray();

    public BrandAdapter() {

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
        // The index must be rebuilt after the items change, because the view type of each row
        // depends on it.
        buildSectionIndex();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The section index here is a character code, not a position in a section array; a letter that
     * never occurs gives 0 from SparseIntArray.get.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
            return sectionPositions != null? sectionPositions.get(sectionIndex):-1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the upper-cased initial, so "a" gives 65 to match the index key;
        // an empty or null initial gives 0.
        String initial = (( Brand ) getItem(position)).getInitial();
        return TextUtils.isEmpty(initial)?0:(int)Character.toUpperCase(initial.charAt(0));    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_car_model_title){
            return new ItemViewHolder(View.inflate(parent.getContext(),R.layout.item_car_model_title, null));
        }
        return new ItemViewHolder(View.inflate(parent.getContext(),R.layout.item_car_model, null));
    }


    public void bindHolder(final ItemViewHolder holder, int position) {
        final Brand  brand = ( Brand ) getItem(position);
        try {
            // Only the title layout has a title view, so its presence tells the two layouts apart.
            if(holder.findView(R.id.title) != null) {
                holder.findView(R.id.title,TextView.class).setText(brand.getInitial().toUpperCase().substring(0, 1));
            }
            holder.findView(R.id.name,TextView.class).setText(brand.getName());

            if(hasItemClickListener()){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it stays correct after the holder
                        // is recycled.
                        itemClickListener.onItemClick(brand,holder.getAdapterPosition(),0,holder.itemView);
                    }
                });
            }

            Glide.with(holder.itemView.getContext()).load(brand.getImageUrl()).into(holder.findView(R.id.logo, ImageView.class));
        } catch (Throwable e) {
            Logger2.log(e);
        }

    }
    // the first item of each letter uses the title layout; the layout id doubles as the view type
    @Override
    public int getItemViewType(int position) {
        // indexOfValue scans linearly, so this costs one pass over the sections for each row.
        return sectionPositions != null && sectionPositions.indexOfValue(position) != -1 ? R.layout.item_car_model_title : R.layout.item_car_model;
    }



    /**
     * Keeps only the first position per letter, for example initials "A","a","B" give A->0, B->2.
     * Entries are cleared on each rebuild, so letters from an earlier list do not remain after setItems.
     */
    public void buildSectionIndex() {
        List<Brand> items = getItems();
        if (items != null) {
            if (sectionPositions == null) {
                sectionPositions = new SparseIntArray();
            }
            sectionPositions.clear();
            for (int i = 0; i < items.size(); i++) {
                // Items with an empty or null initial get no section and always use the plain
                // layout.
                if(!TextUtils.isEmpty(items.get(i).getInitial())) {
                    char key = items.get(i).getInitial().toUpperCase().charAt(0);
                    if (sectionPositions.get(key, -1) == -1) {
                        sectionPositions.put(key, i);
                    }
                }
            }
        }
    }
}
