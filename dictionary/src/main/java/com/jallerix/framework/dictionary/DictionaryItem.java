/*
 * JPA entity for one dictionary item, with a string id, a display name, a sort position and its
 * owning dictionary.
 */
package com.jallerix.framework.dictionary;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class DictionaryItem {

    @Id
    private String id;

    private String name;

    private int itemOrder;

    @ManyToOne
    private Dictionary parent;
}
