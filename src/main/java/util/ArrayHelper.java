/*
 * Both methods are static and stateless; callers own the arrays and counts.
 */
package util;

/**
 * Array helpers for SparseMap: the capacity to allocate and the search over its sorted keys.
 */
public final class ArrayHelper {

    /**
     * The smallest power of two that holds need entries (at least 4), so that repeated growth
     * copies the arrays only a logarithmic number of times.
     */
    public static int idealSize(int need) {
        // For example, need 3 gives 4, need 5 gives 8 and need 9 gives 16.
        int size = 4;
        while (size < need) {
            size <<= 1;
        }
        return size;
    }

    /**
     * Binary search over the first size keys, which are in ascending order. Returns the index of
     * key, or ~insertionPoint (a negative number) when key is absent.
     */
    public static int binarySearch(int[] keys, int size, int key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when it exceeds Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            if (keys[mid] < key) {
                low = mid + 1;
            } else if (keys[mid] > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // For keys {1, 3, 5, 9} and key 4, low ends at 2, giving ~2 = -3; a size of 0 gives -1.
        return ~low;
    }
}
