/*
 * Hosts the message list fragment and its edit bar: a back button, an edit toggle, a select-all
 * row and a delete button. onCreate adds the fragment before initViews, because toggleSelectMode
 * calls into the fragment and registers the selection listener on it. Clicks are forwarded to the
 * fragment. The fragment reports back through that listener after a delete or when the list comes
 * back empty.
 */
package com.zalnomex.yjx.user.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.Callback;

public class MessageActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

  public static Intent createIntent(Context context) {
    return new Intent(context, MessageActivity.class);
  }

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;
  @BindView(R.id.iv_select_all)
  ImageView ivSeleteAll;
  @BindView(R.id.btn_msg_delete)
  Button btnMsgDelete;
  @BindView(R.id.layout_select_all)
  LinearLayout layoutSelectAll;

  private MessageFragment fragment;
  /**
   * True means the next toggle enters edit mode. It starts false, the toggle in initViews flips it
   * to true, and each recognized listener result sets it back to true.
   */
  private boolean allSelected = false;

  /**
   * Every recognized result hides the delete button and sets up the next toggle to enter edit
   * mode. "null" also hides the edit toggle, and "dataNotNull" shows it; other values and
   * non-strings are ignored.
   */
  Callback selectionListener = new Callback() {
    @Override public void onResult(Object result) {
      if ((result instanceof String) && (((String) result).equals("delteSuccess"))) {
        btnMsgDelete.setVisibility(View.GONE);
        allSelected = true;
      } else if ((result instanceof String) && (((String) result).equals("null"))) {
        btnMsgDelete.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        allSelected = true;
      } else if ((result instanceof String) && (((String) result).equals("dataNotNull"))) {
        btnMsgDelete.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.VISIBLE);
        allSelected = true;
      }
    }
  };

  @NonNull @Override public MvpPresenter<MvpView> createPresenter() {
    return DefaultPresenter.instance;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_list);
    ButterKnife.bind(this);
    addFragment();
    initViews();
  }

  @OnClick({
      R.id.iv_back, R.id.tv_title_right, R.id.layout_select_all, R.id.btn_msg_delete
  })
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_title_right: // 多选删除
        toggleSelectMode();
        break;
      case R.id.layout_select_all:
        fragment.onSelectAllClick();
        break;
      case R.id.btn_msg_delete:
        fragment.deleteSelected();
        break;
    }
  }

  /**
   * Traced from the start: initViews calls this with false, so edit mode is set off and the button
   * hidden. The next tap passes true, which turns edit mode on and shows the delete button, and a
   * further tap turns it off again.
   */
  private void toggleSelectMode() {
    // 允许消息多选删除
    fragment.setSelectionListener(selectionListener);
    fragment.setAllSelected(allSelected);
    if (allSelected) {
      btnMsgDelete.setVisibility(View.VISIBLE);
    } else {
      btnMsgDelete.setVisibility(View.GONE);
    }
    allSelected = !allSelected;
  }

  private void initViews() {
    tvTitle.setText(getString(R.string.tv_my_msg));
    tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
    tvTitleRight.setText("编辑");
    // This also registers the selection listener before the fragment loads data, since the
    // fragment calls it when the list comes back empty.
    toggleSelectMode();
  }

  /**
   * add fragment to the screen
   */
  private void addFragment() {
    // The fragment is added by commit, which is asynchronous, so its adapter may not exist yet
    // when setAllSelected is first called. A fragment restored from saved state is kept.
    fragment = (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_msglist);
    if (fragment != null) {
      return;
    }
    fragment = MessageFragment.newInstance();
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_msglist, fragment)
        .show(fragment)
        .commit();
  }
}
