/*
 * Loads a video's details through the LCE base presenter with a DetailsUseCase. The request is a
 * ServerResponseValidator built from the view's video id on the first load and returned unchanged
 * for every later load type. The view must therefore have its id ready before the first load.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.hotvideo.ServerResponseValidator;

public class DetailsPresenter extends BaseLcePresenter<DetailsContract.View2> implements DetailsContract.Presenter {
    private ServerResponseValidator detailsSource;

    public DetailsPresenter(DetailsUseCase useCase) {
        super(useCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        if (detailsSource == null) {
            detailsSource = new ServerResponseValidator(getView().getVideoId());
        }
        return detailsSource;
    }
}
