/*
 * Immutable sidebar group with a title and sort order; its entry list stays mutable and is filled
 * through SidebarService.add.
 */
package com.jallerix.framework.view.nav;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class SidebarHeader {

    String title;
    int order;
    List<Entry> entries = new ArrayList<>();

    @Value
    public static class Entry {
        String title;
        int order;
        String url;
        String privilege;
    }
}
