/*
 * Integration tests that drive the dictionary pages through MockMvc as a mock user holding the
 * management role. They cover sign-in, paging, editing rows and saving.
 */
package com.jallerix.platform.module.dictionary;

import static org.hamcrest.Matchers.*;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.formLogin;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.security.test.context.support.*;
import org.springframework.test.web.servlet.*;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
@WithMockUser(roles = DictionaryModule.PRIVILEGE_DICTIONARY_MANAGEMENT)
class DictionaryControllerTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Passes only if every text occurs in the response body in the given order.
     */
    private void expect(RequestBuilder request, String... texts) throws Exception {
        mvc.perform(request).andExpect(content().string(stringContainsInOrder(texts)));
    }

    private static MockHttpServletRequestBuilder postForm(String name, String itemName, String itemOrder) {
        // Sends one item row as items[0], with a CSRF token so the post is not rejected.
        return post("/dictionary").with(csrf()).param("name", name).param("items[0].name", itemName).param("items[0].itemOrder", itemOrder);
    }

    @Test
    @WithAnonymousUser
    void signIn() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // The same session is kept so that, after login, the saved request sends the user back to
        // /dictionary.
        mvc.perform(get("/dictionary").session(session)).andExpect(redirectedUrl("http://localhost/login"));
        mvc.perform(post("/login").session(session).with(csrf()).param("username", "admin").param("password", "admin"))
                .andExpect(redirectedUrl("http://localhost/dictionary"));
        mvc.perform(formLogin().user("admin").password("wrong")).andExpect(redirectedUrl("/login?error"));
        // A signed-in user without the management role is refused with 403.
        mvc.perform(get("/dictionary").with(user("x"))).andExpect(status().isForbidden());
    }

    @Test
    void tableWithSidebarPagesThroughDictionaries() throws Exception {
        // Page 1 at size 1 is the second page, so a link back to page 0 follows the sidebar links
        // and the status edit link; the ampersand appears HTML-escaped.
        expect(get("/dictionary?page=1&size=1&sort=name"), "系统设置", "<a href=\"/dictionary\">字典管理</a>",
                "/dictionary/status/edit", "/dictionary?page=0&amp;size=1");
    }

    @Test
    void editFormListsItemsByOrder() throws Exception {
        // Expects female before male, each followed by its remove button, with the add button
        // last; an unknown name gives 404.
        expect(get("/dictionary/gender/edit"), "\"female\"", "remove_items", "\"male\"", "add_items");
        mvc.perform(get("/dictionary/unknown/edit")).andExpect(status().isNotFound());
    }

    @Test
    void addAndRemoveRowsWithoutSaving() throws Exception {
        // Pressing add_items re-renders the form with a new row at index 1 without saving.
        expect(postForm("gender", "a", "1").param("add_items", "add"), "\"a\"", "items[1].name");
        // Removing row 0 leaves only b, renumbered so no items[1] field remains; the lookahead
        // fails if items[1] appears anywhere.
        mvc.perform(postForm("gender", "a", "1").param("items[1].name", "b").param("remove_items", "0"))
                .andExpect(content().string(matchesPattern("(?s)(?!.*items\\[1]).*\"b\".*")));
        // The stored gender dictionary still has male because neither post saved.
        expect(get("/dictionary/gender/edit"), "\"male\"");
    }

    @Test
    void saveReplacesItemsUnlessBindingFails() throws Exception {
        // A non-numeric itemOrder fails binding, so the form returns with the conversion error and
        // the stored items stay as they were.
        expect(postForm("status", "paused", "abc"), "Failed to convert");
        expect(get("/dictionary/status/edit"), "\"enabled\"");
        // A valid post saves and redirects to the table, and the saved items replace the old ones,
        // so enabled is gone and paused is present.
        mvc.perform(postForm("status", "paused", "1")).andExpect(redirectedUrl("/dictionary"));
        mvc.perform(get("/dictionary/status/edit")).andExpect(content().string(matchesPattern("(?s)(?!.*enabled).*paused.*")));
    }
}
