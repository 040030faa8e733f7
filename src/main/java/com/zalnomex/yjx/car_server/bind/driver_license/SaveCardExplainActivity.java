package com.zalnomex.yjx.car_server.bind.driver_license;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.payment.R;

/**
 * How the safe information card binding works (opened from BindSafeCardActivity): a title and one page of text; back closes it.
 */
public class SaveCardExplainActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_card_explain);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.safe_card_explain_title);
    }

    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return DefaultPresenter.instance;
    }
}
