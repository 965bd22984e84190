/*
 * Lazily created holder for the contact list that contact search reads from.
 */
package com.milanix.shilixiaoyuanapp.model.message;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存通讯录人员列表，供联系人搜索使用
 */
public class PersonDataUtil {
    private static PersonDataUtil instance;
    private List<PersonModel> personModels = new ArrayList<>();

    private PersonDataUtil() {
    }

    /**
     * Declared synchronized, so two threads calling this at once cannot each create an instance.
     */
    public static synchronized PersonDataUtil getInstance() {
        if (instance == null) {
            instance = new PersonDataUtil();
        }
        return instance;
    }

    public List<PersonModel> getPersonModels() {
        return personModels;
    }

    public void setPersonModels(List<PersonModel> personModels) {
        // Copies the input, so later edits to the caller's list do not leak in. Null becomes an
        // empty list, so getPersonModels never returns null.
        this.personModels = personModels == null ? new ArrayList<>() : new ArrayList<>(personModels);
    }
}
