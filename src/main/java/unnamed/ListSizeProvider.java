/*
 * Zero-argument action whose type byte picks what to return from a held list. Types 0, 1, 4, 5 and
 * any unlisted type return its size. Type 2 returns the element at index 2 as an Integer, and type
 * 3 returns the list itself. Types 6 and 7 return the primary value of the first element.
 */
package unnamed;

import java.util.List;

public final class ListSizeProvider implements Action2 {
    public final byte type;
    public final List list;

    public ListSizeProvider(List list, byte type) {
        this.type = type;
        this.list = list;
    }

    @Override public final Object invoke() {
        byte type = this.type;
        List list = this.list;
        Object result = list;
        switch (type) {
            case 0:
                return list.size();
            case 1:
                return list.size();
            case 2:
                // Needs at least three elements; a null element fails the null check before the
                // cast.
                Object obj = list.get(2);
                obj.getClass();
                return (Integer) obj;
            case 3:
                return result;
            case 4:
                return list.size();
            case 5:
                return list.size();
            case 6:
                return ((SelectionState3) list.get(0)).getPrimary();
            case 7:
                return ((SelectionState3) list.get(0)).getPrimary();
            default:
                return list.size();
        }
    }
}
