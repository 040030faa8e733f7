package com.zalnomex.payment;



import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import com.google.gson.Gson;
import com.zalnomex.yjx.data.user.Account;

import java.io.IOException;

/**
 * 验证token有效性的拦截器
 * <p>
 */
public class TokenInterceptor implements Interceptor {

    /**
     * Adds the stored token to outgoing requests, records the account after a successful login,
     * and clears stored state on 401.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        try {
            // A token_id header the caller already set is kept; only requests without one get the
            // stored token.
            if (StringUtils.isEmpty(request.header("token_id"))) {
                // Any failure here, such as no stored account, is swallowed and the request is
                // sent without a token.
                Account account = AccountStore.getInstance().getAccount();
                if (account != null && !StringUtils.isEmpty(account.getTk())) {
                    request = request.newBuilder().header("token_id", account.getTk()).build();
                }
            }
        } catch (Throwable e) {
            //ignore
        }

        Response response = chain.proceed(request);

        try {
            int code = response.code();
            // Only a 200 on the two login paths is parsed as an Account; the match is a substring
            // check on the full URL.
            if (code == 200 && (url.contains("api/user/account/login") || url.contains("api/user/account/loginByPwd"))) {

                // peekBody() reads a copy of the body without consuming it, so the caller can still
                // read the returned response. The charset falls back to UTF-8 when the content
                // type names none.
                String result = response.peekBody(Long.MAX_VALUE).string();
                Account account = new Gson().fromJson(result, Account.class);
                AccountStore.getInstance().save(account);

                return response;
            }
            // A 401 clears both the account and the user car store; the response itself still goes
            // back to the caller.
            if (response.code() == 401) {
                AccountStore.getInstance().reset();
                UserCarStore.getInstance().reset();
            }
        } catch (Throwable t) {
            Logger2.e(t);
        }
        return response;
    }
}
