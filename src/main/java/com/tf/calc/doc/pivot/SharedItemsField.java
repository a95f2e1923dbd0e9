package com.tf.calc.doc.pivot;

/**
 * A field of a pivot cache with its items.
 */
public class SharedItemsField implements CacheField {

    private final PivotCache cache;
    private final int field;

    public SharedItemsField(PivotCache cache, int field) {
        this.cache = cache;
        this.field = field;
    }

    public String getName() {
        return cache.getFieldName(field);
    }

    /**
     * @return this field, which holds its items
     */
    public SharedItemsField getSharedItems() {
        return this;
    }

    /**
     * @return the item of the index, a blank one for -1
     */
    public CacheItem getItem(int index) {
        // Any negative index gives the blank item; an index past the last item throws from
        // List.get. The items are read from the cache on each call.
        return CacheItem.of(index < 0 ? null : cache.getItems(field).get(index));
    }
}
