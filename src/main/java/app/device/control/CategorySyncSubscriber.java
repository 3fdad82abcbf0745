/*
 * Handles the category list fetched after a version check. It flattens categories, their products
 * and each product's pins into three lists, tagging each product with its category id and each pin
 * with its product id, then hands the lists to ProductUtil.deleteAndInsert. It then records the
 * category version, user id and user version in the token prefs, which CategoryVersionSubscriber
 * compares on its next run. Finally it starts a download of each product icon into its cached
 * path.
 */
package app.device.control;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.prefs.UserTokenPrefs;
import app.util2.FileDownloader;

import net.valvitec.mesh.database.table.ProductCategoryTable;
import net.valvitec.mesh.database.table.ProductPinTable;
import net.valvitec.mesh.database.table.ProductTable;
import net.valvitec.mesh.database.util.ProductUtil;
import net.valvitec.mesh.web.response.productcategory.CategoryListResponse;

public class CategorySyncSubscriber extends BaseObserver {
	public final ProductIconCacher presenter;
	/**
	 * The versions come from the version response and are saved only after a successful, non-empty
	 * list arrives.
	 */
	public final long version;
	public final long userVersion;

	public CategorySyncSubscriber(ProductIconCacher presenter, BasePresenter presenter1, BaseView view, long version, long userVersion) {
		super(presenter1, view);
		this.presenter = presenter;
		this.version = version;
		this.userVersion = userVersion;
	}

	@Override
	public void onError(Throwable e) {

	}

	@Override
	public void onNext(Object o) {
		CategoryListResponse response = (CategoryListResponse) o;
		// An unsuccessful, null or empty list leaves the local tables and the saved versions
		// untouched.
		if (response.isSuccess()
				&& response.getCategories() != null
				&& !response.getCategories().isEmpty()) {
			List<ProductCategoryTable> categories = new ArrayList<>();
			List<ProductTable> products = new ArrayList<>();
			List<ProductPinTable> pins = new ArrayList<>();
			for (ProductCategoryTable category : response.getCategories()) {
				categories.add(category);
				if (category.getProducts() != null && !category.getProducts().isEmpty()) {
					for (ProductTable product : category.getProducts()) {
						// Child rows get their parent's id here because the flat lists lose the
						// nesting.
						product.setCategoryId(category.getId());
						products.add(product);
						if (product.getPins() != null && !product.getPins().isEmpty()) {
							for (ProductPinTable pin : product.getPins()) {
								pin.setProductId(product.getId());
								pins.add(pin);
							}
						}
					}
				}
			}
			// This runs before the prefs writes, so the versions are recorded only after the data
			// has been handed to the database.
			ProductUtil.deleteAndInsert(categories, products, pins, presenter);
			// 保存版本号和用户ID
			UserTokenPrefs.getPrefs().edit().putLong("category_version", version).apply();
			// Storing the user id lets a different logged-in user force a resync even when the
			// version is the same.
			UserTokenPrefs.getPrefs().edit().putInt("category_user_id", UserTokenPrefs.getUserId()).apply();
			UserTokenPrefs.getPrefs().edit().putLong("category_user_version", userVersion).apply();
			for (ProductCategoryTable category : response.getCategories()) {
				if (category.getProducts() != null && !category.getProducts().isEmpty()) {
					for (ProductTable product : category.getProducts()) {
						// Icon urls are made absolute first, and the cache path is derived from
						// that absolute url.
						String url = AppUtils.toAbsoluteUrl(product.getIconUrl());
						FileDownloader.downloadFile(url, AppUtils.getCachedFilePath(url));
					}
				}
			}
		}
	}
}
