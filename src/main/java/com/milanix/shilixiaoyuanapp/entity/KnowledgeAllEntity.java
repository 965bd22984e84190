/*
 * Holds the knowledge points of one class subject as a list. Each entry can be used directly as a
 * picker option, and its picker label is its name.
 */
package com.milanix.shilixiaoyuanapp.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 班级科目的知识点
 */
public class KnowledgeAllEntity {
    private List<KnowledgeEntity> knowledge;

    public List<KnowledgeEntity> getKnowledge() {
        return knowledge;
    }

    public static class KnowledgeEntity implements IPickerViewData {
        private int kId;
        private String kName;

        public int getKId() {
            return kId;
        }

        public String getKName() {
            return kName;
        }

        /**
         * The label is kName alone, so two knowledge points with the same name look identical in a
         * picker, and kId must be read separately through getKId.
         */
        @Override
        public String getPickerViewText() {
            return kName;
        }
    }
}
