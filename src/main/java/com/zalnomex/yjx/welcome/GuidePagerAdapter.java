/*
 * Builds one page per entry in a fixed layout array. Only the last page's start button is hooked
 * to the listener that GuideActivity sets.
 */
package com.zalnomex.yjx.welcome;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action1;
import com.zalnomex.payment.R;

public class GuidePagerAdapter extends PagerAdapter {
    private int[] layouts = new int[] {
        R.layout.item_guide
    };

    @Override
    public int getCount() {
        return layouts.length;
    }

    private Action1<View> listener;

    public void setListener(Action1<View> listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(layouts[position], container, false);
        // With the single layout listed, page 0 is also the last page, so it gets the handler. The
        // layout must contain a view with id start, or this throws NullPointerException.
        if (position == layouts.length - 1) {
            view.findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time. With none set, the tap does nothing.
                    if (listener != null) {
                        listener.call(v);
                    }
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison
        // matches them.
        return o == view;
    }
}
