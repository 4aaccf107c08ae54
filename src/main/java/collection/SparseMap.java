/*
 * Maps int keys to values held in two parallel arrays kept sorted by key, so lookups and inserts
 * locate positions by binary search. put overwrites an existing key, reuses a slot marked DELETED
 * at the insertion point, or shifts the tail right, growing both arrays to ArrayHelper.idealSize
 * when full. append is a fast path that writes at the end when the key exceeds the last key and
 * otherwise falls back to put.
 */
package collection;

import util.ArrayHelper;

public final class SparseMap<E> implements Cloneable {
    // Marker left in a slot whose entry was removed
    public static final Object DELETED = new Object();
    /**
     * keys[0..size) stays strictly ascending and values[i] belongs to keys[i]; slots from size
     * upward hold nothing meaningful.
     */
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseMap() {
        int initialCapacity = 10;
        int idealSize = ArrayHelper.idealSize(initialCapacity);
        this.keys = new int[idealSize];
        this.values = new Object[idealSize];
    }

    public void append(int key, E value) {
        int i = this.size;
        // A key not above the last one would break the order, so put places it, overwriting when
        // the key already exists.
        if (i != 0 && key <= keys[i - 1]) {
            put(key, value);
            return;
        }
        if (i >= this.keys.length) {
            int idealSize = ArrayHelper.idealSize(i + 1);
            int[] nkeys = new int[idealSize];
            Object[] nvalues = new Object[idealSize];
            System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
            this.keys = nkeys;
            this.values = nvalues;
        }
        this.keys[i] = key;
        this.values[i] = value;
        this.size = i + 1;
    }

    @Override
    public SparseMap<E> clone() {
        try {
            SparseMap<E> clone = (SparseMap<E>) super.clone();
            // super.clone shares the arrays, so both are copied to let the two maps change apart;
            // the stored values themselves are still shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    @SuppressWarnings("unchecked")
    public E get(int key, E defaultValue) {
        int i = ArrayHelper.binarySearch(keys, size, key);
        // A negative search result means the key is absent; a DELETED slot is treated the same way
        // and yields the default.
        return (i < 0 || values[i] == DELETED) ? defaultValue : (E) values[i];
    }

    public void put(int key, E value) {
        int i = ArrayHelper.binarySearch(keys, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // Insertion point of a missing key
        i = ~i;
        // Example: keys [2,5,9] with slot 1 DELETED and put(4): the insertion point is 1, so 4
        // overwrites that slot and the order 2,4,9 holds without shifting.
        if (i < size && values[i] == DELETED) {
            keys[i] = key;
            values[i] = value;
            return;
        }
        if (size >= keys.length) {
            int idealSize = ArrayHelper.idealSize(size + 1);
            int[] nkeys = new int[idealSize];
            Object[] nvalues = new Object[idealSize];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }
        // Example: keys [2,5,9] and put(7): i is 2, so 9 moves to index 3 and 7 is written at
        // index 2.
        if (size - i != 0) {
            System.arraycopy(keys, i, keys, i + 1, size - i);
            System.arraycopy(values, i, values, i + 1, size - i);
        }
        keys[i] = key;
        values[i] = value;
        size++;
    }

    @Override
    public String toString() {
        int n = size();
        if (n <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(n * 28);
        buffer.append('{');
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            @SuppressWarnings("unchecked")
            E value = valueAt(i);
            // A map stored as its own value is printed as text, since appending it would call this
            // method again without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * No check against size: an index at or past size returns a leftover or zero slot, and one
     * past capacity throws.
     */
    public int keyAt(int index) {
        return keys[index];
    }

    public int size() {
        return size;
    }

    public E valueAt(int index) {
        return (E) values[index];
    }
}
