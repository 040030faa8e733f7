/*
 * Implements UserService by turning each user request into an RxJava 1 Observable. The credential
 * calls (register, login, loginByPwd, setPassword) build a JSON body inside Observable.create, so
 * nothing runs until subscription, and then flatMap it into a UserAccountApi call. Profile edits
 * call the server first and only then write the change into the cached Account. User cars and push
 * messages are read from UserCarStore and PushMessageStore, and the network is used to refill the
 * cache or as a fallback when local data is empty or holds no newer update. City data comes from a
 * bundled XML asset, and cache size and clearing are delegated to CacheUtils.
 */
package com.zalnomex.yjx.data.user;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import rx.functions.Action1;
import okhttp3.RequestBody;
import com.zalnomex.payment.CacheUtils;
import com.zalnomex.payment.IoUtils;
import com.zalnomex.payment.Logger2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import com.zalnomex.payment.MyApp;
import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.payment.UserCarStore;
import com.zalnomex.payment.ErrorTransformer;
import com.zalnomex.yjx.util.Md5Util;
import com.zalnomex.yjx.util.push.UpgradePush;
import com.zalnomex.yjx.data.hotvideo.UserCarEmptyFactory;
import com.zalnomex.yjx.user.personal.personaldata.CityXmlHandler;
import com.zalnomex.yjx.user.personal.personaldata.ProvinceModel;

import ezy.boost.update.UpdateInfo;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Holds no state beyond the injected collaborators. Store writes and event-logger calls run inside
 * operators, so they happen only when the returned Observable is subscribed.
 */
public class UserRepositoryImpl implements UserService {

    /**
     * Remote account endpoints: every JSON request and every profile, car, message and version
     * call built here goes through this field.
     */
    private UserAccountApi api;
    /**
     * Used only by loginWithUri, to send a picture as multipart form data.
     */
    private FileUploadApi uploadApi;
    /**
     * updateNickName, updateSex and updateAddress read the Account from AccountStore.getInstance()
     * but save it through this field, so the two are expected to be the same store.
     */
    private AccountStore accountManager;
    /**
     * Local cache of the user's cars, replaced as a whole by fetchUserCars; logout clears
     * UserCarStore.getInstance() rather than this field.
     */
    private UserCarStore userCarStore;
    /**
     * Local store of received push messages, read by both getPushMessages overloads and
     * getVersionInfo and pruned by deleteMessages.
     */
    private PushMessageStore messageStore;

    public UserRepositoryImpl(UserAccountApi api,
                              FileUploadApi uploadApi,
                              AccountStore accountManager,
                              UserCarStore userCarStore,
                              PushMessageStore pushMessageStore) {
        this.api = api;
        this.accountManager = accountManager;
        this.userCarStore = userCarStore;
        this.uploadApi = uploadApi;
        this.messageStore = pushMessageStore;
    }

