/*
 * A web view that acts as a nested-scrolling child, so that a parent such as a coordinator layout
 * can take part of each vertical drag. onTouchEvent offers each move to the parent first, then
 * handles scrolling itself. When the page is pulled down past its top, it passes the leftover
 * distance back to the parent. All NestedScrollingChild methods delegate to one helper. Every load
 * method sets a flag, and the first size change to a positive height after a load fires the load
 * listener once.
 */
package com.zalnomex.yjx.article.detail;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public class ArticleWebView extends WebView implements NestedScrollingChild {
    private NestedScrollingChildHelper nestedScrollHelper;
    /**
     * Set by every load call and cleared when the listener fires, so each load triggers at most
     * one callback.
     */
    private boolean pendingLoad;
    /**
     * The total distance this view has moved in the window during the current gesture. It is reset
     * on each down event.
     */
    private int nestedOffsetY;
    private int lastTouchY;

    /**
     * Both arrays are reused on every event. The pre-scroll call fills scrollOffset with the
     * parent's consumed amounts and consumedOffset with the view's offset in the window.
     */
    private final int[] consumedOffset = new int[2];
    private final int[] scrollOffset = new int[2];

    private ArticleLoadListener loadListener;

    public ArticleWebView(Context context) {
        this(context, null);
    }

    public ArticleWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedScroll();
    }

    public ArticleWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initNestedScroll();
    }

    /**
     * Runs after the super constructor from both constructor chains. Over-scroll effects are
     * turned off, so the parent takes the overflow instead.
     */
    private void initNestedScroll() {
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * vtev is a copy of the event that is moved by window offsets and fed to the web view during
     * moves. It is recycled before returning.
     */
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        boolean eventHandled = false;
        MotionEvent vtev = MotionEvent.obtain(touchEvent);

        int action = MotionEventCompat.getActionMasked(touchEvent);
        // An action of 0 is ACTION_DOWN, so the accumulated offset starts again with every
        // gesture.
        if(action == 0) {
            nestedOffsetY = 0;
        }

        int eventY = (int) touchEvent.getY();
        // eventY is read before this shift, so lastTouchY and deltaY stay in raw view coordinates,
        // while the events passed to super are moved.
        touchEvent.offsetLocation(0.0F, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remembers the start y and announces a vertical nested scroll before the web view
                // handles the press.
                lastTouchY = eventY;
                // Start scrolling vertically
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                eventHandled = super.onTouchEvent(touchEvent);
                break;

            case MotionEvent.ACTION_MOVE:
                // A positive deltaY means the finger moved up, that is, scrolling toward the end
                // of the content.
                int deltaY = lastTouchY - eventY;
                // NestedPreScroll
                if(dispatchNestedPreScroll(0, deltaY, scrollOffset, consumedOffset)) {
                    deltaY -= scrollOffset[1];
                    vtev.offsetLocation(0.0F, consumedOffset[1]);
                    nestedOffsetY += consumedOffset[1];
                }

                int oldScrollY = this.getScrollY();
                // If we reached the top border,
                // then we handle the event locally,
                // and pass the remainder to dispatchNestedScroll().
                lastTouchY = eventY - consumedOffset[1];
                // Only downward drags are checked against the top. With scrollY 30 and deltaY -50,
                // newScrollY is 0, dyConsumed is -30 and dyUnconsumed is -20, so the parent is
                // offered the 20 pixels the page cannot use.
                if (deltaY < 0) {
                    int newScrollY = Math.max(0, oldScrollY + deltaY);
                    int dyConsumed = newScrollY - oldScrollY;
                    int dyUnconsumed = deltaY - dyConsumed;

                    // NestedScroll
                    if(dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, consumedOffset)) {
                        lastTouchY -= consumedOffset[1];
                        vtev.offsetLocation(0.0F, consumedOffset[1]);
                        nestedOffsetY += consumedOffset[1];
                    }
                }
                // The web view scrolls using the shifted copy, not the original event.
                eventHandled = super.onTouchEvent(vtev);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            // A second finger going down ends the nested scroll, just as up and cancel do.
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                eventHandled = super.onTouchEvent(touchEvent);
                break;
        }
        vtev.recycle();
        return eventHandled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    public void setArticleLoadListener(ArticleLoadListener listener) {
        loadListener=listener;
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // Each load override sets the flag before loading, so the next positive-height size change
        // reports it.
        pendingLoad=true;
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        pendingLoad=true;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        pendingLoad=true;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        pendingLoad=true;
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * The listener runs only when the new height is positive, a load is pending and a listener is
     * set. Later resizes do not fire it again until another load call.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h>0 && pendingLoad && loadListener!=null){
            pendingLoad=false;
            loadListener.onArticleLoaded();
        }
    }

    public interface ArticleLoadListener{
        void onArticleLoaded();
    }
}
