// Stand-in for AndroidEventBus's EventBus, written from the app's calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tag-based event bus. post(event, tag) calls every registered object's {@code @Subscriber}
 * methods whose tag equals the tag and whose single parameter accepts the event (boxed primitives
 * included; null matches any reference type). Delivery is on the main thread: at once when posted
 * there, else through the main Looper. Subscribers are held weakly; registering twice delivers once,
 * and unregistering an object that is not registered does nothing.
 */
public final class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<WeakReference<Object>> mSubscribers = new ArrayList<>();
    private final Map<Class<?>, List<Method>> mMethodCache = new HashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        mSubscribers.add(new WeakReference<>(subscriber));
    }

    public synchronized void unregister(Object subscriber) {
        for (Iterator<WeakReference<Object>> it = mSubscribers.iterator(); it.hasNext(); ) {
            Object registered = it.next().get();
            if (registered == null || registered == subscriber) {
                it.remove();
            }
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        for (WeakReference<Object> ref : mSubscribers) {
            if (ref.get() == subscriber) {
                return true;
            }
        }
        return false;
    }

    /** Drops every subscriber. BaseApplication calls it when a new Application is created. */
    public synchronized void reset() {
        mSubscribers.clear();
    }

    public void post(@Nullable final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event, tag));
        }
    }

    private void deliver(@Nullable Object event, String tag) {
        for (Object subscriber : snapshot()) {
            for (Method method : subscriberMethods(subscriber.getClass())) {
                if (!method.getAnnotation(Subscriber.class).tag().equals(tag)
                        || !accepts(method.getParameterTypes()[0], event)) {
                    continue;
                }
                // A handler run before may have unregistered this subscriber (e.g. dismissed a popup).
                if (!isRegistered(subscriber)) {
                    break;
                }
                invoke(method, subscriber, event);
            }
        }
    }

    private synchronized List<Object> snapshot() {
        List<Object> alive = new ArrayList<>();
        for (Iterator<WeakReference<Object>> it = mSubscribers.iterator(); it.hasNext(); ) {
            Object subscriber = it.next().get();
            if (subscriber == null) {
                it.remove();
            } else {
                alive.add(subscriber);
            }
        }
        return alive;
    }

    /** The @Subscriber methods with one parameter of the class and its superclasses, overrides once. */
    private synchronized List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = mMethodCache.get(type);
        if (methods != null) {
            return methods;
        }
        methods = new ArrayList<>();
        Set<String> signatures = new HashSet<>();
        for (Class<?> c = type; c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || method.isSynthetic() || Modifier.isStatic(method.getModifiers())
                        || method.getParameterTypes().length != 1
                        || method.getAnnotation(Subscriber.class) == null) {
                    continue;
                }
                String signature = method.getName() + Arrays.toString(method.getParameterTypes());
                if (signatures.add(signature)) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        mMethodCache.put(type, methods);
        return methods;
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static boolean accepts(Class<?> parameter, @Nullable Object event) {
        if (event == null) {
            return !parameter.isPrimitive();
        }
        return box(parameter).isAssignableFrom(event.getClass());
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    private static void invoke(Method method, Object subscriber, @Nullable Object event) {
        try {
            // A subscriber's exception reaches the poster here; AndroidEventBus catches it and
            // prints the stack trace instead.
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + method, e);
        }
    }
}
