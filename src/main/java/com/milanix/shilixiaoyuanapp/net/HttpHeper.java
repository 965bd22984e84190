/*
 * Creates Retrofit service proxies for the app's REST interfaces, all sharing one base URL, Gson
 * body parsing and RxJava2 call adapters. Each get() call builds a fresh Retrofit and OkHttp
 * client, and that client reads the login state at that moment to decide whether token and userId
 * go into every request. Every request also passes through a parameter interceptor, a header-level
 * logger and an interceptor that adds an api-version header, with 15-second timeouts. getThread
 * supplies the scheduler transformer that callers compose onto the returned Observables.
 */
package com.milanix.shilixiaoyuanapp.net;

import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jkyeo.basicparamsinterceptor.BasicParamsInterceptor;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.UserEntity;
import com.milanix.shilixiaoyuanapp.net.service.CommunityService;
import com.milanix.shilixiaoyuanapp.net.service.EvaluationService;
import com.milanix.shilixiaoyuanapp.net.service.FileService;
import com.milanix.shilixiaoyuanapp.net.service.MainPageService;
import com.milanix.shilixiaoyuanapp.net.service.MessageService;
import com.milanix.shilixiaoyuanapp.net.service.ShowService;
import com.milanix.shilixiaoyuanapp.net.service.TaskService;
import com.milanix.shilixiaoyuanapp.net.service.ToolService;
import com.milanix.shilixiaoyuanapp.net.service.UserService;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("ALL")
public class HttpHeper {

    private Retrofit retrofit;
    private Object tag;

    private HttpHeper(Object tag) {
        this.tag = tag;

        // Built once per instance, so the base URL read from HttpConfig stays fixed for every
        // service this instance creates.
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.getURL())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();
    }

    /**
     * Use with compose(): the request runs on the io scheduler and results arrive on the Android
     * main thread, so observers may update views.
     */
    public <T> ObservableTransformer<T, T> getThread() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A new instance per call means login changes take effect on the next get(), while an instance
     * kept from before login never sends token or userId.
     */
    public static HttpHeper get() {
        return new HttpHeper(new Object());
    }

    public ShowService showService() {
        return create(ShowService.class);
    }

    public UserService userService() {
        return create(UserService.class);
    }

    public ToolService toolService() {
        return create(ToolService.class);
    }

    public MessageService messageService() {
        return create(MessageService.class);
    }

    public CommunityService communityService() {
        return create(CommunityService.class);
    }

    public TaskService taskService() {
        return create(TaskService.class);
    }

    public MainPageService mainPageService() {
        return create(MainPageService.class);
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            Log.i("RetrofitLog", "retrofitBack = " + message);
        });

        // 请求体中带有 token，不记录请求体
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        BasicParamsInterceptor.Builder params = new BasicParamsInterceptor.Builder();

        // Read only while the client is built; if the user is not logged in at that moment,
        // requests carry only version and l_equipment.
        if (UserRequest.getInstance().isLogin()) {
            UserEntity user = UserRequest.getInstance().getUser();
            params.addParam("token", user.getToken());
            params.addParam("userId", String.valueOf(user.getUserId()));
        }
        params.addParam("version", "1.1.6");
        params.addParam("l_equipment", "1");
        // Application interceptors run in the order added, so the logger sees the request after
        // the parameter interceptor but before the api-version header is added, and that header
        // never appears in the log.
        builder.addInterceptor(params.build())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request build = request.newBuilder().addHeader("api-version", "2.0").build();
                    return chain.proceed(build);
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);

        return builder.build();
    }

    public FileService updateFileService() {
        return create(FileService.class);
    }

    public EvaluationService evaluationService() {
        return create(EvaluationService.class);
    }
}
