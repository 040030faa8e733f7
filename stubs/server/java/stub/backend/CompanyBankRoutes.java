/*
 * Part of the stand-in for the app's backend (see BackendServer): the company-bank service that
 * the bank entry (com.symetor.companybank) calls. It hands out the address of its bank page,
 * which shows the user whose id the app posts to it, and keeps uploaded pictures; the bank's face
 * check cannot be had, so the security call always answers that the service is unavailable.
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CompanyBankRoutes {
    private CompanyBankRoutes() {
    }

    static void register(final BackendServer s, final Store store) {
        final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

        // The bank page address for a user, as plain text; the app posts "userId=<id>" to it.
        s.on("POST", "/companybank/ccbUrl", r -> s.url() + "companybank/page");
        s.on("POST", "/companybank/page", r -> {
            String userId = r.param("userId", "");
            Store.User user = store.user(userId);
            String name = user == null ? "访客" : Json.str(user.account, "nickName");
            return new BackendServer.Html("<html><head><meta charset=\"utf-8\"><title>企业银行</title></head><body>"
                    + "<h3>企业银行</h3><p id=\"user\">用户：" + escape(name) + "（" + escape(userId) + "）</p>"
                    + "<p>已上传资料：" + (user == null ? 0 : count(uploads, userId)) + " 份</p></body></html>");
        });
        s.on("POST", "/companybank/security", r -> {
            JsonObject head = r.json() == null ? null : Json.obj(r.json(), "head");
            if (head == null) throw new BackendServer.ApiError(400, "PARAM_MISSING", "缺少参数 head");
            return Json.of("Res_Rtn_Code", "999999", "Res_Rtn_Msg", "人脸核查服务暂不可用", "Ret_Enc_Inf", "").toString();
        });
        s.on("POST", "/companybank/upload", r -> {
            byte[] file = AccountRoutes.Multipart.firstFile(r.body, r.contentType);
            String user = multipartField(r, "USERID");
            boolean ok = file != null && file.length > 0 && user != null && !user.isEmpty();
            if (ok) uploads.put(user + "/" + store.newId("F"), file);
            return Json.of("SUCCESS", ok).toString();
        });
    }

    private static int count(Map<String, byte[]> uploads, String userId) {
        int n = 0;
        for (String key : uploads.keySet()) if (key.startsWith(userId + "/")) n++;
        return n;
    }

    /** A plain text part of a multipart/form-data body, or null. */
    private static String multipartField(Req r, String name) {
        String body = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int at = body.indexOf("name=\"" + name + "\"");
        int headersEnd = at < 0 ? -1 : body.indexOf("\r\n\r\n", at);
        if (headersEnd < 0) return null;
        int from = headersEnd + 4;
        int end = body.indexOf("\r\n", from);
        return end < 0 ? null : new String(r.body, from, end - from, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
