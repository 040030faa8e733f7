/*
 * Expandable list of provinces (groups) and their cities (children) for UserCityActivity. Tapping
 * a city reports its name to the CitySelectListener.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class CityAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final List<String> provinces;
    private final Map<String, String[]> cities;
    private CitySelectListener citySelectListener;

    public CityAdapter(Context context, List<String> provinces, Map<String, String[]> cities) {
        this.inflater = LayoutInflater.from(context);
        this.provinces = provinces;
        this.cities = cities;
    }

    public void setCitySelectListener(CitySelectListener citySelectListener) {
        this.citySelectListener = citySelectListener;
    }

    private String[] citiesOf(int groupPosition) {
        String[] list = cities.get(provinces.get(groupPosition));
        return list == null ? new String[0] : list;
    }

    @Override
    public int getGroupCount() {
        return provinces.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return citiesOf(groupPosition).length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return provinces.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return citiesOf(groupPosition)[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(provinces.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final String city = citiesOf(groupPosition)[childPosition];
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(city);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (citySelectListener != null) {
                    citySelectListener.onCitySelected(city);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface CitySelectListener {
        void onCitySelected(String city);
    }
}
