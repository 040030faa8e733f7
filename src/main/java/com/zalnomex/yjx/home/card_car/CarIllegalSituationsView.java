/*
 * Shows a car's penalty, deduct and illegal values with their captions, and acts as the Mosby view
 * for CarIllegalPresenterImpl. Callers set the engine and plate numbers first, because the
 * presenter reads them back through the getters. A query either runs at once through
 * loadIllegalSituations or is flagged by markQueryPending and run once the view is attached.
 * Results arrive through the setters, which write straight into the bound TextViews.
 */
package com.zalnomex.yjx.home.card_car;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;

public class CarIllegalSituationsView extends MvpFrameLayout<CarIllegalContract.CarIllegalView, CarIllegalContract.CarIllegalPresenter> implements CarIllegalContract.CarIllegalView {
    @BindView(R.id.penalty)
    TextView penaltyTv;
    @BindView(R.id.deduct)
    TextView deductTv;
    @BindView(R.id.illegal)
    TextView illegalTv;
    @BindView(R.id.illegal_text)
    TextView illegalHintTv;
    @BindView(R.id.penalty_text)
    TextView penaltyHintTv;
    @BindView(R.id.deduct_text)
    TextView deductHintTv;
    private int hintColor;
    private int textColor;
    private int layoutRes;
    /**
     * True from markQueryPending until the next query runs, either on attach or through
     * loadIllegalSituations.
     */
    private boolean queryPending;
    private String engineNumber;
    private String plateNumber;

    public CarIllegalSituationsView(Context context) {
        this(context, null);
    }

    public CarIllegalSituationsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarIllegalSituationsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarIllegalSituationsView, defStyleAttr, 0);
        // Index 1 is the caption color and index 2 the value color; -1 marks an absent attribute,
        // so opaque white, which is also -1 as an int, is treated as unset.
        hintColor = typedArray.getColor(1, -1);
        textColor = typedArray.getColor(2, -1);
        layoutRes = typedArray.getResourceId(0, R.layout.view_car_illegal_situations);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        // Binding must come after the inflate, since it looks up the caption and value TextViews
        // in the inflated layout, and the color setters below use those fields.
        ButterKnife.bind(this);
        if (hintColor != -1) {
            setHintColor(hintColor);
        }
        if (textColor != -1) {
            setTextColor(textColor);
        }
    }

    private void setHintColor(@ColorInt int color) {
        illegalHintTv.setTextColor(color);
        penaltyHintTv.setTextColor(color);
        deductHintTv.setTextColor(color);
    }

    private void setTextColor(@ColorInt int color) {
        illegalTv.setTextColor(color);
        penaltyTv.setTextColor(color);
        deductTv.setTextColor(color);
    }

    @Override
    public String getPlateNumber() {
        return plateNumber;
    }

    @Override
    public String getEngineNumber() {
        return engineNumber;
    }

    @Override
    public CarIllegalContract.CarIllegalPresenter createPresenter() {
        // Each view builds its own presenter with its own request object.
        return new CarIllegalPresenterImpl(ServiceFactory.createCarIllegalRequest());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // run a query that was requested before the view was attached
        if (queryPending) {
            // super runs first so Mosby has attached the presenter before the query asks it for
            // the view.
            getPresenter().queryIllegalSituations();
            queryPending = false;
        }
    }

    @Override
    public void setCarNumbers(String engineNumber, String plateNumber) {
        this.plateNumber = plateNumber;
        this.engineNumber = engineNumber;
    }

    @Override
    public void loadIllegalSituations() {
        // Cleared so a later attach does not run the same query again.
        queryPending = false;
        getPresenter().queryIllegalSituations();
    }

    @Override
    public void markQueryPending() {
        queryPending = true;
    }

    @Override
    public void setCarIllegalSituations(CarIllegalSituations situations) {
        // situations itself must not be null; a null field shows as empty text.
        setPenalty(situations.penalty);
        setDeduct(situations.deduct);
        setIllegal(situations.illegal);
    }

    @Override
    public void setPenalty(String penalty) {
        penaltyTv.setText(penalty);
    }

    @Override
    public void setDeduct(String deduct) {
        deductTv.setText(deduct);
    }

    @Override
    public void setIllegal(String illegal) {
        illegalTv.setText(illegal);
    }
}
