/*
 * Reads entries of the owning ArrayPairList's primary array by index, with no bounds check beyond
 * the array's own.
 */
package com.applovin.impl;

class PrimaryArrayAccessor extends ArrayPairList.IndexedAccessor {
    public final ArrayPairList arrayPairList;

    public PrimaryArrayAccessor(ArrayPairList arrayPairList) {
        arrayPairList.super(null);
        this.arrayPairList = arrayPairList;
    }

    @Override
    public Object getValue(int index) {
        return this.arrayPairList.primaryArray[index];
    }
}
