/*
 * Stand-in for an ad SDK internal that is not part of the published SDK's API: two parallel
 * arrays, read through accessors that subclass IndexedAccessor (PrimaryArrayAccessor and
 * SecondaryArrayAccessor).
 */
package com.applovin.impl;

public class ArrayPairList {
    public final Object[] primaryArray;
    public final Object[] secondaryArray;

    public ArrayPairList(Object[] primaryArray, Object[] secondaryArray) {
        this.primaryArray = primaryArray;
        this.secondaryArray = secondaryArray;
    }

    /** Reads one of the two arrays by index. */
    public abstract class IndexedAccessor {
        protected IndexedAccessor(Object unused) {
        }

        public abstract Object getValue(int index);
    }
}
