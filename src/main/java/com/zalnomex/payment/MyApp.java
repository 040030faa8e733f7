package com.zalnomex.payment;

import android.app.Application;
import android.content.Context;

import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.third_party.push.PushHandlerFactory;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.welrevo.mvpbase.third_party.push.PushMessageHandler;
import com.zalnomex.yjx.util.push.CommentPush;
import com.zalnomex.yjx.util.push.DefaultPush;
import com.zalnomex.yjx.util.push.IllegalPush;
import com.zalnomex.yjx.util.push.NoticePush;
import com.zalnomex.yjx.util.push.UpgradePush;

/**
 * The application: sets up the Realm store, logging, analytics and the push message handlers.
 */
public class MyApp extends Application {

    private static MyApp instance;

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
        ComponentProvider.createPermissionHelper(this).init();
        registerPushHandlers();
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
