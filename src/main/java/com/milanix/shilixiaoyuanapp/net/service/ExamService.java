/*
 * Declares three Retrofit GET endpoints for test papers: a paged list per school, statistics for
 * one paper in one class, and that paper's completion status.
 */
package com.milanix.shilixiaoyuanapp.net.service;

import com.milanix.shilixiaoyuanapp.model.exam.ExamEntity;
import com.milanix.shilixiaoyuanapp.model.exam.ExamFinishedEntity;
import com.milanix.shilixiaoyuanapp.model.exam.ExamStatisticsEntity;
import com.milanix.shilixiaoyuanapp.net.CommonResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * All parameters go in the URL query string, and a null String id drops that parameter.
 */
public interface ExamService {
    /**
     * currentPage and pageSize are ints, so both are sent on every call, for example
     * currentPage=1&pageSize=20.
     */
    @GET("testPaperApp/testPaperShow")
    Observable<CommonResult<List<ExamEntity>>> testPaperShow(@Query("schoolId") String schoolId,
                                                             @Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize);

    /**
     * testPaperId and classId are Strings here, and nothing in this interface checks that they are
     * numeric or non-empty.
     */
    @GET("testPaperApp/testPaperDataStatistics")
    Observable<CommonResult<ExamStatisticsEntity>> testPaperDataStatistics(@Query("testPaperId") String testPaperId,
                                                                           @Query("classId") String classId,
                                                                           @Query("schoolId") String schoolId);

    /**
     * Unlike the statistics call, it sends no schoolId, only the paper and class ids.
     */
    @GET("testPaperApp/testPaperCompleteSituation")
    Observable<CommonResult<ExamFinishedEntity>> testPaperCompleteSituation(@Query("testPaperId") String testPaperId,
                                                                            @Query("classId") String classId);
}
