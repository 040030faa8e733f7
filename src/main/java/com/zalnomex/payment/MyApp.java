package com.zalnomex.payment;

import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.third_party.push.PushHandlerFactory;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.welrevo.mvpbase.third_party.push.PushMessageHandler;
import com.zalnomex.yjx.util.push.CommentPush;
import com.zalnomex.yjx.util.push.DefaultPush;
import com.zalnomex.yjx.util.push.IllegalPush;
import com.zalnomex.yjx.util.push.NoticePush;
import com.zalnomex.yjx.util.push.UpgradePush;

import java.util.Arrays;
import java.util.List;

/**
 * The application: sets up the Realm store, logging, analytics and the push message handlers, and
 * hosts the React Native screens with the app's network and router packages.
 */
public class MyApp extends Application implements ReactApplication {

    private static MyApp instance;

    private ReactNativeHost reactNativeHost = createReactNativeHost();

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * The application context, or null before the application was created.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RealmManager.init(this);
        Logger2.init(new LogConfig.Builder(this).setEnable(true).build());
        ComponentProvider.createAnalyticsInitializer(this).init();
        registerPushHandlers();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /**
     * A new bundle version came in: React screens opened from now on start on a new host.
     */
    public void updateReactNativeHost() {
        reactNativeHost = createReactNativeHost();
    }

    private ReactNativeHost createReactNativeHost() {
        return new ReactNativeHost(this) {
            @Override
            protected List<ReactPackage> getPackages() {
                return Arrays.<ReactPackage>asList(new NetworkReactPackage(), new RouterReactPackage());
            }
        };
    }

    private void registerPushHandlers() {
        PushHandlerFactory factory = PushHandlerFactory.getInstance();
        register(factory, PushHandlerFactory.DEFAULT_TYPE, DefaultPush.class);
        register(factory, IllegalPush.TYPE, IllegalPush.class);
        register(factory, NoticePush.TYPE, NoticePush.class);
        register(factory, UpgradePush.TYPE, UpgradePush.class);
        register(factory, CommentPush.TYPE, CommentPush.class);
    }

    private static void register(PushHandlerFactory factory, int type, Class<? extends PushMessageHandler> handler) {
        try {
            factory.register(type, handler.getConstructor(PushMessage.class));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(handler.getName() + " needs a public (PushMessage) constructor", e);
        }
    }
}
