/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.milanix.shilixiaoyuanapp.model.task.work_performance;

public class WorkSelectContentModel {
}
