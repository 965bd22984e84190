package com.milanix.shilixiaoyuanapp.teaching;

import com.milanix.shilixiaoyuanapp.AppRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/** What the teaching tools' tests read besides AppRunner: the old API's answers with a status. */
final class Teaching {

    private Teaching() {
    }

    /** Answers path with data and the old API's "status":"y" (what the history screens check before reading it). */
    static void answerWithStatus(AppRunner app, String path, String data) throws IOException {
        File dir = Files.createTempDirectory("answer").toFile();
        File file = new File(dir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("{\"errorCode\":\"10000\",\"errorMsg\":\"\",\"status\":\"y\",\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8));
        app.server.load(dir);
    }
}
