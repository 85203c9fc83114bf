/*
 * CRUD repository for dictionary items; create saves whatever the supplier builds and returns the
 * saved entity, and remove deletes the given item.
 */
package com.jallerix.framework.dictionary;

import java.util.function.Supplier;

import org.springframework.data.repository.CrudRepository;

public interface DictionaryItemEntityService extends CrudRepository<DictionaryItem, String> {

    default DictionaryItem create(Supplier<DictionaryItem> supplier) {
        return save(supplier.get());
    }

    default void remove(DictionaryItem item) {
        delete(item);
    }
}
