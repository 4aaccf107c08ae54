/*
 * Unit tests of SparseMap: sorted order under put and append, replacement of an existing key, the
 * default returned on a miss, growth, independent clones and the toString format.
 */
package collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SparseMapTest {

    @Test
    public void keysStaySortedThroughPutAndAppend() {
        SparseMap<String> map = new SparseMap<>();
        map.put(5, "five");
        map.put(1, "one");
        // append is called with 3 after 9, below the largest key, yet the map still ends sorted.
        map.append(9, "nine");
        map.append(3, "three");
        map.put(5, "FIVE");
        assertEquals("{1=one, 3=three, 5=FIVE, 9=nine}", map.toString());
        assertEquals("three", map.get(3, null));
        assertNull(map.get(4, null));
        assertEquals("none", map.get(100, "none"));
    }

    @Test
    public void growsPastItsFirstCapacity() {
        SparseMap<Integer> map = new SparseMap<>();
        // Descending puts insert at the front each time, then ascending appends add 20 more, 60
        // entries in all.
        for (int k = 40; k > 0; k--) map.put(k * 2, k);
        for (int k = 41; k <= 60; k++) map.append(k * 2, k);
        assertEquals(60, map.size());
        for (int k = 1; k <= 60; k++) assertEquals(Integer.valueOf(k), map.get(k * 2, null));
        assertEquals(2, map.keyAt(0));
        assertEquals(120, map.keyAt(59));
    }

    @Test
    public void cloneHasItsOwnEntries() {
        SparseMap<String> map = new SparseMap<>();
        map.put(1, "a");
        SparseMap<String> copy = map.clone();
        copy.put(2, "b");
        map.put(1, "changed");
        assertEquals("{1=changed}", map.toString());
        assertEquals("{1=a, 2=b}", copy.toString());
        assertEquals("{}", new SparseMap<String>().toString());
    }
}
