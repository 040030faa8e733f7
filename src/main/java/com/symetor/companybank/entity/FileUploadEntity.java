package com.symetor.companybank.entity;

/**
 * Form fields sent with an ID-card picture upload.
 */
public class FileUploadEntity {
    public String USERID;
    public String BRANCHID;
    public String TXCODE;
    public String File_Nm;
    public String File_Date;
    public String CCB_IBSVersion;
    public String ACTION;
}
