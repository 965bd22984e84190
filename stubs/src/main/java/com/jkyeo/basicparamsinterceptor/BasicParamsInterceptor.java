/* Stand-in for BasicParamsInterceptor (com.jkyeo), not served by any registry: only the members this app calls. */
package com.jkyeo.basicparamsinterceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds fixed parameters to every request:
 * a request without a body (GET ...) gets them as query parameters; a form body gets them as extra
 * fields; a multipart body as extra form-data parts; an empty body is replaced by a form body holding
 * them; any other body (e.g. JSON) keeps its body and gets them in the query.
 * A parameter the request already carries under the same name (query, form field or part) is left as
 * the request has it. Parameters added with a null value are skipped.
 */
public class BasicParamsInterceptor implements Interceptor {
    private final Map<String, String> params;

    private BasicParamsInterceptor(Map<String, String> params) {
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (params.isEmpty()) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
        Request.Builder builder = request.newBuilder();
        if (body == null) {
            builder.url(withQuery(request.url()));
        } else if (body instanceof FormBody) {
            builder.method(request.method(), withFields((FormBody) body));
        } else if (body instanceof MultipartBody) {
            builder.method(request.method(), withParts((MultipartBody) body));
        } else if (body.contentLength() == 0) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            builder.method(request.method(), form.build());
        } else {
            builder.url(withQuery(request.url()));
        }
        return chain.proceed(builder.build());
    }

    private HttpUrl withQuery(HttpUrl url) {
        HttpUrl.Builder b = url.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (url.queryParameter(e.getKey()) == null) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return b.build();
    }

    private FormBody withFields(FormBody body) {
        FormBody.Builder b = new FormBody.Builder();
        Set<String> present = new HashSet<>();
        for (int i = 0; i < body.size(); i++) {
            b.addEncoded(body.encodedName(i), body.encodedValue(i));
            present.add(body.name(i));
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!present.contains(e.getKey())) {
                b.add(e.getKey(), e.getValue());
            }
        }
        return b.build();
    }

    private MultipartBody withParts(MultipartBody body) {
        MultipartBody.Builder b = new MultipartBody.Builder(body.boundary()).setType(body.type());
        StringBuilder dispositions = new StringBuilder();
        for (MultipartBody.Part part : body.parts()) {
            b.addPart(part);
            if (part.headers() != null) {
                dispositions.append(part.headers().get("Content-Disposition")).append('\n');
            }
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (dispositions.indexOf("name=\"" + e.getKey() + "\"") < 0) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        return b.build();
    }

    public static class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder addParam(String key, String value) {
            if (key != null && value != null) {
                params.put(key, value);
            }
            return this;
        }

        public BasicParamsInterceptor build() {
            return new BasicParamsInterceptor(params);
        }
    }
}
