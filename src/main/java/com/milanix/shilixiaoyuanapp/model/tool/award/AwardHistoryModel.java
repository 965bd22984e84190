/*
 * Award history grouped by category: each group has a name, a rate string and its items. Each
 * item's pos selects a text colour and a background by modulo, so colours repeat after five
 * groups. pos must be set by the caller through setPos; it is not read from the data.
 */
package com.milanix.shilixiaoyuanapp.model.tool.award;

import com.milanix.shilixiaoyuanapp.R;

import java.util.List;

/**
 * 获奖历史：一类奖项（名称、获奖率）及其记录
 */
public class AwardHistoryModel {
    private String name;
    private String rate;//获奖率，如 25%
    private List<Item> data;

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        /**
         * 各类奖项的颜色，与历史记录页上方的分类标记一致
         */
        private static final int[] TEXT_COLORS = {R.color.awardtip1, R.color.awardtip2, R.color.awardtip3,
                R.color.awardtip4, R.color.colorPrimary};
        /**
         * Same length as TEXT_COLORS (five entries), so a given pos picks a matching colour and
         * background.
         */
        private static final int[] BGS = {R.drawable.oval_award_tip_1, R.drawable.oval_award_tip_2,
                R.drawable.oval_award_tip_3, R.drawable.oval_award_tip_4, R.drawable.oval_award_tip_5};

        private int id;
        private String name;
        private String date;
        private String image;
        /**
         * Marked transient so it is left out of the serialized form; it stays 0, the first colour,
         * until setPos is called.
         */
        private transient int pos;//所属奖项分类的下标

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getImage() {
            return image;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getPosTextColor() {
            // Returns a colour resource id, not a resolved colour. Example: pos 7 gives 7 % 5 = 2,
            // the third entry. A negative pos gives a negative index and throws, so pos must be
            // zero or more.
            return TEXT_COLORS[pos % TEXT_COLORS.length];
        }

        public int getPosLineColor() {
            // Same result as getPosTextColor, so the line and the text share one colour.
            return TEXT_COLORS[pos % TEXT_COLORS.length];
        }

        public int getPosBg() {
            // Same modulo as the colours; pos 5 wraps back to the first background.
            return BGS[pos % BGS.length];
        }
    }
}
