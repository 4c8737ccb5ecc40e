/*
 * Editable factory that builds emoji2 SpannableBuilder instances once a watcher class is stored in
 * editableClass, and otherwise falls back to the platform default.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {

    public static volatile CustomEditableFactory instance = null;
    public static Class editableClass = null;
    public static final Object LOCK = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        // The static field is read once into a local, so the null check and the create call both
        // use the same value.
        Class watcherClass = editableClass;
        if (watcherClass != null) {
            return androidx.emoji2.text.SpannableBuilder.create(watcherClass, source);
        }
        return super.newEditable(source);
    }
}
