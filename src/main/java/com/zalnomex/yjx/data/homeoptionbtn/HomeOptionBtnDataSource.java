/*
 * Local storage contract for option buttons: read them, replace them all, and get the bundled
 * defaults.
 */
package com.zalnomex.yjx.data.homeoptionbtn;

import java.util.List;

public interface HomeOptionBtnDataSource {

    List<HomeOptionBtn> getAll();

    boolean saveAll(List<HomeOptionBtn> instances);

    List<HomeOptionBtn> getDefaults();
}
