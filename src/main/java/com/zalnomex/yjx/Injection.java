package com.zalnomex.yjx;

import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.SchedulerProvider;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.forum.ForumRequest;
import com.zalnomex.yjx.forum.topic.pop_menu.ReportRepository;

import rx.Observable;

/**
 * Hands the forum screens their data sources. All forum data comes from one ForumRepository, so
 * the repository providers below return that one; the use cases are the loads the LCE presenters
 * run.
 */
public class Injection {

    public static ForumRepository provideForumRepository() {
        return ApiProvider.createForumRepository();
    }

    public static ForumRepository provideTopicRepository() {
        return provideForumRepository();
    }

    public static ForumRepository provideRecommendRepository() {
        return provideForumRepository();
    }

    public static ForumRepository provideCommendRepository() {
        return provideForumRepository();
    }

    public static ForumRepository provideCommentRepository() {
        return provideForumRepository();
    }

    public static ForumRepository provideSearchRepository() {
        return provideForumRepository();
    }

    public static ForumRepository provideUploadRepository() {
        return provideForumRepository();
    }

    public static ForumRepository provideFollowModel() {
        return provideForumRepository();
    }

    public static ForumRepository provideMyForumModel() {
        return provideForumRepository();
    }

    public static ForumRepository provideFollowForumInteractor() {
        return provideForumRepository();
    }

    public static ReportRepository provideTopicReportRepository() {
        return ReportRepository.TOPIC;
    }

    public static ReportRepository provideCommentReportRepository() {
        return ReportRepository.COMMEND;
    }

    public static AccountStore provideAccountRepository() {
        return AccountStore.getInstance();
    }

    public static SchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }

    /**
     * Loads the forum whose id the request carries.
     */
    public static BasePresenter<ForumRequest> provideForumDetailUseCase() {
        return new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return provideForumRepository().getForumDetail(request.getId());
            }
        };
    }

    public static BasePresenter<ForumRequest> provideFollowForumUseCase() {
        return new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return provideForumRepository().followForum(request.getId());
            }
        };
    }

    public static BasePresenter<ForumRequest> provideUnfollowForumUseCase() {
        return new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return provideForumRepository().unfollowForum(request.getId());
            }
        };
    }

    /**
     * One page of a forum's topics: the request's first value is the page, the second the size.
     */
    public static BasePresenter<ForumRequest> provideTopicListUseCase() {
        return new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return provideForumRepository().getTopics(request.getId(), request.getFirstValue(),
                        request.getSecondValue());
            }
        };
    }

    public static BasePresenter<ForumRequest> provideAgreeTopicUseCase() {
        return new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return provideForumRepository().agreeTopic(request.getId());
            }
        };
    }

    public static BasePresenter<ForumRequest> provideCancelAgreeTopicUseCase() {
        return new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return provideForumRepository().cancelAgreeTopic(request.getId());
            }
        };
    }

    /**
     * Emits the signed-in account, or fails when nobody is signed in.
     */
    public static BasePresenter<ForumRequest> provideLoginUserUseCase() {
        return new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return AccountStore.getInstance().getAccount() != null
                        ? Observable.just(AccountStore.getInstance().getAccount())
                        : Observable.error(new IllegalStateException("not logged in"));
            }
        };
    }

    /**
     * The oil cards, their orders and codes of the signed-in user.
     */
    public static com.zalnomex.yjx.data.oil_card.OilCardRepository provideOilCardOrderRepository() {
        return ApiProvider.createOilCardRepository();
    }

    /**
     * The oil-card products (the older product fragments).
     */
    public static com.zalnomex.yjx.data.oil_card.OilCardRepository provideOilCardRepository() {
        return ApiProvider.createOilCardRepository();
    }

    /**
     * The signed-in user's addresses (the older address choose screen).
     */
    public static com.zalnomex.yjx.data.user.address.AddressRepository provideAddressRepository() {
        return ApiProvider.createAddressRepository();
    }

    /**
     * Creates the user's orders (the older address choose screen).
     */
    public static com.zalnomex.yjx.data.user.order.UserOrderRepository provideOrderRepository() {
        return ApiProvider.createUserOrderDataSource();
    }

    /**
     * Car authentication (AuthCarActivity): the vehicle calls, whose status update authenticates
     * a car with an SMS code, and the SMS code use case of the login.
     */
    public static com.zalnomex.yjx.data.car_server.VehicleApi provideCarRepository() {
        return ApiProvider.getVehicleApi();
    }

    /**
     * The car's reminders (CarAlertLayout).
     */
    public static com.zalnomex.yjx.car_server.CarAlertLoader provideCarAlertRepository() {
        return com.zalnomex.payment.ServiceFactory.createCarAlertLoader();
    }

    public static com.zalnomex.yjx.user.login.ObtainVerifyCodeUseCase provideVerificationRepository() {
        return com.zalnomex.payment.ServiceFactory.createObtainVerifyCodeUseCase();
    }
}
