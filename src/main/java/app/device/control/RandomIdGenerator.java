/*
 * Draws four-digit ids for the floor list presenter.
 */
package app.device.control;

import java.util.Random;

import app.device.control.base.BasePresenter;
import app.device.view.FloorListView;

/**
 * 随机ID生成器
 */
public class RandomIdGenerator extends BasePresenter {

    public FloorListView view;

    public RandomIdGenerator(FloorListView repository) {
        this.view = repository;
    }

    public final int generateRandomId() {
        // nextInt(8998) gives 0 to 8997, so ids run from 1001 to 9998 and the range check always
        // passes; only 9610 causes a redraw.
        int randomId = new Random().nextInt(8998) + 1001;
        // 确保ID在有效范围内且不等于特定值
        return (randomId > 1000 && randomId < 9999 && randomId != 9610) 
            ? randomId 
            : generateRandomId();
    }
}
