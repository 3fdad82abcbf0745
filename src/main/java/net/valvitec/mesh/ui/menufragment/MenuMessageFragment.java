/*
 * Shows a paged message list with pull-to-refresh, load-more on scroll, and a placeholder when
 * there is nothing to show. MessagePresenter holds the page number that the refresh and scroll
 * listeners change before each loadMessages call. Results come back through showList and
 * finishRefresh. Tapping an unread message sends a read request, and markItemRead updates that
 * row.
 */
package net.valvitec.mesh.ui.menufragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import app.device.control.MessagePresenter;
import app.device.control.MessageReadSubscriber;
import app.device.view.MessageView2;
import app.http.RetrofitClient;

import net.valvitec.mesh.R;
import net.valvitec.mesh.decoration.HorizontalDividerItemDecoration;
import net.valvitec.mesh.entity.MenuMessage;
import net.valvitec.mesh.ui.ImmersionFragment;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.MessageAdapter;
import net.valvitec.mesh.view.DefaultMsgView;
import net.valvitec.mesh.web.api.MessageApi;

/**
 * 消息Fragment
 */
public class MenuMessageFragment extends ImmersionFragment implements MessageView2, BaseAdapter.OnItemClickListener {
    @BindView(R.id.srl_fragment_menu_message_msg)
    public SwipeRefreshLayout  srlMsgs;
    @BindView(R.id.rv_fragment_menu_message_msg)
    public RecyclerView        rvMsgs;
    @BindView(R.id.dmv_fragment_menu_message_msg)
    public DefaultMsgView      dmvMsg;
    /**
     * Its items list is read directly by onItemClick and markItemRead.
     */
    public MessageAdapter      messageAdapter;
    public MessagePresenter    messagePresenter;

    @Override
    public void initViews(View view) {
        // 初始化状态栏
        if (view.findViewById(R.id.fl_bar_view) != null)
            view.findViewById(R.id.fl_bar_view).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // 初始化消息界面
        dmvMsg.setPlaceHolderText(R.drawable.place_holder_image_message, R.string.message_no_have);
        srlMsgs.setColorSchemeResources(R.color.app_main);
        // Refresh always goes back to the first page before loading.
        srlMsgs.setOnRefreshListener(() -> {
            messagePresenter.page = 1;
            messagePresenter.loadMessages();
        });
        rvMsgs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at listener creation, so scrolls in the first 500 ms after initViews load
            // nothing.
            public long lastLoadTime = System.currentTimeMillis();

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager;
                try {
                    // A layout manager that is not a LinearLayoutManager makes the cast throw; the
                    // exception is logged and no page is loaded.
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 接近列表末尾时加载下一页，500ms内不重复加载
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3) {
                        if (System.currentTimeMillis() - lastLoadTime < 500)
                            return;
                        lastLoadTime = System.currentTimeMillis();
                        // The page advances on any qualifying scroll more than 500 ms after the
                        // last one, whether or not the previous load has finished.
                        messagePresenter.page++;
                        messagePresenter.loadMessages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        messageAdapter = new MessageAdapter(getContext(), this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMsgs.setLayoutManager(manager);
        Context context = getContext();
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        // A colour of 0 is fully transparent, so the divider takes up its 1-pixel stroke width but
        // draws nothing visible.
        paint.setColor(0);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.paint(paint);
        rvMsgs.addItemDecoration(new HorizontalDividerItemDecoration(builder));
        rvMsgs.setAdapter(messageAdapter);
        // The first load uses whatever page the presenter already holds.
        messagePresenter.loadMessages();
    }

    @Override
    public void finishRefresh() {
        if (srlMsgs.isRefreshing()) srlMsgs.setRefreshing(false);
    }

    @Override
    public void showList(List<MenuMessage> messages) {
        // An empty result, from any page, clears the whole list and shows the placeholder.
        if (messages == null || messages.isEmpty()) {
            messageAdapter.clear();
            dmvMsg.setVisibility(View.VISIBLE);
        } else {
            dmvMsg.setVisibility(View.GONE);
            messageAdapter.setItems(messages);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messagePresenter = new MessagePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messagePresenter.disposables.dispose();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads each time the fragment is shown again, using the current page value.
            messagePresenter.loadMessages();
        }
    }

    /**
     * 标记消息已读
     */
    @Override
    public void onItemClick(int position) {
        // Already-read messages send no request.
        if (messageAdapter.items.get(position).isRead()) return;
        int id = messageAdapter.items.get(position).getId();
        // The request runs on the IO scheduler and its result is handled on the main thread; the
        // clicked position goes to MessageReadSubscriber along with the presenter and its view.
        RetrofitClient.getRetrofit().create(MessageApi.class).messageView(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageReadSubscriber(messagePresenter, messagePresenter, messagePresenter.view, position));
    }

    @Override
    public void markItemRead(int msgPosition) {
        // The bounds check covers a list that changed between the tap and the response; an
        // out-of-range position is ignored.
        if (msgPosition >= 0 && msgPosition < messageAdapter.getItemCount()) {
            messageAdapter.items.get(msgPosition).setRead(true);
            messageAdapter.notifyItemChanged(msgPosition);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_message;
    }
}
