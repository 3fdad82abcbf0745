/*
 * Single callback receiving the built ConditionTimingRecycle list; nothing is read from the
 * screen.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.ConditionTimingRecycle;

/**
 * The timing choices ConditionTimingPresenter builds.
 */
public interface ConditionTimingView extends BaseView {
    void showList(List<ConditionTimingRecycle> recycles);
}
