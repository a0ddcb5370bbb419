// Stand-in for Butter Knife 8.x's @BindView (the library is replaced by the stubs in this package).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a field to the view with the given id. Kept at run time so that {@link ButterKnife#bind}
 * can bind a class that has no generated binding.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
