/*
 * Refreshes option buttons from the server and reads the current list.
 */
package com.zalnomex.yjx.data.homeoptionbtn;

import rx.Observable;

import java.util.List;

public interface HomeOptionBtnRepository {

    Observable<Boolean> loadAndSave();

    Observable<List<HomeOptionBtn>> fetchList();
}
