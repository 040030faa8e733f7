/*
 * Presenter contract with one load entry point, where the LoadType picks the handler; only
 * LOAD_POP shows loading with false.
 */
package com.welrevo.mvpbase.presentation.lce;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * 抽象loadData
 */
public interface LcePresenter<V extends MvpLceView> extends MvpPresenter<V> {

  enum LoadType {
    LOAD_MORE,
    LOAD_REFRESH,
    LOAD_POP
  }

  void loadData(LoadType loadType);
}
