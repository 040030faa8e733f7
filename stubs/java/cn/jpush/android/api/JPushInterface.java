/* Stand-in for the JPush SDK (cn.jpush, not served). init() registers this device (a random id kept in
 * preferences) and broadcasts ACTION_REGISTRATION_ID to the app, as JPush does; alias and tags are
 * kept and reported back as set (code 0); stop/resume keep the state isPushStopped reports. The push
 * server's part is played by the backend stand-in (the app's setting yjx.backend): when an alias is
 * set, the messages it holds for that alias are delivered as ACTION_MESSAGE_RECEIVED, each message
 * once to this device (the delivered ids are kept in preferences). */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String PREFS = "jpush_standin";

    private static boolean debugMode;
    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        stopped = false;
        Intent intent = new Intent(ACTION_REGISTRATION_ID)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, getRegistrationID(context));
        context.sendBroadcast(intent);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
        final Context app = context.getApplicationContext();
        final String forAlias = newAlias;
        new Thread(new Runnable() {
            @Override
            public void run() {
                deliver(app, forAlias);
            }
        }, "jpush-standin").start();
    }

    /** Fetches the messages that the push server holds for the alias and broadcasts the new ones. */
    private static synchronized void deliver(Context context, String forAlias) {
        String backend = System.getProperty("yjx.backend");
        if (stopped || backend == null || backend.isEmpty()) {
            return;
        }
        try {
            HttpUrl url = HttpUrl.parse(backend + "/push/messages").newBuilder().addQueryParameter("alias", forAlias).build();
            JSONArray messages;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                messages = new JSONArray(response.body().string());
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            Set<String> delivered = new HashSet<>(prefs.getStringSet("delivered", Collections.<String>emptySet()));
            for (int i = 0; i < messages.length(); i++) {
                if (delivered.add(messages.getJSONObject(i).optString("msgId"))) {
                    context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED)
                            .setPackage(context.getPackageName())
                            .putExtra(EXTRA_MESSAGE, messages.getJSONObject(i).toString()));
                }
            }
            prefs.edit().putStringSet("delivered", delivered).commit();
        } catch (Exception e) {
            Log.w("JPush", "no messages fetched for " + forAlias, e);
        }
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
