/*
 * Lazily created singleton that builds a new LceHandler bound to the given view on every call.
 */
package com.welrevo.mvpbase.presentation.lce;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * 工厂类
 */

public class LceHandlerFactory {

    public static LceHandlerFactory instance;

    //单例
    public static LceHandlerFactory getInstance() {
        if (instance == null) {
            synchronized (LceHandlerFactory.class) {
                if (instance == null) {
                    instance = new LceHandlerFactory();
                }
            }
        }
        return instance;
    }

    private LceHandlerFactory() {
    }

    /**
     * LOAD_MORE casts the view to PagedLceView, so any other view throws ClassCastException.
     * LOAD_POP falls to the default SimpleLoadHandler, and a null loadType throws
     * NullPointerException at the switch.
     */
    public LceHandler createHandler(LcePresenter.LoadType loadType, MvpLceView view) {
        LceHandler handler;
        switch (loadType) {
            case LOAD_MORE:
                handler = new PageLoadHandler((PagedLceView) view);
                break;
            case LOAD_REFRESH:
                handler = new RefreshLoadHandler(view);
                break;
            default:
                handler = new SimpleLoadHandler(view);
                break;
        }
        return handler;
    }
}
