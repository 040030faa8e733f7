/*
 * Lets the user pick a city from an expandable list and saves it through the presenter. onCreate
 * binds the views and asks the presenter for cities. showCities builds a one-province adapter and
 * records the tapped city before calling selectCity. When the presenter reports onCitySaved, the
 * screen returns the stored city name and closes.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserCityActivity extends BaseActivity implements CityContract.View {
  private static final int REQUEST_CITY = 0x00BD;
  /**
   * Key of the extra that carries the chosen city name back to the caller.
   */
  private static final String EXTRA_CITY = "citystr";

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.rv_city)
  ExpandableListView eListViewCity;

  private CityAdapter cityAdapter;
  /**
   * Written on each selection before the save starts, and read back once the save completes.
   */
  private String selectedCity = "";

  @NonNull
  @Override public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
    return newPresenter();
  }

  public static Intent createIntent(Context context){
    return new Intent(context, UserCityActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_city);
    ButterKnife.bind(this);
    // The city load follows binding because showCities fills the bound eListViewCity.
    initTitleBar();
    ((CityContract.Presenter)getPresenter()).loadCities();
  }

  @OnClick(R.id.iv_back)
  void goBack(){
    finish();
  }

  @NonNull
  public CityContract.Presenter newPresenter() {
    return new CityPresenter(ServiceFactory.createSaveCityUseCase(),
      ServiceFactory.createLoadCityListUseCase());
  }

  private void initTitleBar(){
    tvTitle.setText(R.string.tv_city_select);
  }

  @Override public void showCities(Map<String, String[]> cities) {
    // The group list holds a single fixed province regardless of the map passed in.
    List<String> provinceList = new ArrayList<>(1);
    provinceList.add("陕西省");
    cityAdapter = new CityAdapter(this, provinceList, cities);
    cityAdapter.setCitySelectListener(new CityAdapter.CitySelectListener() {
      @Override
      public void onCitySelected(String city) {
        selectedCity = city;
        // The progress dialog stays up until returnCityResult hides it after the save.
        showProgress(R.string.dialog_location_modifying);
        ((CityContract.Presenter)getPresenter()).selectCity(city);
      }
    });
    // Removing the group indicator drops the expand arrow, since the groups are held open below.
    eListViewCity.setGroupIndicator(null);
    eListViewCity.setAdapter(cityAdapter);

    //将所有组展开（展开所有组的代码）
    for (int i = 0; i < provinceList.size(); i++) {
      eListViewCity.expandGroup(i);
    }
    //设置列表列不能点收缩（禁用掉点击事件）
    eListViewCity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
      }
    });
  }

  @Override
  public void onCitySaved() {
    returnCityResult();
  }

  private void returnCityResult(){
    Toast.makeText(this, "地区名称修改成功", Toast.LENGTH_SHORT).show();

    Intent intent = new Intent();
    intent.putExtra(EXTRA_CITY, selectedCity);
    // The result code is REQUEST_CITY and the city name travels in EXTRA_CITY; the toast is shown
    // before the screen finishes.
    setResult(REQUEST_CITY, intent);
    hideProgress();
    finish();
  }

  /**
   * Back just finishes without setting a result; other keys get the default handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if(keyCode == KeyEvent.KEYCODE_BACK){
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public Context getActivityContext() {
    return this;
  }
}
