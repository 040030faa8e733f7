package com.symetor.companybank.constant;

/**
 * Addresses and transaction codes of the company-bank service.
 */
public class HostAddress {
    public static final String HOST = "https://companybank.example/";
    /** Returns the bank page address for a user, as plain text. */
    public static final String CCB_URL = HOST + "companybank/ccbUrl";
    /** Face check: takes the security request, returns Res_Rtn_Code and the encrypted Ret_Enc_Inf. */
    public static final String SECURITY_URL = HOST + "companybank/security";
    /** ID-card picture upload (multipart), returns SUCCESS. */
    public static final String UPLOAD_URL = HOST + "companybank/upload";

    public static final String TXCODE = "ZX01";
    public static final String TXCODE_ZX02 = "ZX02";

    /** Form data posted to the bank page; set by MainController.getCCBUrl for its user. */
    public static String params = "";
}
