/*
 * Builds one greenrobot EventBus, and the constructor is the only place the options take effect:
 * each field of the custom builder is copied into EventBus's own builder before one build.
 * getInstance hands out the shared instance through double-checked locking on the volatile field.
 * post, register and unregister pass straight through to the bus. addActivity and removeActivity
 * guard the activity list with the instance's lock.
 */
package unnamed;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus (greenrobot's EventBus underneath, set up from the options of
 * unnamed.EventBusBuilder) and the list of live activities.
 */
public class ActivityManager {

    /**
     * Set by AppContext at start or by EventBusBuilder.installDefault(), else on first use of
     * getInstance().
     */
    public static volatile ActivityManager defaultInstance;

    public final EventBus bus;
    /**
     * Touched only inside the synchronized addActivity and removeActivity; the bus never reads it.
     */
    public final List<Activity> activities = new ArrayList<>();

    public ActivityManager(EventBusBuilder builder) {
        // Written out in full because the custom unnamed.EventBusBuilder has the same simple name.
        org.greenrobot.eventbus.EventBusBuilder options = EventBus.builder()
                .logSubscriberExceptions(builder.logSubscriberExceptions)
                .logNoSubscriberMessages(builder.logNoSubscriberMessages)
                .sendSubscriberExceptionEvent(builder.sendSubscriberExceptionEvent)
                .sendNoSubscriberEvent(builder.sendNoSubscriberEvent)
                .throwSubscriberException(builder.throwSubscriberException)
                .eventInheritance(builder.eventInheritance)
                .ignoreGeneratedIndex(builder.ignoreGeneratedIndex)
                .strictMethodVerification(builder.strictMethodVerification)
                .executorService(builder.executorService);
        // Null lists are skipped, so a builder without skipped classes or indexes still builds a
        // bus.
        if (builder.skippedClasses != null) {
            for (Class<?> clazz : builder.skippedClasses) {
                options.skipMethodVerificationFor(clazz);
            }
        }
        if (builder.indexes != null) {
            for (SubscriberInfoIndex index : builder.indexes) {
                options.addIndex(index);
            }
        }
        bus = options.build();
    }

    /**
     * The default bus, created with the default options on first use when none was installed.
     */
    public static ActivityManager getInstance() {
        // The volatile read avoids the lock once the instance is set, and the second check inside
        // the lock stops two threads from each building a bus.
        if (defaultInstance == null) {
            synchronized (ActivityManager.class) {
                if (defaultInstance == null) {
                    defaultInstance = new ActivityManager(new EventBusBuilder());
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.post(event);
    }

    /** A screen registers each time it starts; a second start keeps the one registration. */
    public void register(Object subscriber) {
        // EventBus.register throws when the subscriber is already registered, so this check keeps
        // a repeated start from failing.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public synchronized void addActivity(Activity activity) {
        // contains compares with equals, which for an activity is identity, so one activity is
        // listed once however often it is added.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
