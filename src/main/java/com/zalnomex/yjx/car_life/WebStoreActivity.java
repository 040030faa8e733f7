/*
 * Shows web pages inside the activity and keeps a title bar in step with them. The start URL comes
 * from the intent. A URL containing "mall" is not loaded directly; it goes through the presenter,
 * and showUrl later loads it with an app id and a token id appended. After each page load, the
 * menu label and its target URL are chosen from the page's URL, and tapping the menu opens that
 * target. Back steps through web history before leaving.
 */
package com.zalnomex.yjx.car_life;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.car_life.web.YjxWebContract;
import com.zalnomex.yjx.car_life.web.YjxWebPresenter;
import com.zalnomex.yjx.car_life.web.YjxWebView;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;

public class WebStoreActivity extends BaseActivity implements YjxWebContract.View2 {

    public static final String URL_EXTRA = "url";

    @BindView(R.id.iv_back)
    ImageView imageView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.title_content_tv)
    TextView titleView;
    @BindView(R.id.menu)
    TextView menuTv;
    @BindView(R.id.auto_login_layout)
    AutoLoginLayout autoLoginLayout;


    /**
     * Target of the menu entry, set by setMenu after each page load; null makes the menu do
     * nothing. A menu click can append the account token to it.
     */
    private String currentUrl;

    /**
     * Created in code by setupWebView rather than bound from the layout, so it stays null until
     * then.
     */
    YjxWebView webView;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public static Intent newIntent(Context context, String url) {
        return new Intent(context, WebStoreActivity.class).putExtra(URL_EXTRA, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_web_store);
        // Binding must come before setupListeners, which reads the bound fields.
        ButterKnife.bind(this);
        setupListeners();
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        setupWebView(contentLayout);
    }

    private void setupWebView(LinearLayout contentLayout) {
        webView = new YjxWebView(this){
            @Override
            protected void onPageLoaded(WebView view, String url) {
                super.onPageLoaded(view, url);
                updateMenuForUrl(view.getUrl());
                String titles = view.getTitle();

                // Only titles of 1 to 6 characters replace the header. A 6-character title is
                // shown, while a 7-character one leaves the previous text, which starts as the app
                // name.
                if(!StringUtils.isEmpty(titles) && titles.length() < 7) {
                    titleView.setText(view.getTitle());
                }
            }
        };
        contentLayout.addView(webView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // getUrl reads the extra set by newIntent, and the intent must carry it because contains
        // is called on the result.
        if(getUrl().contains("mall")){
            ((YjxWebContract.Presenter)getPresenter()).submit();
        }else {
            webView.loadUrl(getUrl());
        }

    }



    private String getUrl() {
        return getIntent().getStringExtra(URL_EXTRA);
    }


    private void setupListeners() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that the back icon also steps back through web
                // history, while the close icon finishes at once.
                onBackPressed();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        menuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null && !StringUtils.isEmpty(currentUrl)) {
                    if (currentUrl.endsWith("userid=")) {
                        Account account = AccountStore.getInstance().getAccount();
                        if(account != null && !StringUtils.isEmpty(account.getTk())) {
                            // The token is appended to the stored field, so later clicks reuse the
                            // completed URL without checking the account again.
                            currentUrl += account.getTk();
                        }else {
                            // With no token, a login listener is set that repeats the click after
                            // a reload, and the URL is not opened until then.
                            autoLoginLayout.setLoginListener(new Reloader() {
                                @Override
                                public void reload() {
                                    menuTv.performClick();
                                }
                            });
                            return;
                        }
                    }

                    webView.shouldOpenExternal(webView.getWebClient(), currentUrl);
                }

            }
        });


        titleView.setText(R.string.app_name);
    }

    /**
     * The checks run in order and the first match wins, so a first-stage insurance index page gets
     * the order-list entry before the broader insurance check can claim it. indexOf > 0 requires
     * the text to appear after the first character, so a URL that starts with it does not match.
     */
    private void updateMenuForUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            setMenu(null, null);
        } else if (url.indexOf("cars/template/sale.html") > 0) {
            setMenu(getString(R.string.valuation), ActivityLauncher.valuationUrl);
        } else if (url.endsWith("insurance/templet/first-stage-html/index.html")) {
            setMenu(getString(R.string.order_list), ActivityLauncher.deliveryListUrl);
        } else if (url.indexOf("insurance") > 0) {
            setMenu(getString(R.string.contact), "tel:4000000000");
        } else {
            setMenu(null, null);
        }
    }

    private void setMenu(String title, String url) {
        menuTv.setText(title);
        currentUrl = url;
    }


    @Override
    public void onBackPressed() {
        // Only when the web client reports no history does the default back behaviour run.
        if (webView != null && webView.getWebClient().canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @NonNull
    public YjxWebContract.Presenter buildPresenter() {
        return new YjxWebPresenter(ServiceFactory.createMallTokenLoader());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showUrl(String tokenId) {
        // Everything from the first "phoneNumber=" onward is dropped, so "a?phoneNumber=1" becomes
        // "a?". appId is then appended with no separator added, giving "a?appId=...&tokenId=T".
        String url = getUrl();
        if (url.contains("phoneNumber=")) {
            String[] array = url.split("phoneNumber=");
            url = array[0];
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        stringBuffer.append("appId=YOUR_APP_ID");
        stringBuffer.append("&tokenId=").append(tokenId);


        webView.loadUrl(stringBuffer.toString());
    }
}
