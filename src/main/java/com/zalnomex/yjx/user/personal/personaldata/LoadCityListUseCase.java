/*
 * Turns the user service's address list into a map from province name to an array of that
 * province's city names. Only provinces whose name appears within a fixed literal are kept. Each
 * list element is cast to ProvinceModel, and a repeated province name overwrites the earlier entry
 * in the map.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.user.UserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadCityListUseCase extends BasePresenter<BasePresenter.InputValidator> {
    private UserService userRepository;

    public LoadCityListUseCase(UserService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable(BasePresenter.InputValidator params) {
        return userRepository.getAddressList()
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return toCityMap((List<ProvinceModel>) o);
                    }

                    public Map<String, String[]> toCityMap(List<ProvinceModel> provinceList) {
                        Map<String, String[]> cityMap = new HashMap<>();

                        for (ProvinceModel province: provinceList){
                            // The test asks whether the literal contains the name, not whether
                            // they are equal: a name equal to the literal passes, any name that is
                            // not a substring of it is skipped, and a null name throws
                            // NullPointerException.
                            if(!"陕西省".contains(province.getName())) continue;
                            List<CityModel> cityList = province.getCities();
                            // Example: a kept province with three cities yields a three-element
                            // array in the province's list order.
                            String[] map = new String[cityList.size()];
                            for (int i = 0; i < cityList.size(); i++) {
                                map[i] = (cityList.get(i).getName());
                            }
                            cityMap.put(province.getName(), map);
                        }
                        return cityMap;
                    }
                });
    }
}
