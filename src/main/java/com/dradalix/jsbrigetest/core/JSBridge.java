package com.dradalix.jsbrigetest.core;

import android.net.Uri;
import android.webkit.WebView;

import com.dradalix.jsbrigetest.Utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Java side of the page bridge. The page calls prompt("jsbridge://NAME:CALLBACK_ID/METHOD?PARAMS")
 * with PARAMS a JSON object; callJava runs the public static METHOD(WebView, JSONObject, JSCallBack)
 * of the class registered under NAME and gives "" back, or an error text.
 */
public class JSBridge {
    public static final String SCHEME = "jsbridge";
    private static final Map<String, Map<String, Method>> exposed = new HashMap<String, Map<String, Method>>();

    public static void register(String name, Class<?> clazz) {
        Map<String, Method> methods = new HashMap<String, Method>();
        for (Method method : clazz.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())
                    && types.length == 3 && types[0] == WebView.class && types[1] == JSONObject.class
                    && types[2] == JSCallBack.class) {
                methods.put(method.getName(), method);
            }
        }
        exposed.put(name, methods);
    }

    public static boolean isBridgeCall(String message) {
        return message != null && message.startsWith(SCHEME + "://");
    }

    public static String callJava(WebView webView, String message) {
        if (!isBridgeCall(message)) {
            return "not a bridge call";
        }
        Uri uri = Uri.parse(message);
        String className = uri.getHost();
        String callbackId = String.valueOf(uri.getPort());
        String path = uri.getPath();
        String methodName = path == null ? "" : path.replace("/", "");
        String query = uri.getQuery();
        Map<String, Method> methods = exposed.get(className);
        Method method = methods == null ? null : methods.get(methodName);
        if (method == null) {
            return "no method " + className + "." + methodName;
        }
        try {
            JSONObject params = query == null || query.length() == 0 ? new JSONObject() : new JSONObject(query);
            method.invoke(null, webView, params, new JSCallBack(webView, callbackId));
            return "";
        } catch (JSONException e) {
            return "bad params: " + e.getMessage();
        } catch (Exception e) {
            Logger.e("JSBridge", methodName + ": " + e);
            return "call failed: " + e;
        }
    }
}
