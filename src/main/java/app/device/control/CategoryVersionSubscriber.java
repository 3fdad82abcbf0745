/*
 * Decides whether the local product catalogue must be refreshed, based on a version response. It
 * skips straight to icon caching only when categories, products and pins all exist locally, both
 * server versions are no newer than the saved ones, and the saved user id matches the current
 * user. Otherwise it fetches the full category list on the io scheduler and passes the new
 * versions to CategorySyncSubscriber.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;

import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.database.util.ProductUtil;
import net.valvitec.mesh.web.api.ProductCategoryApi;
import net.valvitec.mesh.web.response.productcategory.CategoryVersionResponse;

public class CategoryVersionSubscriber extends BaseObserver {
	public final ProductIconCacher presenter;

	public CategoryVersionSubscriber(ProductIconCacher presenter, BasePresenter presenter1, BaseView view) {
		super(presenter1, view);
		this.presenter = presenter;
	}

	@Override
	public void onError(Throwable e) {

	}

	@Override
	public void onNext(Object o) {
		CategoryVersionResponse response = (CategoryVersionResponse) o;
		if (response.isSuccess() && response.getData() != null) {
			// The -1 defaults make the check fail when nothing was saved. For example, a server
			// version of 3 is not at most -1, so a sync is forced.
			if (ProductUtil.getCategoryCount() != 0 && ProductUtil.getProductCount() != 0
					&& ProductUtil.getPinCount() != 0
					&& response.getData().getVersion() <= UserTokenPrefs.getPrefs().getLong("category_version", -1L)
					&& response.getData().getUserVersion() <= UserTokenPrefs.getPrefs().getLong("category_user_version", -1L)
					&& UserTokenPrefs.getUserId() == UserTokenPrefs.getPrefs().getInt("category_user_id", -1)) {
				// 本地数据已是最新版本，无需重新同步
				presenter.onStart(ProductIconCacher::cacheProductIcons);
			} else {
				// No observeOn is set, so CategorySyncSubscriber's database and prefs work runs on
				// the io thread.
				RetrofitClient.getRetrofit().create(ProductCategoryApi.class)
						.categoryList()
						.subscribeOn(Schedulers.io())
						.subscribe(new CategorySyncSubscriber(presenter, presenter, presenter.view, response.getData().getVersion(), response.getData().getUserVersion()));
			}
		}
	}
}
