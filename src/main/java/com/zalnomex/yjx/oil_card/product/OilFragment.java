/*
 * Shows oil cards of one type in a three-column grid inside a load/content/error screen. It also
 * shows a gift panel for the chosen card and a button that opens the user's own cards. onCreate
 * builds the adapter and wires its listeners. onViewCreated installs the fragment_oil content,
 * binds views, attaches the adapter and starts loading. Loaded data arrives through setData and
 * goes into the adapter; errors become error views through ErrorViewMapper. Both a tap and the
 * adapter's own selection callback go through giftListener. Subclasses change only the reported
 * card type and the title.
 */
package com.zalnomex.yjx.oil_card.product;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.lce.view.BaseLceFragment;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.oil_card.OilCard;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class OilFragment extends BaseLceFragment implements OilCardContract.CardsView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.gift_layout)
    GiftLayout giftLayout;
    private Unbinder unbinder;
    OilCardAdapter adapter;

    public static OilFragment newInstance() {
        return new OilFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OilCardAdapter();
        adapter.setItemClickListener(clickListener);
        // Field initializers run during construction, so clickListener and giftListener already
        // exist here.
        adapter.setOnCardSelectedListener(giftListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContentView(View.inflate(getContext(), R.layout.fragment_oil, null));
        // recyclerView and giftLayout are null until this bind. initRecyclerView must come after
        // it.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        // Nothing else starts the load: the cards of this fragment's type are fetched once the view is up.
        loadData(false);
    }

    private void initRecyclerView() {
        // Cards are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return providePresenter();
    }

    @NonNull
    public OilCardContract.Presenter providePresenter() {
        return new OilCardPresenter(com.zalnomex.yjx.Injection.provideOilCardRepository());
    }

    public void setCards(List<OilCard> list) {
        // adapter is created in onCreate, so calls before that would fail.
        adapter.setItems(list);
    }

    @Override
    public OilCard getSelectedCard() {
        return adapter.getSelectedCard();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public com.welrevo.mvpbase.presentation.lce.LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onViewCreated. This releases the bound view references while the
        // fragment instance may outlive its view.
        unbinder.unbind();
    }

    // The loaded data is the list of cards
    @Override
    public void setData(Object data) {
        // The data is cast without checks, so it must be a List of OilCard.
        setCards((List) data);
    }

    com.welrevo.mvpbase.presentation.ItemClickListener<OilCard> clickListener = new com.welrevo.mvpbase.presentation.ItemClickListener<OilCard>() {
        @Override
        public void onItemClick(OilCard item, int position, int action, View view) {
            // A tap goes through the same path as an adapter-driven selection, so the gift panel
            // updates the same way in both cases.
            giftListener.onCardSelected(item);
        }
    };

    OilCardAdapter.OnCardSelectedListener giftListener = new OilCardAdapter.OnCardSelectedListener() {
        @Override
        public void onCardSelected(OilCard selectedItem) {
            // A null card, a null gift list and an empty gift list all hide the panel.
            if (selectedItem == null || selectedItem.getGifts() == null || selectedItem.getGifts().isEmpty()) {
                giftLayout.setVisibility(View.GONE);
            } else {
                giftLayout.setVisibility(View.VISIBLE);
                giftLayout.setGiftList(selectedItem.getGifts());
            }
        }
    };

    @OnClick({R.id.my_oil_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_oil_card:
                com.zalnomex.yjx.Navigator.openMyOilCards(view.getContext());
                break;
        }
    }

    @Override
    public String getCardType() {
        return "1";
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.one_time_oil_card);
    }
}
