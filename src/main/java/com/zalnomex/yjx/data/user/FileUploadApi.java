/*
 * Retrofit endpoint that posts one multipart file part and emits the server's reply as a raw Gson
 * JsonObject.
 */
package com.zalnomex.yjx.data.user;

import com.google.gson.JsonObject;
import okhttp3.MultipartBody;
import rx.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 文件上传Api
 */
public interface FileUploadApi {

    @Multipart
    @POST("api/user/account/fileupload")
    Observable<JsonObject> uploadFile(@Part MultipartBody.Part filePart);

}
