package com.zalnomex.yjx.home.card_car;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Pairs the violation summary view with its presenter: the view supplies the plate and engine
 * numbers and receives the penalty, deduct and illegal texts, while the presenter only runs the
 * query.
 */
public interface CarIllegalContract {
    interface CarIllegalView extends MvpView {
        String getPlateNumber();

        String getEngineNumber();

        void setCarNumbers(String engineNumber, String plateNumber);

        void loadIllegalSituations();

        void markQueryPending();

        void setCarIllegalSituations(CarIllegalSituations situations);

        void setPenalty(String penalty);

        void setDeduct(String deduct);

        void setIllegal(String illegal);
    }

    interface CarIllegalPresenter extends MvpPresenter<CarIllegalView> {
        void queryIllegalSituations();
    }
}
