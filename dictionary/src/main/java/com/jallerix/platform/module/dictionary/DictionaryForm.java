/*
 * Mutable form backing the dictionary edit page, holding the name and an editable list of items.
 */
package com.jallerix.platform.module.dictionary;

import com.jallerix.framework.dictionary.DictionaryItem;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DictionaryForm {

    private String name;

    private List<DictionaryItem> items = new ArrayList<>();
}
