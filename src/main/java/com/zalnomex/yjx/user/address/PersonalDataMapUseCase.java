/*
 * Loads the province, city and district tree from UserService and maps each emitted list of
 * ProvinceModel to an Object array of three index-aligned name lists. The first holds the province
 * names. The second holds, for each province, its city names. The third holds, for each province,
 * one list per city of that city's district names.
 */
package com.zalnomex.yjx.user.address;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.user.UserService;
import com.zalnomex.yjx.user.personal.personaldata.CityModel;
import com.zalnomex.yjx.user.personal.personaldata.DistrictModel;
import com.zalnomex.yjx.user.personal.personaldata.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class PersonalDataMapUseCase extends BasePresenter<BasePresenter.InputValidator> {

    private UserService userRepository;

    public PersonalDataMapUseCase(UserService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable(InputValidator inputValidator) {
        return userRepository.getAddressList().map(new Func1() {
            @Override
            public Object call(Object provinceModels) {
                return collectPersonalData((List<ProvinceModel>) provinceModels);
            }
        });
    }

    /**
     * Example: province P with cities C1 (districts D1, D2) and C2 (D3), and province Q with city
     * C3 (no districts), give [P, Q], [[C1, C2], [C3]] and [[[D1, D2], [D3]], [[]]]. Index i in
     * each list belongs to province i, and index j inside it belongs to that province's city j. An
     * empty input gives three empty lists.
     */
    private Object[] collectPersonalData(List<ProvinceModel> addressData) {
        List provinceDataList = new ArrayList(addressData.size());
        List cityDataList = new ArrayList(addressData.size());
        List districtList = new ArrayList(addressData.size());
        for (ProvinceModel provinceModel : addressData) {
            provinceDataList.add(provinceModel.getName());
            List cityList = new ArrayList(provinceModel.getCities().size());
            // Inner lists are added to the outer lists before they are filled. The outer lists
            // hold references, so items added later still appear in the result.
            cityDataList.add(cityList);
            List districtListOfCity = new ArrayList(provinceModel.getCities().size());
            districtList.add(districtListOfCity);

            //cityName
            for (CityModel cityModel : provinceModel.getCities()) {
                cityList.add(cityModel.getName());

                //districtList
                List districtNames = new ArrayList(cityModel.getDistricts().size());
                districtListOfCity.add(districtNames);
                for (DistrictModel districtModel : cityModel.getDistricts()) {
                    districtNames.add(districtModel.getName());
                }
            }
        }

        return new Object[]{provinceDataList, cityDataList, districtList};
    }
}
