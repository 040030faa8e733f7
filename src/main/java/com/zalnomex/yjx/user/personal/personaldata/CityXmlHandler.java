/*
 * SAX handler for assets/city_data.xml: <root><province name><city name><district name zipcode/>
 * </city></province></root>. After parsing, getDataList holds the provinces in file order, each
 * with its cities and each city with its districts.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

public class CityXmlHandler extends DefaultHandler {

    private List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    private CityModel city;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String tag = localName == null || localName.isEmpty() ? qName : localName;
        if ("province".equals(tag)) {
            province = new ProvinceModel(attributes.getValue("name"), new ArrayList<CityModel>());
        } else if ("city".equals(tag)) {
            city = new CityModel(attributes.getValue("name"), new ArrayList<DistrictModel>());
        } else if ("district".equals(tag) && city != null) {
            city.getDistricts().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = localName == null || localName.isEmpty() ? qName : localName;
        if ("city".equals(tag) && province != null && city != null) {
            province.getCities().add(city);
            city = null;
        } else if ("province".equals(tag) && province != null) {
            provinceList.add(province);
            province = null;
        }
    }
}
