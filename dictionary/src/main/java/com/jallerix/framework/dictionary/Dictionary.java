/*
 * JPA entity for a named dictionary, keyed by its name; the item list is the inverse side, owned
 * by each item's parent field.
 */
package com.jallerix.framework.dictionary;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Dictionary {

    @Id
    private String name;

    @OneToMany(mappedBy = "parent")
    private List<DictionaryItem> items = new ArrayList<>();
}
