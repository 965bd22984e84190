/*
 * Wraps a single community item under the key classDynamic, as in the sample above the field; the
 * item is null until it is set.
 */
package com.milanix.shilixiaoyuanapp.model.community;

public class CommuntiyDetailsModel {

    /**
     * classDynamic : {"classDynamicId":62,"class_id":36,"grade_id":0,"teacher_id":18,"student_id":0,"uname":"","headimg":"","title":"","dynamic_type":1,"content":"在","img_url":"","in_time":"2017/06/28 16:04:42"}
     */

    private CommunityModel classDynamic;

    public CommunityModel getClassDynamic() {
        return classDynamic;
    }

    public void setClassDynamic(CommunityModel classDynamic) {
        this.classDynamic = classDynamic;
    }

}
