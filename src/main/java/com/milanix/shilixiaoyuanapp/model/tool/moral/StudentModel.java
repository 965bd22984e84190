/*
 * Carries one class's name with its list of students, and lets both travel between Android
 * components as a Parcel. The outer object writes the class name and then the student list, and
 * its reading constructor consumes them in the same order through the nested type's CREATOR. Each
 * nested student entry also serves as a list item of type 2 and as a wheel entry labelled with the
 * student's name. It also keeps an A/B/C rating that converts to and from the ids 0, 1 and 2.
 */
package com.milanix.shilixiaoyuanapp.model.tool.moral;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milanix.shilixiaoyuanapp.view.IWheelEntity;

import java.util.List;

public class StudentModel implements Parcelable {
    private String class_name;
    private List<AllStuBeansBean> allStuBeans;

    /**
     * The only constructor rebuilds from a Parcel, and its read order must stay class name, then
     * typed list, to match writeToParcel.
     */
    protected StudentModel(Parcel in) {
        class_name = in.readString();
        allStuBeans = in.createTypedArrayList(AllStuBeansBean.CREATOR);
    }

    public static final Creator<StudentModel> CREATOR = new Creator<StudentModel>() {
        @Override
        public StudentModel createFromParcel(Parcel in) {
            return new StudentModel(in);
        }

        @Override
        public StudentModel[] newArray(int size) {
            return new StudentModel[size];
        }
    };

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<AllStuBeansBean> getAllStuBeans() {
        return allStuBeans;
    }

    public void setAllStuBeans(List<AllStuBeansBean> allStuBeans) {
        this.allStuBeans = allStuBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_name);
        // A null list is written as a marker and comes back as null from createTypedArrayList, so
        // an absent list survives the round trip.
        dest.writeTypedList(allStuBeans);
    }

    public static class AllStuBeansBean implements Parcelable, MultiItemEntity, IWheelEntity {
        /**
         * 学生id
         */
        private int stuId;

        /**
         * 性别
         */
        private int sex;
        /**
         * 名字
         */
        private String stuName;
        /**
         * 学号
         */
        private String stuCode;
        /**
         * 班级id
         */
        private int classId;
        /**
         * 班级名
         */
        private String classNname;

        /**
         * 评级名
         */
        private String grade = "A";

        private int evaluate;

        /**
         * Builds an entry directly; grade starts as "A" and every other field at its default.
         */
        public AllStuBeansBean() {

        }

        /**
         * Reads six fields in exactly the order writeToParcel writes them (int, int, string,
         * string, int, string). Grade and evaluate are not in the parcel, so a rebuilt entry has
         * grade "A" and evaluate 0.
         */
        protected AllStuBeansBean(Parcel in) {
            stuId = in.readInt();
            sex = in.readInt();
            stuName = in.readString();
            stuCode = in.readString();
            classId = in.readInt();
            classNname = in.readString();
        }

        public String getClassNname() {
            return classNname;
        }

        public void setClassNname(String classNname) {
            this.classNname = classNname;
        }

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuCode() {
            return stuCode;
        }

        public void setStuCode(String stuCode) {
            this.stuCode = stuCode;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(stuId);
            dest.writeInt(sex);
            dest.writeString(stuName);
            dest.writeString(stuCode);
            dest.writeInt(classId);
            dest.writeString(classNname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getWheelText() {
            return stuName;
        }

        public static final Creator<AllStuBeansBean> CREATOR = new Creator<AllStuBeansBean>() {
            @Override
            public AllStuBeansBean createFromParcel(Parcel in) {
                return new AllStuBeansBean(in);
            }

            @Override
            public AllStuBeansBean[] newArray(int size) {
                return new AllStuBeansBean[size];
            }
        };

        /**
         * Maps the stored letter to an id; any other value, including null or lowercase "b", falls
         * through to 0, the same id as "A".
         */
        public int getGradeId() {
            if ("A".equals(grade)) {
                return 0;
            } else if ("B".equals(grade)) {
                return 1;
            } else if ("C".equals(grade)) {
                return 2;
            }
            return 0;
        }

        /**
         * Inverse of getGradeId for 0 and 1; every other id, such as 2, -1 or 7, yields "C", so
         * setGradeStr(7) followed by getGradeId() gives 2.
         */
        public void setGradeStr(int id) {
            if (id == 0) {
                grade = "A";
            } else if (id == 1) {
                grade = "B";
            } else { // 评级默认为C  id == 2
                grade = "C";
            }
        }

        public String getGrade() {
            return grade;
        }

        /**
         * Stores the string unchecked, so a value outside A, B and C is kept as is and reads back
         * as id 0.
         */
        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * Every student entry reports the fixed item type 2 to multi-item adapters.
         */
        @Override
        public int getItemType() {
            return 2;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

    }
}
