/*
 * Adds only setSendSeq to BaseView; the seq is a long.
 */
package app.device.view;

/**
 * Told the seq of each infrared order InfraredSendPresenter sends.
 */
public interface AirConditionerStateView extends BaseView {
    void setSendSeq(long seq);
}
