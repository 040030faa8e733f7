/*
 * Product page where the user picks a card from a three-column grid, sees its gifts and
 * announcement, accepts the agreement and starts a purchase. The presenter delivers the card list
 * to setData, which feeds OilCardAdapter. Both adapter reloads and item taps report the chosen
 * card to cardSelectedListener, which shows or hides the gift list. Announcement text arrives
 * separately through showAnnouncement. Purchase and the order list both run through
 * autoLoginLayout's Reloader callback, and the agreement screen's RESULT_OK ticks the checkbox
 * that makes the pay button clickable.
 */
package com.zalnomex.yjx.oil_card.product;

import com.zalnomex.payment.MyApp;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrActivity;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.ad.AdManager;
import com.zalnomex.yjx.ad.banner.BannerContract;
import com.zalnomex.yjx.ad.banner.BannerPresenterImpl;
import com.zalnomex.yjx.ad.banner.BaseBannerLayout;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.oil_card.OilCard;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.PayUtil;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class OilProductActivity extends BaseLcePtrActivity<List<OilCard>, OilProductContract.OilProductView, OilProductContract.OilProductPresenter>
    implements OilProductContract.OilProductView {

  @BindView(R.id.nested_scroll) NestedScrollView nestedScrollView;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.gift_layout) GiftLayout giftLayout;
  @BindView(R.id.pay) Button payBtn;
  @BindView(R.id.oil_card_announcements_tv) TextView oilCardAnnouncements;
  @BindView(R.id.oil_card_agreement) AppCompatCheckBox oilCardAgreement;
  @BindView(R.id.auto_login_layout) AutoLoginLayout autoLoginLayout;
  @BindView(R.id.banner) FrameLayout frameLayout;

  OilCardAdapter oilCardAdapter;
  AdManager adPresenter;

  /**
   * Request code matched in onActivityResult to recognise the agreement screen's reply.
   */
  private final int REQUEST_AGREEMENT = 0x1001;

  /**
   * Forwards the tapped card to cardSelectedListener so the gift area follows the selection.
   */
  ItemClickListener<OilCard> onItemClickListener = new ItemClickListener<OilCard>() {
    @Override
    public void onItemClick(OilCard data, int position, int viewType, View view) {
      cardSelectedListener.onCardSelected(data);
    }
  };

  @NonNull
  @Override
  public OilProductContract.OilProductPresenter createPresenter() {
    return createProductPresenter();
  }

  @Override
  public void setData(List<OilCard> data) {
    setCards(data);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, OilProductActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Binding must come before initViews, which uses the bound views, and before loadData, whose
    // results reach them.
    ButterKnife.bind(this);

    initToolbar();

    initViews();

    // Loads the card list through the LCE base and the announcement through loadCards.
    loadData(false);

    initAdPresenter();
  }

  private void initViews() {
    oilCardAdapter = new OilCardAdapter();
    oilCardAdapter.setItemClickListener(onItemClickListener);
    oilCardAdapter.setOnCardSelectedListener(cardSelectedListener);

    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.setAdapter(oilCardAdapter);

    // The banner view supplies its own presenter for the BANNER_TYPE_19 slot.
    frameLayout.addView(new BaseBannerLayout(this) {
      @NonNull
      @Override
      public BannerContract.BannerPresenter createPresenter() {
        return new BannerPresenterImpl(ServiceFactory.createBannerLoader(), ServiceFactory.createBannerController(), AdRepositoryImpl.BANNER_TYPE_19);
      }
    });

    // The pay button is clickable exactly when the box is checked and selected exactly when it is
    // unchecked. The null check covers callbacks after the views are unbound.
    oilCardAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (payBtn != null) {
          payBtn.setClickable(isChecked);
          payBtn.setSelected(!isChecked);
        }
      }
    });
  }

  private void initAdPresenter() {
    // Reuses an existing AdManager; onDestroy detaches it.
    if (adPresenter == null) {
      adPresenter = ServiceFactory.createAdManager();
    }
    adPresenter.attach(this);
  }

  private void initToolbar() {
    ToolbarHelper.bind(this).setTitle(getString(R.string.oil_card_title))
        .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            finish();
          }
        });
  }

  @NonNull
  public OilProductContract.OilProductPresenter createProductPresenter() {
    // Loader roles: the alt list loader drives the card list and the list loader drives the
    // announcement.
    return new OilProductPresenterImpl(
        ServiceFactory.createOilCardAltListLoader(),
        ServiceFactory.createOilCardListLoader());
  }

  @Override
  public Context getActivityContext() {
    return this;
  }

  @OnClick({R.id.pay, R.id.agreement_tv, R.id.my_oil_order})
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.pay: {
        purchase(view);
        break;
      }
      case R.id.agreement_tv: {
        startActivityForResult(OilAgreementActivity.createIntent(view.getContext()), REQUEST_AGREEMENT);
        break;
      }
      case R.id.my_oil_order: {
        // Opening the order list is handed to autoLoginLayout and runs only when it calls
        // reload().
        autoLoginLayout.setLoginListener(new Reloader() {
          @Override
          public void reload() {
            ActivityLauncher.openOilOrderList(OilProductActivity.this);
          }
        });
        break;
      }
      default: break;
    }

  }

  private void purchase(View view) {
    // A null or empty id, as when no card is loaded, shows an error toast instead of purchasing.
    if (StringUtils.isEmpty(getSelectedCardId())) {
      showToast(R.string.error_choose_product);
    } else {
      autoLoginLayout.setLoginListener(new Reloader() {
        @Override
        public void reload() {
          // The card is read again when reload runs, so a selection changed in the meantime is the
          // one that gets ordered.
          OilCard card = getSelectedCard();
          ActivityLauncher.openOrderConfirm(OilProductActivity.this, card.getId(), "", card.getSalePrice(),
              "source_oil_product", "");
        }
      });
    }
  }

  // 接口实现
  @Override
  public String getSelectedCardId() {
    OilCard card = getSelectedCard();
    return card == null ? null : card.getId();
  }

  @Override
  public boolean hasGifts() {
    OilCard card = getSelectedCard();
    // True only for a selected card with a non-empty gift list.
    return card != null && (card.getGifts() != null && !card.getGifts().isEmpty());
  }

  public OilCard getSelectedCard() {
    // Null until initViews creates the adapter.
    return oilCardAdapter == null ? null : oilCardAdapter.getSelectedCard();
  }

  @Override
  public void startPay(String payId) {
    // Starts the cashier for an existing payment id with pay type PAY_TYPE_1.
    PayManager.startPay(this, PayUtil.createCouponCashier(), PayUtil.createOrderInfo(payId, PayConstants.PAY_TYPE_1));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.oil_product, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.question) {
      ActivityLauncher.openBannerPage(this, ActivityLauncher.installmentUrl);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any other request or result leaves the checkbox as it was.
    if (requestCode == REQUEST_AGREEMENT && resultCode == RESULT_OK && oilCardAgreement != null) {
      oilCardAgreement.setChecked(true);
    }
  }

  /**
   * Shared by adapter reloads and item taps. A null card or a card without gifts hides the gift
   * area.
   */
  OilCardAdapter.OnCardSelectedListener cardSelectedListener = new OilCardAdapter.OnCardSelectedListener() {
    @Override
    public void onCardSelected(OilCard card) {
      if (card == null || card.getGifts() == null || card.getGifts().isEmpty()) {
        giftLayout.setVisibility(View.GONE);
      } else {
        giftLayout.setVisibility(View.VISIBLE);
        giftLayout.setGiftList(card.getGifts());
      }
    }
  };

  public void setCards(List<OilCard> cardList) {
    if (oilCardAdapter != null) {
      oilCardAdapter.setItems(cardList);
    }
  }

  @Override
  public LceViewConfig mapError(Throwable cause, boolean pullToRefresh, Context context) {
    return ErrorViewMapper.toErrorView(cause, context);
  }

  @Override
  public View createContentView() {
    return View.inflate(this, R.layout.activity_oil_product, null);
  }

  @Override
  public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
    // Passes nestedScrollView as the content, so the pull check looks at the scrolling view rather
    // than the view handed in.
    return super.canRefresh(frame, nestedScrollView, header);
  }

  @Override
  public void onPtrViewCreated(PtrFrameLayout ptrFrame) {
    YjxRefreshHeader ptrHeader = new YjxRefreshHeader(MyApp.getContext());
    ptrHeader.setImageResource(R.drawable.pull_to_refresh);
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The header is also registered as a
    // UI handler so it follows pull progress.
    ptrFrame.addView(ptrHeader, new FrameLayout.LayoutParams(-1, -2));
    ptrFrame.addPtrUIHandler(ptrHeader);
    // Horizontal drags do not start a refresh.
    ptrFrame.disableWhenHorizontalMove(true);
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    super.loadData(pullToRefresh);

    // The announcement is fetched again on every load, including pull-to-refresh.
    getPresenter().loadCards();
  }

  @Override
  public void showAnnouncement(String text) {
    if (oilCardAnnouncements != null && text != null) {
      // Only text that contains the marker phrase is turned into HTML; other text is set as plain
      // text.
      if (text.contains("仅限汽油品类")) {

        // With limit -1, index 0 is the text before the first marker and index 1 is the text up to
        // a second marker or the end. For example, "A[marker]B" gives "A" and "B".
        String text1 = text.split("仅限汽油品类", -1)[0];
        String text2 = "<font color='#000000'><big>仅限汽油品类</big></font>";
        String text3 = text.split("仅限汽油品类", -1)[1];

        String html = text1 + text2 + text3;

        // Each newline becomes <br> because Html.fromHtml collapses raw newlines; "x\ny" becomes
        // "x<br>y<br>".
        String[] strings = html.split("\n");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strings.length; i++) {
          sb.append(strings[i] + "<br>");
        }
        oilCardAnnouncements.setText(Html.fromHtml(sb.toString()));
      } else {
        oilCardAnnouncements.setText(text);
      }
    }

  }

  @Override
  public String getPageName() {
    return "";
  }

  @Override
  public String getPageId() {
    return "";
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Balances the attach in initAdPresenter.
    if (adPresenter != null) {
      adPresenter.detach();
    }
  }
}
