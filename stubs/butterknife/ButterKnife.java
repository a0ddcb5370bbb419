// Stand-in for Butter Knife (one class for the 7.x API of the *$$ViewBinder classes and the 8.x API of
// the *_ViewBinding classes; the real 7.x and 8.x libraries cannot share a class path).
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the views of an Activity, Dialog or view tree to a target. For the target's class and then
 * each superclass it uses the first of: the generated {@code Name_ViewBinding} (8.x), the generated
 * {@code Name$$ViewBinder} (7.x). A class without either is bound from its {@link Bind},
 * {@link BindView} and {@link OnClick} annotations.
 */
public final class ButterKnife {

    private ButterKnife() {
    }

    /** The 7.x generated binder of a class: X$$ViewBinder. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds views in the source a 7.x binder was given. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        /** The view with this id; throws IllegalStateException if there is none. */
        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view != null) {
                return view;
            }
            String name;
            try {
                name = getContext(source).getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                name = String.valueOf(id);
            }
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                    + " was not found.");
        }

        /** The view as the type of the field it is assigned to. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target);
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target);
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source, Finder.ACTIVITY, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source, Finder.DIALOG, source.getWindow().getDecorView());
    }

    /**
     * Butter Knife caches the binding constructor it finds for each class, but this stub looks the
     * generated classes up again with Class.forName on every bind.
     */
    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, Object source, Finder finder, View sourceView) {
        for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            Class<?> binding = find(cls, cls.getName() + "_ViewBinding");
            if (binding != null) {
                try {
                    try {
                        return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, sourceView);
                    } catch (NoSuchMethodException e) {
                        // When the binding has no (target, View) constructor, this stub tries a
                        // one-argument (target) constructor; Butter Knife 8.x instead throws a
                        // RuntimeException saying it cannot find the binding constructor.
                        return (Unbinder) binding.getConstructor(cls).newInstance(target);
                    }
                } catch (Exception e) {
                    throw failure(binding, e);
                }
            }
            Class<?> binderClass = find(cls, cls.getName() + "$$ViewBinder");
            if (binderClass != null) {
                final ViewBinder<Object> binder;
                try {
                    binder = (ViewBinder<Object>) binderClass.newInstance();
                } catch (Exception e) {
                    throw failure(binderClass, e);
                }
                binder.bind(finder, target, source);
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        binder.unbind(target);
                    }
                };
            }
        }
        // Butter Knife returns Unbinder.EMPTY when no class in the chain has a generated binding,
        // but this stub binds the @Bind, @BindView and @OnClick members by reflection instead.
        return bindAnnotated(target, source, finder);
    }

    /** Binds the annotated fields and click methods of a class that has no generated binding. */
    private static Unbinder bindAnnotated(final Object target, Object source, Finder finder) {
        final List<Field> fields = new ArrayList<>();
        final List<View> clickViews = new ArrayList<>();
        for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                Bind bind = field.getAnnotation(Bind.class);
                if (bindView == null && bind == null) {
                    continue;
                }
                int id = bindView != null ? bindView.value() : bind.value()[0];
                String who = "field '" + field.getName() + "'";
                View view = finder.findRequiredView(source, id, who);
                if (!field.getType().isInstance(view)) {
                    throw new IllegalStateException("View with ID " + id + " for " + who + " is a "
                            + view.getClass().getName() + ", not a " + field.getType().getName() + ".");
                }
                field.setAccessible(true);
                set(field, target, view);
                fields.add(field);
            }
            for (final Method method : cls.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = finder.findRequiredView(source, id, "method '" + method.getName() + "'");
                    view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            invoke(method, target, v);
                        }
                    });
                    clickViews.add(view);
                }
            }
        }
        if (fields.isEmpty() && clickViews.isEmpty()) {
            return Unbinder.EMPTY;
        }
        return new Unbinder() {
            @Override
            public void unbind() {
                for (Field field : fields) {
                    set(field, target, null);
                }
                for (View view : clickViews) {
                    view.setOnClickListener(null);
                }
            }
        };
    }

    private static boolean isFramework(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    private static Class<?> find(Class<?> owner, String name) {
        try {
            return Class.forName(name, true, owner.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void invoke(Method method, Object target, View view) {
        try {
            if (method.getParameterTypes().length == 1) {
                method.invoke(target, view);
            } else {
                method.invoke(target);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw unwrap(e.getCause());
        }
    }

    private static RuntimeException failure(Class<?> binding, Exception e) {
        if (e instanceof InvocationTargetException) {
            return unwrap(e.getCause());
        }
        return new RuntimeException("Unable to create binding " + binding.getName(), e);
    }

    private static RuntimeException unwrap(Throwable cause) {
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException(cause);
    }
}
