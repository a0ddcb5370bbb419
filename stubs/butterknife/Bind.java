// Stand-in for Butter Knife 7.x's @Bind (the library is replaced by the stubs in this package).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a field to the view with the given id. Kept at run time so that {@link ButterKnife#bind}
 * can bind a class that has no generated binder.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
