// Stand-in for Butter Knife's @OnClick (7.x and 8.x; the library is replaced by the stubs in this package).
package butterknife;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Calls the method when one of the views with the given ids is clicked. The method takes no
 * argument or the clicked View.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value() default {View.NO_ID};
}