    @Override
    public Observable<Void> register(final RegisterRequestValue requestValue) {
        return Observable
                .create(new Observable.OnSubscribe<JsonObject>() {
                    @Override
                    public void call(final Subscriber<? super JsonObject> subscriber) {
                        // Runs once per subscription, so the request values are read when the
                        // Observable is subscribed, not when register is called.
                        JsonObject obj = new JsonObject();
                        obj.addProperty("account", requestValue.getAccount());
                        obj.addProperty("alias", requestValue.getAlias());
                        obj.addProperty("msgVerifyCode", requestValue.getMsgVerifyCode());
                        obj.addProperty("msgVerifyId", requestValue.getMsgVerifyId());
                        obj.addProperty("visitType", requestValue.getVisitType());
                        // The password goes through Md5Util.md5 and then md5WithSalt, and the body
                        // carries only that result, not the typed text.
                        obj.addProperty("password",
                                Md5Util.md5WithSalt(Md5Util.md5(requestValue.getPassword())));
                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    }
                })
                .flatMap(new Func1<JsonObject, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(JsonObject requestBody) {
                        // Sent as UTF-8 JSON, the same media type every JSON request in this class
                        // uses.
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                requestBody.toString());
                        return api.register(body);
                    }
                });
    }

    @Override
    public Observable<Account> login(final LoginRequestValue requestValue) {
        Logger2.d("=== loginBySMS ===");
        return Observable
                .create(new Observable.OnSubscribe<JsonObject>() {
                    @Override
                    public void call(final Subscriber<? super JsonObject> subscriber) {
                        JsonObject obj = new JsonObject();
                        obj.addProperty("account", requestValue.getAccount());
                        obj.addProperty("alias", requestValue.getAlias());
                        obj.addProperty("msgVerifyCode", requestValue.getMsgVerifyCode());
                        obj.addProperty("msgVerifyId", requestValue.getMsgVerifyId());
                        obj.addProperty("visitType", requestValue.getVisitType());
                        obj.addProperty("password",
                                Md5Util.md5WithSalt(Md5Util.md5(requestValue.getPassword())));
                        subscriber.onNext(obj);
                    }
                })
                .flatMap(new Func1<JsonObject, Observable<Account>>() {
                    @Override
                    public Observable<Account> call(JsonObject requestBody) {
                        final RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                requestBody.toString());
                        // The Account is passed through unchanged; the map only binds the event
                        // logger to its user id, and a null account or null id skips the binding.
                        return api.login(body)
                                .map(new Func1<Account, Account>() {
                                    @Override
                                    public Account call(final Account account) {
                                        if (account != null && account.getUserId() != null) {
                                            ComponentProvider.createEventLogger().bindUser(account.getUserId());
                                        }
                                        return account;
                                    }
                                });
                    }
                });
    }

    /**
     * Password variant of login: the body leaves out the SMS code fields but hashes the password
     * and binds the event logger the same way.
     */
    @Override
    public Observable<Account> loginByPwd(final LoginByPwdRequestValue requestValue) {
        return Observable
                .create(new Observable.OnSubscribe<JsonObject>() {
                    @Override
                    public void call(final Subscriber<? super JsonObject> subscriber) {
                        JsonObject obj = new JsonObject();
                        obj.addProperty("account", requestValue.getAccount());
                        obj.addProperty("alias", requestValue.getAlias());
                        obj.addProperty("visitType", requestValue.getVisitType());
                        obj.addProperty("password",
                                Md5Util.md5WithSalt(Md5Util.md5(requestValue.getPassword())));
                        subscriber.onNext(obj);
                    }
                })
                .flatMap(new Func1<JsonObject, Observable<Account>>() {
                    @Override
                    public Observable<Account> call(JsonObject requestBody) {
                        final RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                requestBody.toString());
                        return api.loginByPwd(body)
                                .map(new Func1<Account, Account>() {
                                    @Override
                                    public Account call(final Account account) {
                                        if (account != null && account.getUserId() != null) {
                                            ComponentProvider.createEventLogger().bindUser(account.getUserId());
                                        }
                                        return account;
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<Void> setPassword(final PasswordSetRequestValue requestValue) {
        // Sends the same fields as register, with the same double-hashed password, to
        // api.setPassword; the server's Void result passes straight through.
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(final Subscriber<? super JsonObject> subscriber) {
                JsonObject obj = new JsonObject();
                obj.addProperty("account", requestValue.getAccount());
                obj.addProperty("alias", requestValue.getAlias());
                obj.addProperty("msgVerifyCode", requestValue.getMsgVerifyCode());
                obj.addProperty("msgVerifyId", requestValue.getMsgVerifyId());
                obj.addProperty("password",
                        Md5Util.md5WithSalt(Md5Util.md5(requestValue.getPassword())));
                obj.addProperty("visitType", requestValue.getVisitType());
                subscriber.onNext(obj);
                subscriber.onCompleted();
            }
        })
                .flatMap(new Func1<JsonObject, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(JsonObject requestBody) {
                        final RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                requestBody.toString());
                        return api.setPassword(body);
                    }
                });
    }

    /**
     * Returns the account store's stream directly, with no network call.
     */
    @Override
    public Observable<Account> getAccount() {
        Logger2.d("=== loadUser ===");
        return accountManager.getAccountObservable();
    }

    @Override
    public Observable<List<UserCar>> getUserCars(boolean forceNetwork) {
        Logger2.d("=== loadUserCar ===");
        // forceNetwork skips the cache read but still refreshes the cache from the server
        // response.
        if (forceNetwork) {
            return fetchUserCars();
        } else {
            // cached cars first, the network only when the cache has none
            return Observable
                    .concat(userCarStore.loadUserCars(), fetchUserCars())
                    .first(new Func1<List<UserCar>, Boolean>() {
                        @Override
                        public Boolean call(List<UserCar> userCars) {
                            return userCars != null && userCars.size() > 0;
                        }
                    });
        }
    }

    private Observable<List<UserCar>> fetchUserCars() {
        Logger2.d("=== loadUserCar ===");
        return api.getUserCars()
                .map(new Func1<List<UserCar>, List<UserCar>>() {
                    @Override
                    public List<UserCar> call(List<UserCar> userCars) {
                        // Clearing before saving replaces the cache, so cars no longer returned by
                        // the server do not stay cached.
                        userCarStore.clear();
                        userCarStore.save(userCars);
                        return userCars;
                    }
                })
                .compose(ErrorTransformer.<List<UserCar>>create(new UserCarEmptyFactory()))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof UserCarEmptyFactory) {
                            userCarStore.clear();
                        }
                    }
                });
    }

    @Override
    public Observable<Account> loginWithUri(Uri uri) {
        Logger2.d("=== uploadPortraitToService ===");
        // Only the path part of the Uri is used, taken as a local file path for the upload.
        String url = uri.getPath();
        return uploadApi.uploadFile(prepareFilePart("file", url))
                .flatMap(new Func1<JsonObject, Observable<Account>>() {
                    @Override
                    public Observable<Account> call(JsonObject jsonObject) {
                        // The upload response's "result" string becomes the account's header
                        // image. The account is saved and then re-read through
                        // getAccountObservable, so subscribers get the stored copy.
                        Account auccount = AccountStore.getInstance().getAccount();
                        auccount.setHeaderImage(jsonObject.get("result").getAsString());
                        AccountStore.getInstance().save(auccount);
                        return AccountStore.getInstance().getAccountObservable();
                    }
                });
    }

    /**
     * Wraps the file as a form part named partName, with the file's own name as its filename and
     * image/jpg as its media type. OkHttp reads the file when the request body is written, not
     * here.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        Logger2.d("=== prepareFilePart ===");
        File file = new File(fileUri);
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/jpg"),
                        file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    public Observable<Void> updateNickName(final String nickName) {
        Logger2.d("=== modifyNickName ===");
        return api.updateNickName(nickName)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void p1) {
                        Account auccount = AccountStore.getInstance().getAccount();
                        auccount.setNickName(nickName);
                        accountManager.save(auccount);
                    }
                });
    }

    @Override
    public Observable<Void> updateSex(final int sex) {
        Logger2.d("=== modifyUserSex ===");
        return api.updateSex(sex)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void p1) {
                        Account auccount = AccountStore.getInstance().getAccount();
                        // The nested user record is edited and then set back on the Account before
                        // saving, so the store persists the change.
                        user userBean = auccount.getUser();
                        userBean.setSex(sex);
                        auccount.setUser(userBean);
                        accountManager.save(auccount);
                    }
                });
    }

    @Override
    public Observable<Void> updateAddress(final String address) {
        Logger2.d("=== modifyUserCity ===");
        // Same server-first, then cache order as updateSex, applied to the address field.
        return api.updateAddress(address).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void p1) {
                Account auccount = AccountStore.getInstance().getAccount();
                user userBean = auccount.getUser();
                userBean.setAddress(address);
                auccount.setUser(userBean);
                accountManager.save(auccount);
            }
        });
    }

    @Override
    public Observable<List<ProvinceModel>> getAddressList() {
        return Observable
                .create(new Observable.OnSubscribe<List<ProvinceModel>>() {
                    @Override
                    public void call(Subscriber<? super List<ProvinceModel>> subscriber) {
                        Logger2.d("=== getCityInfo ===");
                        InputStream input = null;
                        // The asset is opened and parsed again on each subscription;
                        // CityXmlHandler gathers the provinces while the SAX parser walks the XML.
                        try {
                            input = MyApp.getInstance().getAssets().open("city_data.xml");

                            SAXParserFactory factory = SAXParserFactory.newInstance();
                            SAXParser parser = factory.newSAXParser();
                            CityXmlHandler handler = new CityXmlHandler();
                            parser.parse(input, handler);

                            List<ProvinceModel> provinceList = handler.getDataList();
                            // A null or empty result is turned into an error, so subscribers get
                            // either a non-empty list or onError, never an empty list.
                            if (provinceList == null || provinceList.isEmpty()) {
                                throw new Exception("data empty");
                            }
                            subscriber.onNext(provinceList);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        } finally {
                            // Closes the asset stream whether parsing succeeded or threw.
                            IoUtils.closeQuietly(input);
                        }
                    }
                });
    }

    @Override
    public Observable<Object> logout() {
        Logger2.d("=== loginOut ===");
        // just(1) defers the clearing until subscription; the emitted 1 passes through unchanged
        // as the result.
        return Observable
                .just(1)
                .map(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object object) {
                        // Clears the account and car caches and detaches the event logger's user,
                        // undoing the binding made by login and loginByPwd.
                        AccountStore.getInstance().clear();
                        UserCarStore.getInstance().clear();
                        ComponentProvider.createEventLogger().unbindUser();
                        return object;
                    }
                });
    }

    @Override
    public Observable<List<PushMessage>> getPushMessages(boolean p1) {
        Logger2.d("=== getUserMessage ===");
        return messageStore.loadMessages()
                .map(new Func1<List<PushMessage>, List<PushMessage>>() {
                    @Override
                    public List<PushMessage> call(List<PushMessage> originList) {
                        // The copy keeps the removals below from touching the list the store
                        // emitted; a null list is passed on as null.
                        List<PushMessage> filterList = originList != null
                                ? new ArrayList<>(originList)
                                : null;
                        if (filterList != null) {
                            // type 3 messages carry update info and are not shown
                            for (int i = filterList.size() - 1; i >= 0; i--) {
                                if (filterList.get(i).getMsgType() == UpgradePush.TYPE) {
                                    filterList.remove(i);
                                }
                            }
                        }
                        return filterList;
                    }
                });
    }

    @Override
    public Observable<List<PushMessage>> getPushMessages(final String key, final boolean p1) {
        Logger2.d("=== findUserMessage ===");
        // just defers the store read until subscription; the "1" it emits is ignored.
        return Observable.just("1")
                .map(new Func1<String, List<PushMessage>>() {
                    @Override
                    public List<PushMessage> call(String p2) {
                        List<PushMessage> pushMessages = messageStore.getMessages(key, p1);
                        if (pushMessages != null) {
                            // Unlike the other overload, this removes upgrade messages directly
                            // from the list getMessages returned, without copying it first.
                            for (int i = pushMessages.size() - 1; i >= 0; i--) {
                                if (pushMessages.get(i).getMsgType() == UpgradePush.TYPE) {
                                    pushMessages.remove(i);
                                }
                            }
                        }
                        return pushMessages;
                    }
                });
    }

    @Override
    public Observable<Void> deleteMessages(final List<String> messageList) {
        Logger2.d("=== deleteUserMessage ===");
        // The body is built when deleteMessages is called, not on subscription, so messageList is
        // read at call time.
        JsonObject object = new JsonObject();
        StringBuffer sb = new StringBuffer();
        // Joins the ids with commas and then drops the trailing one: ["a", "b"] becomes "a,b", and
        // an empty list gives an empty string.
        for (String messageId : messageList) {
            sb.append(messageId)
                    .append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        object.addProperty("messageIds", sb.toString());
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Local messages are deleted only after the server call emits, which keeps the store in
        // step with the server.
        return api.deleteMessage(requestBody).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void p1) {
                messageStore.delete(messageList);
            }
        });
    }

    @Override
    public Observable<UpdateInfo> getVersionInfo(final String platform, final String version) {
        Logger2.d("=== queryNewVersion ===");
        return messageStore.loadMessages()
                .flatMap(new Func1<List<PushMessage>, Observable<UpdateInfo>>() {
                    @Override
                    public Observable<UpdateInfo> call(List<PushMessage> pushMessageList) {
                        // Any exception during the scan, including a null message list or content
                        // Gson cannot parse, is caught and treated as no pushed update, so the
                        // server is asked instead.
                        UpdateInfo updateInfo = null;
                        try {
                            // a pushed update newer than the installed version is used instead of asking the server
                            for (PushMessage pushMessage : pushMessageList) {
                                // The first upgrade message whose versionCode is newer than the
                                // installed app wins, and older ones are passed over.
                                if (pushMessage.getMsgType() == UpgradePush.TYPE) {
                                    UpdateInfo info = new Gson().fromJson(pushMessage.getMsgContent(),
                                            UpdateInfo.class);
                                    if (UpgradePush.isNewerThanInstalled(MyApp.getInstance(), info.versionCode)) {
                                        updateInfo = info;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger2.d("=== 版本无新版推送消息 ===");
                        }
                        if (updateInfo != null) {
                            Logger2.d("=== 读取缓存 ===");
                            return Observable.just(updateInfo);
                        } else {
                            // With no usable pushed update, the server is queried with the given
                            // platform and version.
                            return api.getVersionInfo(platform, version);
                        }
                    }
                });
    }

    @Override
    public Observable<String> getCacheSize(Context context) {
        Logger2.d("=== getCacheSize ===");
        // Measures the internal and external cache directories together. getExternalCacheDir can
        // return null when external storage is unavailable, and that value is handed to CacheUtils
        // as is.
        return CacheUtils.getCacheSize(context.getCacheDir(), context.getExternalCacheDir());
    }

    @Override
    public Observable<String> getCachePath(Context context) {
        Logger2.d("=== deleteCache ===");
        // Deletes both cache directories and reports the outcome as a size string: "0B" when
        // CacheUtils reports success, null otherwise.
        return CacheUtils.deleteCache(context.getCacheDir(), context.getExternalCacheDir())
                .map(new Func1<Boolean, String>() {
                    @Override
                    public String call(Boolean result) {
                        return result ? "0B" : null;
                    }
                });
    }
}
