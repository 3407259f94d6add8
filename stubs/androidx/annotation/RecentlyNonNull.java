/*
 * Stand-in for the SDK's androidx.annotation.RecentlyNonNull, which lives only in the SDK's android.jar (neither
 * android-all nor the annotation library has it): a marker with no effect.
 */
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
