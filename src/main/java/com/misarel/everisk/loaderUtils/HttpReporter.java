package com.misarel.everisk.loaderUtils;

import android.content.Context;

import com.misarel.andJni.JniLib1512723589;
import com.zalnomex.payment.SystemState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONObject;

public class HttpReporter {
    public static final String TAG = "EveriskLog-Loader:HttpComm";
    /**
     * Used only as stored; its content is not interpreted here.
     */
    private static String DIGITS = "00123456789";
    /**
     * Before any request, the fields hold a one-byte body and code 400.
     */
    public byte[] responseBody = new byte[]{0};
    public int responseCode = 400;
    public JSONObject jsonParams = new JSONObject();

    /**
     * Returns false only when an unchecked failure escapes. Connection, protocol and I/O errors
     * are reported through ErrorReporter and still return true. Callers should check responseCode
     * and responseBody.
     */
    public boolean sendRequest(String url, byte[] data, int iTimeout) {
        OutputStream os = null;
        InputStream is = null;

        try {
            Logger2.verbose("hash url is: " + url + " data:[" + ((data == null) ? "GET" : "POST") + "]" + " timeout:" + (iTimeout / 1000));

            // 检测网络是否可用
            if (!hasNetworkConnection())
                ErrorReporter.report(-101113, "network issue, no network connection." + "errno:" + "[" + ErrnoFormatter.format(SystemState.getInstance().errno) + "].");

            // 设置http访问 connect和read的超时时间
            System.setProperty("sun.net.client.defaultConnectTimeout",
                    String.valueOf(iTimeout));
            System.setProperty("sun.net.client.defaultReadTimeout",
                    String.valueOf(iTimeout));

            // 创建连接
            HttpURLConnection conn = null;
            try {
                URL loadURL = new URL(url);
                conn = (HttpURLConnection) loadURL.openConnection();
            } catch (MalformedURLException e) {
                ErrorReporter.report(-101114,
                        "parse URL error:" + "[" + e.getMessage() + "].");
            } catch (IOException e) {
                ErrorReporter.report(-101115,
                        "create connection error:" + "[" + e.getMessage() + "].");
            }

            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(iTimeout);
            conn.setReadTimeout(iTimeout);

            try {
                if (data == null) {
                    conn.setRequestMethod("GET");
                } else {
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Length", "" + data.length);
                    conn.setRequestProperty("Content-Type", "application/text");
                    conn.setRequestProperty("Charset", "UTF-8");

                    os = conn.getOutputStream();
                    os.write(data);
                }

                responseCode = conn.getResponseCode();
                // A non-200 status is reported, and reading the body is still attempted.
                if (HttpURLConnection.HTTP_OK != responseCode)
                    ErrorReporter.report(-101116, "error code from server side:[" + responseCode + "].");

                // Copies the body in 1024-byte chunks until end of stream. An empty body gives a
                // zero-length array.
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                is = conn.getInputStream();

                int c;
                byte[] b = new byte[1024];
                while ((c = is.read(b, 0, 1024)) != -1) {
                    bout.write(b, 0, c);
                }
                responseBody = bout.toByteArray();
            } catch (final ProtocolException e) {
                ErrorReporter.report(-101117,
                        "setup http Method error," + "error msg:[" + e.getMessage() + "].");
            } catch (IOException e) {
                ErrorReporter.report(-101118, "detect I/O issue," + "error msg:[" + e.getMessage() + "].");
            }
        } catch (Exception e) {
            Logger2.debug("description error mesg:" + e.getMessage());
            Logger2.verboseThrowable(e);
            return false;
        } finally {
            // Both streams are closed on every path, and close failures are ignored.
            try {
                if (os != null)
                    os.close();
                if (is != null)
                    is.close();
            } catch (IOException ignored) {
            }
        }
        return true;
    }

    public static void initialize() {
        JniLib1512723589.cV(new Object[]{105});
    }

    public boolean checkNetworkState(Context ctx) {
        return JniLib1512723589.cZ(new Object[]{this, ctx, 104});
    }

    public boolean hasNetworkConnection() {
        return JniLib1512723589.cZ(new Object[]{this, 103});
    }
}
