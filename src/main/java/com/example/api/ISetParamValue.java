package com.example.api;

/**
 * *__JumpCenter 实现：把 Intent 里的参数写回目标页面的 @InjectParam 字段
 */
public interface ISetParamValue<T> {

    void setValueByIntent(T target);
}
