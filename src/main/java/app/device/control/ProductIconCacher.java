/*
 * Downloads the icon of every product stored in the local product table to a cache file path. The
 * path is derived from the icon's absolute URL.
 */
package app.device.control;

import app.util.AppUtils;
import app.device.control.base.BasePresenter;
import app.device.view.ProductView;
import app.util2.FileDownloader;

import java.util.List;

import net.valvitec.mesh.database.table.ProductTable;
import net.valvitec.mesh.database.util.ProductUtil;

public class ProductIconCacher extends BasePresenter {

    public ProductView view;

    public ProductIconCacher(ProductView view) {
        this.view = view;
    }

    /**
     * The method is static and does not use the view. When the product list is null it does
     * nothing; otherwise it starts one download per product, in list order.
     */
    public static void cacheProductIcons() {
        List<ProductTable> tables = ProductUtil.getProductTables();
        if (tables != null) {
            for (ProductTable productTable : tables) {
                // The relative icon URL is made absolute first, so the cache path is derived from
                // the full URL.
                String icon = AppUtils.toAbsoluteUrl(productTable.getIconUrl());
                String cachePath = AppUtils.getCachedFilePath(icon);
                FileDownloader.downloadFile(icon, cachePath);
            }
        }
    }
}
