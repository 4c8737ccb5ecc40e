/*
 * Static helper that returns a ViewStructure's extras Bundle; getExtras needs API level 23 or
 * later.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureCompat {
    public static Bundle extractExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }
}
