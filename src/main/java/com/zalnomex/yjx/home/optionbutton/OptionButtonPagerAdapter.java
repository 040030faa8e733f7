/*
 * Splits the option list into pages of SPAN_COUNT entries and builds one OptionButtonItemView per
 * page, giving each page the shared click listener. The list is kept by reference and sliced when
 * pages are created. After setItems, notifyDataSetChanged rebuilds every page.
 */
package com.zalnomex.yjx.home.optionbutton;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtn;

import java.util.ArrayList;
import java.util.List;

public class OptionButtonPagerAdapter extends PagerAdapter {

    private List<HomeOptionBtn> items;
    private ItemClickListener<HomeOptionBtn> itemListener;

    @Override
    public int getCount() {
        double count = items == null ? 0 : items.size();
        // The count is a double so the division is not truncated. For example, 9 items give 9 / 4
        // = 2.25, which rounds up to 3 pages; 8 items give 2 pages; a null or empty list gives 0.
        return (int) Math.ceil(count / OptionButtonItemView.SPAN_COUNT);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, as returned by instantiateItem.
        return view == object;
    }


    // Forces all pages to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    public void setItems(List<HomeOptionBtn> items) {
        this.items = items;
    }


    public void setItemListener(ItemClickListener<HomeOptionBtn> itemListener) {
        this.itemListener = itemListener;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OptionButtonItemView itemView = null;
        // On failure the error is logged and the returned object is either null or a view added
        // without its data.
        try {
             List<HomeOptionBtn> list = getPageItems(position);
             itemView = new OptionButtonItemView(container.getContext());
            container.addView(itemView);
            // The listener is set before the data, so cells bound by setData can already deliver
            // taps.
            itemView.setAdapterItemListener(itemListener);
            itemView.setData(list);
        } catch (Throwable e) {
            Logger2.error(e);
        }
        return itemView;
    }

    private List<HomeOptionBtn> getPageItems (int position) {
        List<HomeOptionBtn> list = new ArrayList<>(OptionButtonItemView.SPAN_COUNT);
        // For page 2 of 9 items, the loop runs from 8 up to min(12, 9) = 9, so it returns one
        // entry.
        int end = Math.min((position + 1) * OptionButtonItemView.SPAN_COUNT, items.size());
        for (int i=position * OptionButtonItemView.SPAN_COUNT; i<end; i++) {
            list.add(items.get(i));
        }
        return list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
