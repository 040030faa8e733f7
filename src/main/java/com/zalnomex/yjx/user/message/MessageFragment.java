/*
 * Shows the user's push messages in a pull-to-refresh list with an empty-state text, an edit mode
 * for picking messages, and deletion of the picked ones. When its view is created it builds the
 * adapter and asks the presenter for data. Results come back through setData, and a finished
 * delete comes back through onDeleteSuccess, which reloads the list. The hosting activity toggles
 * edit mode through setAllSelected and hears about deletes and empty lists through the Callback
 * passed to setSelectionListener, which must be set before data arrives.
 */
package com.zalnomex.yjx.user.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrFragment;
import com.welrevo.mvpbase.third_party.push.PushHandlerFactory;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.welrevo.mvpbase.third_party.push.PushMessageHandler;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.user.personal.Callback;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MessageFragment extends BaseLcePtrFragment<List<PushMessage>, MessageContract.MessageView, MessageContract.MessagePresenter> implements
    MessageContract.MessageView {

  public static MessageFragment newInstance() {
    return new MessageFragment();
  }

  @BindView(R.id.msg_recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_msg_empty)
  TextView tvMsgEmpty;

  private MessageAdapter adapter;
  private Callback selectionListener;

  @Override public MessageContract.MessagePresenter createPresenter() {
    return buildPresenter();
  }

  @Override public void setData(List<PushMessage> data) {
    showMessages(data);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    initRecyclerView();
    // The adapter must exist before loading, because showMessages writes into it.
    getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
  }

  /**
   * An empty list first calls the selection listener with "null", so the listener must be set by
   * then. Every call, empty or not, ends with edit mode off and the whole list redrawn.
   */
  public void showMessages(List<PushMessage> list) {
    if (list.size() == 0) {
      selectionListener.onResult("null");
      recyclerView.setVisibility(View.GONE);
      tvMsgEmpty.setVisibility(View.VISIBLE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      tvMsgEmpty.setVisibility(View.GONE);
    }
    adapter.setItems(list);
    adapter.setEditMode(false);
    adapter.notifyDataSetChanged();
  }

  /**
   * Only taps on the title row are handled. An unread message is marked read in memory and in
   * PushMessageStore, and its row is redrawn, before the handler builds the launch intent. Any
   * exception is logged and swallowed, so the message stays marked read even if the launch fails.
   */
  ItemClickListener<PushMessage> itemClickListener = new ItemClickListener<PushMessage>() {
    @Override
    public void onItemClick(PushMessage pushMessage, int pos, int subPos, View view) {
      switch (view.getId()) {
        case R.id.layout_message_title:
          try {
            Logger2.logDebug("=== Push Message : %s onClick ===", pushMessage.toString());
            if (!pushMessage.isMsgHasRead()) {
              pushMessage.setMsgHasRead(true);
              PushMessageStore.getInstance().markAsRead(pushMessage.getMsgId(), true);
              adapter.notifyItemChanged(pos);
            }
            PushMessageHandler handler =
                PushHandlerFactory.getInstance().create(pushMessage);
            getActivity().startActivity(handler.buildIntent(pushMessage.getMsgScheme()));
          } catch (Exception e) {
            Logger2.logError(e);
          }
          break;
      }
    }
  };

  /**
   * pullToRefresh is ignored; errors map the same way as in the login presenters.
   */
  @Override public LceViewConfig mapError(Throwable e, boolean pullToRefresh,
      Context context) {
    return ErrorViewMapper.toErrorView(e, context);
  }

  public void onSelectAllClick() {
    return;
  }

  public MessageContract.MessagePresenter buildPresenter() {
    return new MessageListPresenter(ServiceFactory.createMessageListUseCase(),
        ServiceFactory.createDeleteMessagesUseCase());
  }

  @Override public View createContentView() {
    return View.inflate(getActivity(), R.layout.fragment_usermsglist, null);
  }

  private void initRecyclerView() {
    adapter = new MessageAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter.setEditMode(false);
    adapter.setItemClickListener(itemClickListener);
    recyclerView.setAdapter(adapter);
  }

  public void setSelectionListener(Callback selectionListener) {
    this.selectionListener = selectionListener;
  }

  /**
   * 删除多条消息
   */
  public void deleteSelected() {
    // Collects the ids of the selected messages and sends them in one call; nothing is sent when
    // the set is null or empty.
    Set<PushMessage> selectedMessages = adapter.getSelectedMessages();
    if (selectedMessages != null && selectedMessages.size() > 0) {
      List<String> ids = new ArrayList<>();
      for (PushMessage message : selectedMessages) {
        ids.add(message.getMsgId());
      }
      getPresenter().deleteMessages(ids);
    }
  }

  /**
   * 删除成功后调用此方法
   */
  @Override public void onDeleteSuccess() {
    // 回调
    Set<PushMessage> selectedMessages = adapter.getSelectedMessages();
    // Clears the selection and notifies the activity with "delteSuccess" so it hides the delete
    // button, then refreshes. The refreshed list arrives through showMessages, which turns edit
    // mode off.
    if (selectedMessages != null) {
      selectedMessages.clear();
    }
    selectionListener.onResult("delteSuccess");
    getPresenter().loadData(LcePresenter.LoadType.LOAD_REFRESH);
  }

  @Override public Context getActivityContext() {
    return getActivity();
  }

  @Override public void showEmptyState() {
    Toast.makeText(getActivity(), "消息为空", Toast.LENGTH_SHORT).show();
  }

  /**
   * pull to refresh header view
   */
  @Override public void onPtrViewCreated(PtrFrameLayout frame) {
    YjxRefreshHeader header = new YjxRefreshHeader(getActivity());
    header.setImageResource(R.drawable.pull_to_refresh);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and takes
    // its own height.
    frame.addView(header, new FrameLayout.LayoutParams(-1, -2));
    frame.addPtrUIHandler(header);
  }

  @Override public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
    // Passes the recycler view to the base check in place of the content view it was given.
    return super.canRefresh(frame, recyclerView, header);
  }

  /**
   * Does nothing until onViewCreated has created the adapter, which can be the case on the
   * activity's first call during onCreate. Passing true turns edit mode on and redraws every row.
   */
  public void setAllSelected(boolean allSelected) {
    if (adapter != null) {
      adapter.setEditMode(allSelected);
      adapter.notifyDataSetChanged();
    }
  }
}
