/*
 * Serves the dictionary management pages: a paged table of all dictionaries, an edit form for one
 * dictionary found by name, and one POST endpoint that the form uses both to edit its item list in
 * the page and to save. Add and remove requests only change the submitted form's item list and
 * show it again, without touching storage. Only a submission with neither flag and no validation
 * errors reaches the save step, which replaces the stored dictionary's items with the form's
 * items. Both entity services are injected through the constructor and shared by the handlers.
 */
package com.jallerix.platform.module.dictionary;

import com.jallerix.framework.action.ActionException;
import com.jallerix.framework.dictionary.Dictionary;
import com.jallerix.framework.dictionary.DictionaryEntityService;
import com.jallerix.framework.dictionary.DictionaryItem;
import com.jallerix.framework.dictionary.DictionaryItemEntityService;
import com.jallerix.framework.view.ModelAndViewController;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/dictionary")
public class DictionaryController extends ModelAndViewController {

    private DictionaryEntityService dictionaryEntityService;
    private DictionaryItemEntityService dictionaryItemEntityService;

    public DictionaryController(DictionaryEntityService dictionaryEntityService, DictionaryItemEntityService dictionaryItemEntityService) {
        this.dictionaryEntityService = dictionaryEntityService;
        this.dictionaryItemEntityService = dictionaryItemEntityService;
    }

    /**
     * 字典管理视图，显示所有字典
     */
    @GetMapping("")
    public ModelAndView dictionaryTable(Pageable pageable) {

        final Page<Dictionary> page = dictionaryEntityService.findAll(pageable);
        return nextTableView(Dictionary.class, page).build();
    }

    /**
     * 字典编辑视图
     */
    @GetMapping("/{name}/edit")
    public ModelAndView dictionaryFormGet(@PathVariable String name) {

        // An unknown name yields an empty Optional, and the not-found view is returned instead of
        // the form.
        final Optional<Dictionary> dictionaryOptional = dictionaryEntityService.findOne(name);

        return dictionaryOptional.map(dictionary -> {
            final DictionaryForm dictionaryForm = new DictionaryForm();
            dictionaryForm.setName(dictionary.getName());
            // Items are sorted by itemOrder, ascending, so the form lists them in that order;
            // orders 3, 1, 2 are shown as 1, 2, 3.
            dictionaryForm.setItems(dictionary.getItems().stream().sorted(Comparator.comparing(DictionaryItem::getItemOrder)).collect(Collectors.toList()));
            return nextFormView(dictionaryForm).build();
        }).orElse(next404(""));
    }

    @PostMapping("")
    public ModelAndView dictionaryFormPost(HttpServletRequest request,
                                           @RequestParam(value = "add_items", required = false) String addItems,
                                           @RequestParam(value = "remove_items", required = false) String removeItems,
                                           @Valid @ModelAttribute("object") DictionaryForm form, BindingResult bindingResult) {

        // 添加字典项
        if (StringUtils.equalsIgnoreCase("add", addItems)) {
            // Appends a blank item and shows the form again before validation, so the new, still
            // empty row is not rejected as invalid.
            form.getItems().add(new DictionaryItem());
            return nextFormView(form).build();
        }

        // 删除字典项
        if (StringUtils.isNotEmpty(removeItems)) {
            try {
                // removeItems is taken as a zero-based index into the item list, so "2" removes
                // the third item; a non-numeric value is ignored and the form is shown unchanged.
                form.getItems().remove(Integer.parseInt(removeItems));
            } catch (NumberFormatException e) {
                // ignore
            }

            return nextFormView(form).build();
        }

        // Validation errors can only block saving, because the add and remove branches have
        // already returned.
        if (bindingResult.hasErrors()) {
            return nextFormView(form).build();
        }

        return action(request, () -> {
            try {
                // If no stored dictionary has the form's name, nothing is written; otherwise all
                // existing items are removed before each form item is created.
                dictionaryEntityService.findOne(form.getName()).ifPresent(dictionary -> {

                    // 删除所有已存在的字典项
                    dictionary.getItems().forEach(dictionaryItemEntityService::remove);

                    // 创建字典项
                    form.getItems().forEach(dictionaryItem -> dictionaryItemEntityService.create(() -> {
                        // Each item's id is built as the dictionary name and the item name joined
                        // by a dot, e.g. dictionary "gender" and item "male" give "gender.male".
                        dictionaryItem.setId(String.format("%s.%s", dictionary.getName(), dictionaryItem.getName()));
                        dictionaryItem.setParent(dictionary);
                        return dictionaryItem;
                    }));
                });
            } catch (Exception e) {
                // Any failure during lookup, removal or creation is rethrown as an ActionException
                // that carries only the original message.
                throw new ActionException(e.getMessage());
            }
        });
    }

}
