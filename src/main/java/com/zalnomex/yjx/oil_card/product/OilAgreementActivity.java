/*
 * Shows the agreement page in a web view and reports acceptance back to the activity that launched
 * it. Leaving through the toolbar arrow finishes with no result set, while onClick sets RESULT_OK
 * first; OilProductActivity reads that result to tick its agreement checkbox.
 */
package com.zalnomex.yjx.oil_card.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.yjx.car_life.web.YjxWebView;

public class OilAgreementActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

  public static Intent createIntent(Context context){
    return new Intent(context, OilAgreementActivity.class);
  }

  YjxWebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_oil_agreement);

    ToolbarHelper.bind(this).setTitle(getString(R.string.agreement))
        .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    // The layout must hold a YjxWebView with id web_view, or the cast or loadUrl fails.
    webView = (YjxWebView) findViewById(R.id.web_view);
    webView.loadUrl(ActivityLauncher.agreementUrl);
  }


  @NonNull
  @Override
  public MvpPresenter<MvpView> createPresenter() {
    // The page has no presenter logic, so it returns the shared DefaultPresenter instance instead
    // of creating one.
    return DefaultPresenter.instance;
  }

  // Accepts the agreement and returns to the caller
  public void onClick(View view) {
    setResult(RESULT_OK);
    finish();
  }

}
