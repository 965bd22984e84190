/*
 * Models a detail view in two halves. The top half holds a list of explanation entries and a list
 * of chart entries. The down half holds one nested object that lists subjects and students. Every
 * field is public and also has a getter and setter, so direct writes and setter calls reach the
 * same storage. Colors are plain strings, and selection and commit state sit in boolean fields
 * that callers flip directly. Nothing validates counts or keeps the lists in step.
 */
package com.milanix.shilixiaoyuanapp.model.learn;

import java.util.List;

public class StudyDetailEntity {

    /**
     * Null until assigned, so readers must check it before reaching the explanation or chart
     * lists.
     */
    public TopBean top;

    public TopBean getTop() {
        return top;
    }

    public void setTop(TopBean top) {
        this.top = top;
    }

    /**
     * Its own nested field is also named top, but it has the distinct type TopBeanX.
     */
    public DownBean down;

    public DownBean getDown() {
        return down;
    }

    public void setDown(DownBean down) {
        this.down = down;
    }

    public static class TopBean {

        /**
         * explain and chart are independent lists; nothing requires them to have equal length or
         * matching order.
         */
        public List<ExplainBean> explain;
        public List<ChartBean> chart;

        public List<ExplainBean> getExplain() {
            return explain;
        }

        public void setExplain(List<ExplainBean> explain) {
            this.explain = explain;
        }

        public List<ChartBean> getChart() {
            return chart;
        }

        public void setChart(List<ChartBean> chart) {
            this.chart = chart;
        }

        /**
         * One entry with an int count that defaults to 0, a color string and a name.
         */
        public static class ExplainBean {

            public int count;
            public String explainColor;
            public String explainName;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getExplainName() {
                return explainName;
            }

            public void setExplainName(String explainName) {
                this.explainName = explainName;
            }

            public String getExplainColor() {
                return explainColor;
            }

            public void setExplainColor(String explainColor) {
                this.explainColor = explainColor;
            }
        }

        /**
         * Like ExplainBean without the name: just a count and a color string.
         */
        public static class ChartBean {

            public int count;
            public String color;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }


        }
    }

    public static class DownBean {

        public TopBeanX top;

        public TopBeanX getTop() {
            return top;
        }

        public void setTop(TopBeanX top) {
            this.top = top;
        }

        /**
         * Holds the subject list and the student list side by side. Selection flags live in each
         * entry, not here, so finding the chosen subject means scanning subjet.
         */
        public static class TopBeanX {
            public List<SubjetBean> subjet;
            public List<SutsBean> suts;

            public List<SubjetBean> getSubjet() {
                return subjet;
            }

            public void setSubjet(List<SubjetBean> subjet) {
                this.subjet = subjet;
            }

            public List<SutsBean> getSuts() {
                return suts;
            }

            public void setSuts(List<SutsBean> suts) {
                this.suts = suts;
            }

            public static class SubjetBean {

                /**
                 * The field and its getter share the name isSelected while the setter is
                 * setSelected, so accessor-based tools and direct field access use different names
                 * for one flag.
                 */
                public boolean isSelected;
                public int subjetId;
                public String subjetName;


                public boolean isSelected() {
                    return isSelected;
                }

                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public int getSubjetId() {
                    return subjetId;
                }

                public void setSubjetId(int subjetId) {
                    this.subjetId = subjetId;
                }

                public String getSubjetName() {
                    return subjetName;
                }

                public void setSubjetName(String subjetName) {
                    this.subjetName = subjetName;
                }
            }

            public static class SutsBean {

                public String color;
                /**
                 * Follows the same pattern: the field and getter are isRedyCommit and the setter
                 * is setRedyCommit.
                 */
                public boolean isRedyCommit;
                /**
                 * A second color string kept beside color; the shown code does not choose between
                 * them.
                 */
                public String readyColor;
                /**
                 * Student selection flag, independent of isRedyCommit; both default to false.
                 */
                public boolean selected;
                public int stuId;
                public String stuName;

                public String getReadyColor() {
                    return readyColor;
                }

                public void setReadyColor(String readyColor) {
                    this.readyColor = readyColor;
                }

                public boolean isRedyCommit() {
                    return isRedyCommit;
                }

                public void setRedyCommit(boolean redyCommit) {
                    isRedyCommit = redyCommit;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public int getStuId() {
                    return stuId;
                }

                public void setStuId(int stuId) {
                    this.stuId = stuId;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getStuName() {
                    return stuName;
                }

                public void setStuName(String stuName) {
                    this.stuName = stuName;
                }
            }
        }
    }
}
