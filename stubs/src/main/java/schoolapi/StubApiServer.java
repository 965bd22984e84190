/* Stand-in for the school's API server, which cannot be had here: an HTTP server on a loopback port that answers
 * each path with {"errorCode":"10000","errorMsg":"","data":...} built from the data given for that path (a sample
 * folder of <path>.json files, or answer() calls), answers any other path with success and no data, and records
 * every request (path, form fields, file parts) so a run can read what the app sent. */
package schoolapi;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public class StubApiServer {

    /** One request the app sent. */
    public static class Request {
        public final String path;
        /** Each form field's last value; all() has every value of a field sent more than once (a List @Field). */
        public final Map<String, String> fields;
        public final List<String> files;
        private final Map<String, List<String>> values;

        Request(String path, Map<String, List<String>> values, List<String> files) {
            this.path = path;
            this.values = values;
            this.fields = new LinkedHashMap<>();
            values.forEach((name, all) -> fields.put(name, all.get(all.size() - 1)));
            this.files = files;
        }

        /** Every value sent under name, in order (empty if none). */
        public List<String> all(String name) {
            return values.getOrDefault(name, Collections.emptyList());
        }

        @Override
        public String toString() {
            return path + " " + fields + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private boolean log;

    public StubApiServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                Request request = record(recorded);
                requests.add(request);
                if (log) {
                    System.out.println("api: " + request);
                }
                MockResponse answer = answers.get(request.path);
                return answer != null ? answer : json(envelope("10000", "", "null"));
            }
        });
    }

    /** Starts on a free loopback port; returns the base URL the app's HttpConfig is to use. */
    public String start() throws IOException {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Prints each request as it arrives. */
    public StubApiServer log(boolean log) {
        this.log = log;
        return this;
    }

    /** Loads every <path>.json under dir: its content is the data of that path, or the whole answer if it has an errorCode. */
    public StubApiServer load(File dir) throws IOException {
        List<File> files = new ArrayList<>();
        collect(dir, files);
        for (File f : files) {
            String rel = dir.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
            String body = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
            String path = rel.substring(0, rel.length() - ".json".length());
            answers.put(path, json(body.startsWith("{") && body.contains("\"errorCode\"") ? body : envelope("10000", "", body)));
        }
        return this;
    }

    /** Answers path with success and the given data (JSON). */
    public StubApiServer answer(String path, String dataJson) {
        return answer(path, "10000", "", dataJson);
    }

    /** Answers path with the given errorCode, errorMsg and data (JSON). */
    public StubApiServer answer(String path, String errorCode, String errorMsg, String dataJson) {
        answers.put(path, json(envelope(errorCode, errorMsg, dataJson)));
        return this;
    }

    /** Answers path with an HTTP error status and body. */
    public StubApiServer answerHttpError(String path, int status, String body) {
        answers.put(path, new MockResponse().setResponseCode(status).setBody(body));
        return this;
    }

    /** Never answers path (the app's read timeout fires). */
    public StubApiServer answerNothing(String path) {
        answers.put(path, new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        return this;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to path, or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (f.getName().endsWith(".json")) {
                out.add(f);
            }
        }
    }

    private static String envelope(String errorCode, String errorMsg, String dataJson) {
        return "{\"errorCode\":\"" + errorCode + "\",\"errorMsg\":\"" + errorMsg.replace("\"", "\\\"")
                + "\",\"data\":" + dataJson + "}";
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
    }

    private static Request record(RecordedRequest recorded) {
        String target = recorded.getPath();
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceFirst("^/", "");
        Map<String, List<String>> fields = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        if (q >= 0) {
            parseForm(target.substring(q + 1), fields);
        }
        String type = recorded.getHeader("Content-Type");
        String body = recorded.getBody().readString(StandardCharsets.ISO_8859_1);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, fields);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), fields, files);
        }
        return new Request(path, fields, files);
    }

    private static void parseForm(String form, Map<String, List<String>> fields) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            fields.computeIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), name -> new ArrayList<>())
                    .add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static void parseMultipart(String body, String boundary, Map<String, List<String>> fields, List<String> files) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.add(name + "=" + filename);
            } else if (name != null) {
                fields.computeIfAbsent(name, key -> new ArrayList<>())
                        .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
