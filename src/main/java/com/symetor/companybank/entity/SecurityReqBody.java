package com.symetor.companybank.entity;

/**
 * Body of the face-check request, read from the page's JSON; the screen adds time, device and photo.
 */
public class SecurityReqBody {
    public String SYSTEM_TIME;
    public String HARDWARESN;
    public String base64_Ecrp_Txn_Inf;
}
