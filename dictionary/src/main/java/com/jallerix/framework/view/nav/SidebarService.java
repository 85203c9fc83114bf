/*
 * Builds the shared sidebar at startup by letting every Module register headers and entries, then
 * returns the headers sorted by order.
 */
package com.jallerix.framework.view.nav;

import com.jallerix.framework.module.Module;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SidebarService {

    private final Map<String, SidebarHeader> headers = new HashMap<>();

    public SidebarService(List<Module> modules) {
        modules.forEach(module -> module.configureSidebar(this));
    }

    public SidebarHeader get(String title, int order) {
        // Headers are keyed by title, so a repeated title returns the existing header and ignores
        // the later order.
        return headers.computeIfAbsent(title, key -> new SidebarHeader(title, order));
    }

    public void add(SidebarHeader header, String title, int order, String url, String privilege) {
        header.getEntries().add(new SidebarHeader.Entry(title, order, url, privilege));
        // Re-sorting after each add keeps entries in ascending order; ties keep their insertion
        // order because List.sort is stable.
        header.getEntries().sort(Comparator.comparingInt(SidebarHeader.Entry::getOrder));
    }

    public List<SidebarHeader> getHeaders() {
        return headers.values().stream().sorted(Comparator.comparingInt(SidebarHeader::getOrder)).toList();
    }
}
