/*
 * Displays the weekend promotion guide, showing either that the promotion can be joined now or a
 * countdown until it opens. On every onStart the presenter loads a PromoGuide and calls back
 * showPromoGuide. That method sets the button state and, while the start time is still ahead,
 * starts a CountDownTimer whose ticks feed updateCountDown. When the timer finishes the button is
 * enabled, and onDestroy cancels any running timer. Tapping the enabled button opens the weekend
 * oil products screen.
 */
package com.zalnomex.yjx.weekend_promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.promo.weekend.PromoGuide;

import java.util.ArrayList;
import java.util.List;

public class PromoGuideActivity extends BaseActivity implements View.OnClickListener, PromoContract.View2 {

    private TextView timeLeftView;
    private TextView timeUnitView;
    private ImageView doButton;
    private CountDownTimer countDownTimer;
    private LinearLayout countDownLayout;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createPromoPresenter();
    }

    public static Intent getStartIntent(Context appContext){
        return new Intent(appContext,PromoGuideActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promoguide_);
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        ToolbarHelper.bind(this)
                .setTitle(getString(R.string.promo_weekend_day))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initViews() {
        timeLeftView = (TextView)findViewById(R.id.tv_timeLeft);
        timeUnitView = (TextView)findViewById(R.id.tv_timeUnit);

        doButton = (ImageView)findViewById(R.id.btn_do);
        doButton.setOnClickListener(this);
        // The button stays disabled and the countdown stays hidden until the guide has loaded and
        // showPromoGuide sets their real state.
        doButton.setEnabled(false);

        countDownLayout = (LinearLayout)findViewById(R.id.layout_countDown);
        countDownLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        // The guide loads on every start, not only on creation, so returning to the screen fetches
        // the state again.
        super.onStart();
        ((PromoContract.Presenter) getPresenter()).loadPromoGuide();
}

    @NonNull
    public PromoContract.Presenter createPromoPresenter(){
        return new PromoPresenter(ServiceFactory.createPromoGuideUseCase());
    }

    @Override
    public void showPromoGuide(PromoGuide promoGuide) {
        updateButtonState(promoGuide.isState());
        // A countdown runs only when the promotion is closed and getSaturday() is later than
        // getTime(). CountDownTimer treats the difference as milliseconds, so 7,200,000 means two
        // hours to go.
        if(!promoGuide.isState() && (promoGuide.getSaturday() - promoGuide.getTime() >0)){
            startCountDown(promoGuide);
            // Shows the first value right away instead of waiting for the timer's first tick.
            updateCountDown(promoGuide.getSaturday() - promoGuide.getTime());
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private void updateButtonState(boolean canDo){
        doButton.setEnabled(canDo);
        int resId = canDo ? R.mipmap.weekend_start : R.mipmap.weekend_unstart;
        doButton.setImageResource(resId);

        // While the promotion is closed the countdown is INVISIBLE rather than GONE, so it keeps
        // its space in the layout until setCountDisplay makes it visible.
        int countDownState = canDo ? View.GONE : View.INVISIBLE;
        countDownLayout.setVisibility(countDownState);
    }

    private void startCountDown(PromoGuide promoGuide){
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(promoGuide.getSaturday() - promoGuide.getTime(),1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The timer can fire after the activity is destroyed, so views are only touched
                // while it still exists.
                if(!isDestroyed()){
                    updateButtonState(true);
                }
            }
        };
        countDownTimer.start();
    }

    private void updateCountDown(long millisUntilFinished){
        // Unit factors: ms -> s, s -> min, min -> h, h -> day
        List<Integer> times = new ArrayList<>();
        // The factors run from smallest to largest unit. showRemaining drops entries from the end,
        // so this order must stay as it is.
        times.add(1000);
        times.add(60);
        times.add(60);
        times.add(24);
        showRemaining(times,millisUntilFinished);
    }

    // Shows the remaining time in the largest unit whose count is not zero
    private void showRemaining(List<Integer> ints, long m){
        // div is the product of all remaining factors, which is the number of milliseconds in the
        // unit picked by the list size. Four factors give 1000 × 60 × 60 × 24 = 86,400,000, one
        // day.
        long div = 1;
        for(int i =ints.size()-1; i>=0;i--){
            div *= ints.get(i);
        }
        // A non-zero quotient selects this unit. Otherwise the last factor is removed and the next
        // smaller unit is tried. For 90,000 ms the quotients are 0 days, then 0 hours, then 90,000
        // / 60,000 = 1 minute.
        if(m/div != 0 || ints.size() == 1){
            String unit = "";
            switch (ints.size()){
                case 1:
                    unit = "秒";
                    break;
                case 2:
                    unit = "分钟";
                    break;
                case 3:
                    unit = "小时";
                    break;
                case 4:
                    unit ="天";
                    break;
                default:
                    break;
            }
            // Displays the quotient plus one, so the 90,000 ms example shows 2 with the minute
            // unit.
            setCountDisplay(unit,(int)(m/div+1));
        }else{
            ints.remove(ints.size()-1);
            showRemaining(ints,m);
        }
    }

    private void setCountDisplay(String timeUnit ,int timeLeft){
        // A count of zero or below hides the whole countdown instead of showing it.
        if(timeLeft <= 0){
            countDownLayout.setVisibility(View.GONE);
        } else {
            countDownLayout.setVisibility(View.VISIBLE);
            timeLeftView.setText(String.valueOf(timeLeft));
            timeUnitView.setText(timeUnit);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null){
            // Cancelling stops further onTick calls from updating views after destruction.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_do:
                // Starts the products screen with the base context rather than the activity
                // itself.
                ActivityLauncher.openWeekendOilProducts(getBaseContext());
                break;
        }
    }
}
