/*
 * Requests the member list of the view's hotel and passes it to the view when the response reports
 * success. The hotel id is sent both as a string first argument and as the query value. The call
 * runs on the io scheduler with results on the Android main thread. Errors and unsuccessful
 * responses are left to BaseObserver, and the view gets no member callback for them.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.HotelMemberListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.http.RetrofitClient;

import net.valvitec.mesh.web.api.MemberApi;
import net.valvitec.mesh.web.response.member.MemberListResponse;

public class MemberPresenter extends BasePresenter {

    public HotelMemberListView view;

    public MemberPresenter(HotelMemberListView view) {
        this.view = view;
    }

    public void loadMembers() {
        RetrofitClient.getRetrofit().create(MemberApi.class).members(String.valueOf(view.getHotelId()), view.getHotelId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object o) {
                        MemberListResponse value = (MemberListResponse) o;
                        // Base handling runs for every response before the success check.
                        super.handleResponse(value);
                        if (value.isSuccess()) {
                            MemberPresenter.this.view.showMembers(value.getHotelMembers());
                        }
                    }
                });
    }
}
