/*
 * Helpers for MVC controllers that build views named after a class, a not-found page, and a
 * run-then-redirect step for form actions.
 */
package com.jallerix.framework.view;

import com.jallerix.framework.action.ActionException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.http.HttpStatus;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.RedirectView;

public abstract class ModelAndViewController {

    public interface ViewBuilder {
        ModelAndView build();
    }

    protected ViewBuilder nextTableView(Class<?> type, Page<?> page) {
        // For type Dictionary the view name becomes dictionaryTable, with the page stored under
        // the model key page.
        return () -> new ModelAndView(StringUtils.uncapitalize(type.getSimpleName()) + "Table", "page", page);
    }

    protected ViewBuilder nextFormView(Object form) {
        // The view is the form class's simple name with a lowercase first letter, and the form is
        // bound as object.
        return () -> new ModelAndView(StringUtils.uncapitalize(form.getClass().getSimpleName()), "object", form);
    }

    protected ModelAndView next404(String message) {
        return new ModelAndView("404", HttpStatus.NOT_FOUND).addObject("message", message);
    }

    /**
     * On success, redirects to the current request URI; an ActionException instead renders the
     * message view and skips the redirect.
     */
    protected ModelAndView action(HttpServletRequest request, Runnable action) {
        try {
            action.run();
        } catch (ActionException e) {
            return new ModelAndView("message", "message", e.getMessage());
        }
        return new ModelAndView(new RedirectView(request.getRequestURI()));
    }
}
