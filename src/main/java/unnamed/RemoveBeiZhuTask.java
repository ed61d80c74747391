/*
 * Packs a note removal's three arguments into a Runnable so it can be handed to a thread or
 * executor. run forwards them unchanged to DataHelper's static removal method.
 */
package unnamed;

import com.quasalin.jucent.foxue.base.bean.BeiZhuBean;

/**
 * Runs DataHelper's note removal on the thread that starts it.
 */
public class RemoveBeiZhuTask implements Runnable {
    public final DataHelper helper;
    public final BeiZhuBean bean;
    public final TaskCallback callback;

    public RemoveBeiZhuTask(DataHelper helper, BeiZhuBean bean, TaskCallback callback) {
        this.helper = helper;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataHelper.runRemoveBeiZhu(helper, bean, callback);
    }
}
