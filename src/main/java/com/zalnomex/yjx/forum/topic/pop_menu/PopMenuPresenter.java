package com.zalnomex.yjx.forum.topic.pop_menu;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PopMenuPresenter extends MvpPresenter<PopMenuView> {
    void report();

    void delete();
}
