/*
 * An ArrayList of arbitrary objects, built either empty or as a copy of a given collection.
 */
package games.my.mrgs;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The SDK's list.
 */
public class MRGSList extends ArrayList<Object> {
    private static final long serialVersionUID = 1L;

    public MRGSList() {
        super();
    }

    public MRGSList(Collection<?> items) {
        super(items);
    }
}
