package app.device.view;

/**
 * The screen ProductIconCacher caches product icons for.
 */
public interface ProductView extends BaseView {
}
