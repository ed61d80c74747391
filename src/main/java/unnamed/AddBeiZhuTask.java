/*
 * Captures the store, the note and the callback so that DataHelper.runAddBeiZhu can run later on
 * whatever thread executes this Runnable; run passes all three unchanged.
 */
package unnamed;

import com.quasalin.jucent.foxue.base.bean.BeiZhuBean;

/**
 * Runs DataHelper's note insert on the thread that starts it.
 */
public class AddBeiZhuTask implements Runnable {
    public final DataHelper helper;
    public final BeiZhuBean bean;
    public final TaskCallback callback;

    public AddBeiZhuTask(DataHelper helper, BeiZhuBean bean, TaskCallback callback) {
        this.helper = helper;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataHelper.runAddBeiZhu(helper, bean, callback);
    }
}
