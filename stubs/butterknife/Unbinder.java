// Stand-in for Butter Knife 8.x's Unbinder (the library is replaced by the stubs in this package).
package butterknife;

/**
 * Undoes a binding: clears the bound fields and removes the click listeners.
 */
public interface Unbinder {

    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
