/*
 * Shows one user car as a card: vest, code, brand, inspection date, picture and a nested violation
 * summary. The layout comes from a styleable attribute, so any child view may be missing, and each
 * use is null-checked. setUserCar fills the fields and stores the car, which a tap on the
 * inspection hint then passes to the car alert screen. The violation summary starts either at once
 * through queryIllegalSituations or on attach through deferIllegalQuery.
 */
package com.zalnomex.yjx.home.card_car;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnomex.payment.ActivityLauncher;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.util.EventTracker;
import com.zalnomex.yjx.util.FormatUtil;

public class CarCardView extends RelativeLayout implements View.OnClickListener {
    TextView vestTv;
    TextView carCodeTv;
    TextView brandTv;
    ImageView carImageView;
    TextView inspectionTv;
    View inspectionHintView;
    CarIllegalSituationsView illegalView;
    private UserCar userCar;
    private int layoutRes;

    public CarCardView(Context context) {
        this(context, null);
    }

    public CarCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.CarCardView, defStyleAttr, 0);
        // Index 0 is the layout attribute; without it the default item_user_car_info layout is
        // used.
        layoutRes = tp.getResourceId(0, R.layout.item_user_car_info);
        tp.recycle();
        initViews();
    }

    private void initViews() {
        // Inflated into this view itself, so the lookups below search the card's own children.
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        vestTv = (TextView) findViewById(R.id.vest);
        carCodeTv = (TextView) findViewById(R.id.car_code);
        brandTv = (TextView) findViewById(R.id.car_brand);
        carImageView = (ImageView) findViewById(R.id.car_img);
        inspectionTv = (TextView) findViewById(R.id.car_inspection_tv);
        inspectionHintView = findViewById(R.id.car_inspection_hint);
        illegalView = (CarIllegalSituationsView) findViewById(R.id.car_illegal_situations_view);
        // Only the inspection hint gets a listener here; taps elsewhere on the card are left to
        // whatever listener the owner sets.
        if (inspectionHintView != null) {
            inspectionHintView.setOnClickListener(this);
        }
    }

    public void setUserCar(@NonNull UserCar userCar) {
        this.userCar = userCar;
        if (vestTv != null) {
            vestTv.setText(userCar.getCarVest());
        }
        if (carCodeTv != null) {
            carCodeTv.setText(userCar.getCarCode());
        }
        if (brandTv != null) {
            brandTv.setText(userCar.getBrand());
        }
        if (inspectionTv != null) {
            // The date is formatted as yyyy-MM-dd and placed into the format_inspection_time
            // string.
            inspectionTv.setText(getContext().getString(R.string.format_inspection_time, FormatUtil.formatDate(userCar.getAnnualRerificationDate(), "yyyy-MM-dd", false)));
        }
        // An empty image id clears the previous image, so a reused card does not show another
        // car's picture.
        if (!TextUtils.isEmpty(userCar.getImageId()) && carImageView != null) {
            Glide.with(getContext()).load(userCar.getImageId()).into(carImageView);
        } else if (carImageView != null) {
            Glide.with(getContext()).load((String) null).into(carImageView);
        }
    }

    /**
     * Unlike deferIllegalQuery, this asks the presenter right away instead of waiting for the view
     * to be attached.
     */
    public void queryIllegalSituations(String engineNumber, String plateNumber) {
        if (illegalView != null) {
            illegalView.setCarNumbers(engineNumber, plateNumber);
            illegalView.loadIllegalSituations();
        }
    }

    /**
     * Stores the numbers and flags a query that CarIllegalSituationsView runs in
     * onAttachedToWindow, so a card built before it is added to the pager queries only once it is
     * added.
     */
    public void deferIllegalQuery(String engineNumber, String plateNumber) {
        if (illegalView != null) {
            illegalView.setCarNumbers(engineNumber, plateNumber);
            illegalView.markQueryPending();
        }
    }

    public void setCarIllegalSituations(CarIllegalSituations situations) {
        if (illegalView != null) {
            illegalView.setCarIllegalSituations(situations);
        }
    }

    @Override
    public void onClick(View v) {
        // userCar is null until setUserCar runs; in that case the tap is only logged.
        if (userCar != null) {
            EventTracker.trackEvent(v.getContext(), "illegal_QueryMoreClick", null, null);
            ActivityLauncher.openCarAlert(v.getContext(), userCar);
        } else {
            Logger2.debug("=== 车辆信息为空， 不能加载爱车提醒信息===");
        }
    }
}
