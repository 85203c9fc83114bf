/*
 * Spring Data repository for dictionaries with paging and sorting; findOne looks one up by its
 * name key.
 */
package com.jallerix.framework.dictionary;

import java.util.Optional;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DictionaryEntityService extends PagingAndSortingRepository<Dictionary, String> {

    default Optional<Dictionary> findOne(String name) {
        return findById(name);
    }
}
