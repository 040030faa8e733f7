/*
 * Builds the request observable for an InputForm by passing its value, and its limit converted to
 * a string, to UserService.getVersionInfo. With the form's fixed values these are "0" and "90".
 */
package com.zalnomex.payment;


import rx.Observable;
import com.zalnomex.yjx.data.user.UserService;

public class InputFormTask extends BasePresenter<InputForm> {
    private UserService userService;
    public InputFormTask(UserService service) {
        this.userService = service;
    }

    @Override
    protected Observable createObservable(InputForm param) {
        return userService.getVersionInfo(param.getValue(),String.valueOf(param.getLimit()));
    }
}
