// Stand-in for the Tencent X5 (TBS) web view SDK (not served by a registry): the JS dialog result,
// handed on to android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
