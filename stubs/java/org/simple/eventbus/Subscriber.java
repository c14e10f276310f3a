// Stand-in for AndroidEventBus's Subscriber annotation, written from the app's calls.
package org.simple.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method with one parameter that receives events posted with the same tag whose type fits
 * the parameter. Delivery is on the main thread.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /**
     * Unlike AndroidEventBus, there is no thread mode element.
     */
    String tag() default EventBus.DEFAULT_TAG;
}
