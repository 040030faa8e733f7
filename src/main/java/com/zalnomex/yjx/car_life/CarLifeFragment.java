/*
 * Shows a web page inside a fragment. `onCreateView` inflates the layout, builds a `YjxWebView`
 * that fills the content layout, and loads `Navigator.CAR_LIFE_URL`. When the web view asks to
 * open a URL externally, `TimeFormatter.parseUrl` turns it into an Intent, which is started as an
 * activity. Back presses first step back through the web history through `handleBackPressed`.
 */
package com.zalnomex.yjx.car_life;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jiongbull.jlog.JLog;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.tencent.smtt.sdk.WebView;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.car_life.web.YjxWebView;
import com.zalnomex.yjx.util.TimeFormatter;

public class CarLifeFragment extends BaseFragment {

    private YjxWebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_life, container, false);
        initWebView((LinearLayout) view.findViewById(R.id.content_layout));
        return view;
    }

    private void initWebView(LinearLayout contentLayout) {
        // The anonymous subclass returns true for every URL, even when parsing or starting the
        // activity throws. Such an exception is only logged.
        webView = new YjxWebView(getContext()) {
            @Override
            public boolean shouldOpenExternal(WebView webView, String url) {
                JLog.d(String.format("=== load : %s ===", url));
                try {
                    CarLifeFragment.this.startActivity(TimeFormatter.parseUrl(url));
                } catch (Exception e) {
                    JLog.e(e);
                }
                return true;
            }
        };
        contentLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(Navigator.CAR_LIFE_URL);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return DefaultPresenter.instance;
    }

    /**
     * Returns true, consuming the back press, only when the web client has history to go back to.
     * False lets the caller handle the press. `webView` is only set in `onCreateView`, so this
     * needs the view to have been created.
     */
    public boolean handleBackPressed() {
        if (webView.getWebClient().canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
