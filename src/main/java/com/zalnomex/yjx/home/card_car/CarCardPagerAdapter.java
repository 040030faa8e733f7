/*
 * Feeds a pager with up to three cards: one per user car and, while there are fewer than three
 * cars, a trailing card for adding a car. Car cards are kept in a small cache keyed by plate
 * number, and a newly built card defers its violation query until it is attached. The owner calls
 * setCars and then notifyDataSetChanged; setCars clears the cache, and because every page reports
 * POSITION_NONE, all pages are rebuilt.
 */
package com.zalnomex.yjx.home.card_car;

import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.UserCar;

import java.util.List;

public class CarCardPagerAdapter extends PagerAdapter {
    /**
     * Receives the car for a tapped card, or null when the add card is tapped.
     */
    ItemClickListener<UserCar> carClickListener;
    private List<UserCar> cars;
    /**
     * Holds at most three cards, matching the page cap, so cards can be reused when pages are
     * rebuilt without a new setCars.
     */
    private LruCache<String, CarCardView> cardCache = new LruCache(3);

    public void setCars(List<UserCar> cars) {
        clearCache();
        this.cars = cars;
    }

    public void setCarClickListener(ItemClickListener<UserCar> carClickListener) {
        this.carClickListener = carClickListener;
    }

    @Override
    public int getCount() {
        // one extra page for the "add car" card, at most 3 pages
        int size = (cars == null ? 0 : cars.size());
        // Example: two cars give three pages, the last being the add card; five cars also give
        // three pages, all of them cars, with no add card.
        return Math.min(3, size + 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        UserCar car = null;
        View view;
        try {
            // When position equals the car count, or cars is null, this throws and the catch below
            // builds the add card instead.
            car = cars.get(position);
            CarCardView cv = getOrCreateCard(car.getEngineNumber(), car.getPlateNumber(), container);
            cv.setUserCar(car);
            view = cv;
            container.addView(view);
        } catch (Throwable e) {
            car = null;
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_user_car_add, container, false);
            container.addView(view);
        }
        if (carClickListener != null) {
            final UserCar clickedCar = car;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carClickListener.onItemClick(clickedCar, position, 0, v);
                }
            });
        }
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Lets a WrappingViewPager size itself to the current page; any other container ignores
        // this.
        if (container instanceof WrappingViewPager) {
            ((WrappingViewPager) container).onPrimaryItemSet((View) object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged drop and recreate every page rather than keep the old ones.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private CarCardView getOrCreateCard(String engineNumber, String plateNumber, ViewGroup parent) {
        // Cards are keyed by plate number alone, so two cars with the same plate share one card.
        CarCardView view = cardCache.get(plateNumber);
        if (view == null) {
            view = new CarCardView(parent.getContext());
            // The query is set up only for a newly created card; a card taken from the cache keeps
            // its earlier results.
            view.deferIllegalQuery(engineNumber, plateNumber);
            cardCache.put(plateNumber, view);
        }
        return view;
    }

    private void clearCache() {
        if (cardCache != null) {
            cardCache.evictAll();
        }
    }
}
