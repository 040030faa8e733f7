/*
 * Retrofit endpoint returning the option button list for a phone type and app version.
 */
package com.zalnomex.yjx.data.homeoptionbtn;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeOptionBtnService {

    @GET("api/v1/community/icon/getIconList")
    Observable<List<HomeOptionBtn>> fetchIconList(@Query("phoneType") String phoneType, @Query("version") String version);
}
