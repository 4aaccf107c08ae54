package com.applovin.impl;

class PrimaryArrayAccessor extends ArrayPairList.IndexedAccessor {
    public final ArrayPairList arrayPairList;

    public PrimaryArrayAccessor(ArrayPairList arrayPairList) {
        this.arrayPairList = arrayPairList;
        arrayPairList.super(null);
    }

    @Override
    public Object getValue(int index) {
        // No bounds check: an index outside primaryArray throws ArrayIndexOutOfBoundsException.
        return this.arrayPairList.primaryArray[index];
    }
}
