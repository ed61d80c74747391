/*
 * On each timer run, sends a new Message with what = 100 to the holder's handler, so the tick is
 * handled on that handler's thread rather than on the Timer thread.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

public class HandlerTimerTask extends TimerTask {

        public final HandlerHolder holder;

        public HandlerTimerTask(HandlerHolder handlerHolder) {
            this.holder = handlerHolder;
        }

        @Override
        public void run() {
            Message message = new Message();
            message.what = 100;
            this.holder.handler.sendMessage(message);
        }
    }
