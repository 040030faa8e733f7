// Stand-in for the Tencent X5 (TBS) web view SDK (not served by a registry): a load error, read from
// android.webkit.WebResourceError.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
