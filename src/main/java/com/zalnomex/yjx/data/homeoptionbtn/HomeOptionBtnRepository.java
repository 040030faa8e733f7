package com.zalnomex.yjx.data.homeoptionbtn;

import com.zalnomex.payment.Observable;

import java.util.List;

public interface HomeOptionBtnRepository {

    Observable<Boolean> loadAndSave();

    Observable<List<HomeOptionBtn>> fetchList();
}
