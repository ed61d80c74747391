package unnamed;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * A generated EventBus subscriber index (EventBus's SubscriberInfoIndex) that
 * EventBusBuilder.addIndex collects.
 */
public interface SubscriberIndex extends SubscriberInfoIndex {
}
