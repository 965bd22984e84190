package com.milanix.shilixiaoyuanapp.util;

import android.app.Activity;
import android.widget.Toast;

import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;

import java.util.ArrayList;

/**
 * 旧版（ui 包）审批页面用的数据入口。这些页面还没有接入接口：
 * 审批人列表一开始为空（由选人页面选择后填入），提交只提示功能未开放，不假装成功。
 */
public class TestDataProvider {

    /**
     * 已选审批人，初始为空
     */
    public static ArrayList<PeopleEntity> getChoseSqrData() {
        return new ArrayList<>();
    }

    /**
     * 提交：页面没有对应接口，提示后留在当前页
     */
    public static void commit(Activity activity) {
        Toast.makeText(activity, "该功能暂未开放", Toast.LENGTH_SHORT).show();
    }
}
