/*
 * Shared presenter; the private constructor leaves the static field as its only instance.
 */
package com.welrevo.mvpbase.presentation;

public class DefaultPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter {
    public static DefaultPresenter instance = new DefaultPresenter();
    private DefaultPresenter(){
    }
}
