package com.dradalix.jsbrigetest.core;

import org.json.JSONObject;

/**
 * The screen behind a BKWebView, called by BridgeImpl for the page's bridge calls.
 */
public interface IWebViewCallback {

    void refreshView();

    void NextActivity(JSONObject postData);

    void deelSynchMethod(JSONObject postData, JSCallBack jsb);

    void deelAsynchMethod(JSONObject postData, JSCallBack jsb);

    void commonMethod(JSONObject postData, JSCallBack jsb);
}
