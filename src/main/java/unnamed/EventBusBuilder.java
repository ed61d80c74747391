/*
 * Collects settings for an ActivityManager through chained setters, each of which stores one value
 * and returns the builder. build() passes the builder itself to a new ActivityManager.
 * installDefault() does the same but also stores the result as the single shared default, and it
 * fails if a default already exists. The two lists stay null until their first add, so any code
 * reading them must allow for null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class EventBusBuilder {

    /**
     * A single cached thread pool, created when the class loads and shared by every builder that
     * keeps the default executor.
     */
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public boolean logSubscriberExceptions = true;
    public boolean logNoSubscriberMessages = true;
    public boolean sendSubscriberExceptionEvent = true;
    public boolean sendNoSubscriberEvent = true;
    /**
     * Starts false, as do ignoreGeneratedIndex and strictMethodVerification. The four flags above
     * and eventInheritance start true.
     */
    public boolean throwSubscriberException;
    public boolean eventInheritance = true;
    public boolean ignoreGeneratedIndex;
    public boolean strictMethodVerification;
    public ExecutorService executorService = DEFAULT_EXECUTOR;
    /**
     * Null until skipMethodVerificationFor is first called.
     */
    public List<Class<?>> skippedClasses;
    /**
     * Null until addIndex is first called. Entries keep the order in which they were added, and
     * duplicates are not filtered out.
     */
    public List<SubscriberInfoIndex> indexes;


    public EventBusBuilder logSubscriberExceptions(boolean logSubscriberExceptions) {
        this.logSubscriberExceptions = logSubscriberExceptions;
        return this;
    }


    public EventBusBuilder ignoreGeneratedIndex(boolean ignoreGeneratedIndex) {
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
        return this;
    }


    public EventBusBuilder sendNoSubscriberEvent(boolean sendNoSubscriberEvent) {
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        return this;
    }


    public EventBusBuilder logNoSubscriberMessages(boolean logNoSubscriberMessages) {
        this.logNoSubscriberMessages = logNoSubscriberMessages;
        return this;
    }


    public EventBusBuilder throwSubscriberException(boolean throwSubscriberException) {
        this.throwSubscriberException = throwSubscriberException;
        return this;
    }


    public EventBusBuilder sendSubscriberExceptionEvent(boolean sendSubscriberExceptionEvent) {
        this.sendSubscriberExceptionEvent = sendSubscriberExceptionEvent;
        return this;
    }


    public EventBusBuilder strictMethodVerification(boolean strictMethodVerification) {
        this.strictMethodVerification = strictMethodVerification;
        return this;
    }


    public EventBusBuilder eventInheritance(boolean eventInheritance) {
        this.eventInheritance = eventInheritance;
        return this;
    }


    /**
     * Accepts any value, including null, and the value replaces the shared default only for this
     * builder.
     */
    public EventBusBuilder executorService(ExecutorService executorService) {
        this.executorService = executorService;
        return this;
    }


    public ActivityManager installDefault() {
        // Locking on the ActivityManager class makes the null check and the assignment a single
        // step, so two threads cannot both install a default.
        synchronized (ActivityManager.class) {
            if (ActivityManager.defaultInstance != null) {
                throw new EventBusException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            // build() runs inside the lock, so an instance is created only when no default exists
            // yet.
            ActivityManager.defaultInstance = build();
            return ActivityManager.defaultInstance;
        }
    }


    public EventBusBuilder addIndex(SubscriberInfoIndex index) {
        // Created on first use. With no call to this method, indexes stays null rather than
        // becoming an empty list.
        if (indexes == null) {
            indexes = new ArrayList<>();
        }
        indexes.add(index);
        return this;
    }


    public EventBusBuilder skipMethodVerificationFor(Class<?> clazz) {
        if (skippedClasses == null) {
            skippedClasses = new ArrayList<>();
        }
        skippedClasses.add(clazz);
        return this;
    }


    /**
     * Each call returns a new instance; build() itself does not install it as the default.
     */
    public ActivityManager build() {
        return new ActivityManager(this);
    }
}
