/*
 * One page of option buttons: a FrameLayout that inflates a RecyclerView and lays it out as a grid
 * of SPAN_COUNT columns backed by an OptionButtonAdapter. The pager creates one view per page,
 * sets the click listener on its adapter, and then hands it that page's entries.
 */
package com.zalnomex.yjx.home.optionbutton;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtn;

import java.util.List;

public class OptionButtonItemView extends FrameLayout
{

    /**
     * Also serves as the page size in OptionButtonPagerAdapter, so changing it changes both the
     * number of columns and the number of entries per page.
     */
    public static final int SPAN_COUNT = 4;

    private RecyclerView recyclerView;
    private OptionButtonAdapter adapter;

    public OptionButtonItemView(@NonNull Context context)
    {
        this(context, null);
    }

    public OptionButtonItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public OptionButtonItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_option_button, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Auto-measure lets the RecyclerView size itself to the rows it actually holds.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT){

            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        adapter = new OptionButtonAdapter();
        recyclerView.setAdapter(adapter);
    }


    public void setAdapterItemListener(ItemClickListener<HomeOptionBtn> listener) {
        // The adapter is created during construction, so it exists before this can be called.
        adapter.setItemClickListener(listener);
    }


    public void setData(List<HomeOptionBtn> data) {
        // Only logs a warning. A null list or one longer than SPAN_COUNT is still passed on, and
        // the extra entries wrap to further rows.
        if (data == null || data.size() > SPAN_COUNT) {
            Logger2.warn("option button count > span count");
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }
}
