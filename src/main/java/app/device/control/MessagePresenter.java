/*
 * Loads the user's messages page by page from MessageApi, appends them to one shared list and
 * shows it through the view, posting the unread count on EventBus. loadMessages clears the list
 * first when page is 1 or less. Each response goes through showMessages, which hands the list to
 * execute with a ListSupplier. formatDates fills in each message's display date from its creation
 * time.
 */
package app.device.control;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.MessageView2;
import app.http.RetrofitClient;
import app.util2.DateFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.entity.MenuMessage;
import net.valvitec.mesh.evententity.EventBusMessageCount;
import net.valvitec.mesh.web.api.MessageApi;
import net.valvitec.mesh.web.response.message.MessageResponse;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter extends BasePresenter {
    public int page;
    public MessageView2 view;
    /**
     * Messages gathered across pages; the same list object goes to the display path on each
     * success.
     */
    public volatile List<MenuMessage> messages = new ArrayList<>();

    public MessagePresenter(MessageView2 view) {
        this.page = 1;
        this.view = view;
    }

    public void loadMessages() {
        // Page 1 or below starts over, so a refresh does not add to old items, while later pages
        // add to what is already held.
        if (page <= 1) {
            messages.clear();
        }
        RetrofitClient.getRetrofit().create(MessageApi.class)
                .messages(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object data) {
                        MessageResponse response = (MessageResponse) data;
                        // Refresh ends before the result is checked, so the spinner stops on
                        // success and failure alike.
                        MessagePresenter.this.view.finishRefresh();
                        if (response.isSuccess()) {
                            if (response.getMenuMessages() != null) {
                                MessagePresenter.this.messages.addAll(response.getMenuMessages());
                            }
                            showMessages(MessagePresenter.this, MessagePresenter.this.messages, response.getUnReadCount());
                        } else {
                            // A failed response shows an empty list with count 0, while the held
                            // messages stay unchanged for the next page.
                            showMessages(MessagePresenter.this, new ArrayList<>(), 0);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a transport error, the list and the view's content are left as they
                        // were.
                        throwable.printStackTrace();
                        MessagePresenter.this.view.finishRefresh();
                    }
                });
    }

    /**
     * A null list shows an empty list without posting the unread count. Otherwise the count is
     * posted on EventBus and the list is shown through execute.
     */
    public static void showMessages(MessagePresenter presenter, List<MenuMessage> messages, int unReadCount) {
        if (messages == null) {
            presenter.view.showList(new ArrayList<>());
        } else {
            EventBus.getDefault().post(new EventBusMessageCount(unReadCount));
            presenter.execute(new ListSupplier(messages), data -> presenter.view.showList((List<MenuMessage>) data));
        }
    }

    /**
     * Updates each message in place and returns the same list; every element must be a MenuMessage
     * or the cast throws.
     */
    public static Object formatDates(List list) {
        for (Object data : list) {
            MenuMessage message = (MenuMessage) data;
            message.setShowDate(DateFormatter.formatRelativeTime(message.getCreatedAt()));
        }
        return list;
    }
}
