package app.mesh.core.mvp.view;

/**
 * A screen with a progress dialog (its calls are in BaseView).
 */
public interface ProgressView {
}
