/*
 * Reads entries of the owning ArrayPairList's secondary array by index.
 */
package com.applovin.impl;

class SecondaryArrayAccessor extends ArrayPairList.IndexedAccessor {
    public final ArrayPairList arrayPairList;

    public SecondaryArrayAccessor(ArrayPairList arrayPairList) {
        // IndexedAccessor is an inner class, so its super call needs the outer list.
        arrayPairList.super(null);
        this.arrayPairList = arrayPairList;
    }

    @Override
    public Object getValue(int index) {
        return this.arrayPairList.secondaryArray[index];
    }
}
