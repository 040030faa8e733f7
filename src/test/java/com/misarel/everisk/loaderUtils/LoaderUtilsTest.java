package com.misarel.everisk.loaderUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The plain-Java parts of the loader's utilities (what the protection tool moved to native code ends in the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class LoaderUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fileMd5IsTheUpperCaseHexDigestOfTheFile() throws Exception {
        File file = tmp.newFile("loader.so");
        byte[] content = new byte[5000];
        for (int i = 0; i < content.length; i++) content[i] = (byte) (i * 31);
        Files.write(file.toPath(), content);
        String expected = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
        assertEquals(expected, new FileHasher().getFileMd5(file.getPath()));
    }

    @Test
    public void fileMd5OfNoFileIsNullAndAnEmptyPathIsReported() {
        assertNull(new FileHasher().getFileMd5(new File(tmp.getRoot(), "missing.so").getPath()));
        assertNull(new FileHasher().getFileMd5(""));
        assertTrue(hasError(-101101));
    }

    @Test
    public void wordsAreReadInTheFilesByteOrder() throws Exception {
        File file = tmp.newFile("words");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, (byte) 0x88, 1, 2, 3, 4});
        try (EndianRandomAccessFile raf = new EndianRandomAccessFile(file, "r")) {
            // ElfHeader sets this flag for a little-endian (LSB) file
            raf.setBigEndian(true);
            assertEquals(0x8807060504030201L, raf.readLongEndian());
            byte[] word = new byte[4];
            raf.readBytesEndian(word);
            assertEquals(0x04030201, new BigInteger(word).intValue());
            raf.seek(0);
            raf.setBigEndian(false);
            assertEquals(0x0102030405060788L, raf.readLongEndian());
        }
    }

    @Test(expected = java.io.FileNotFoundException.class)
    public void anElfThatIsNotThereIsNotOpened() throws Exception {
        new Elf(new File(tmp.getRoot(), "libmissing.so"));
    }

    @Test
    public void reportPostsTheDataAndKeepsTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            byte[] body = read(exchange.getRequestBody());
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            HttpReporter reporter = new HttpReporter();
            assertTrue(reporter.sendRequest(base + "/report", "hash=AB12".getBytes(StandardCharsets.UTF_8), 5000));
            assertEquals(200, reporter.responseCode);
            assertEquals("POST application/text hash=AB12", new String(reporter.responseBody, StandardCharsets.UTF_8));

            HttpReporter missing = new HttpReporter();
            assertTrue(missing.sendRequest(base + "/nothing", null, 5000));
            assertEquals(404, missing.responseCode);
            assertTrue(hasError(-101116));
        } finally {
            server.stop(0);
        }
    }

    private static boolean hasError(int code) {
        for (ErrorInfo error : ErrorReporter.getErrors()) {
            if (error.getCode() == code) return true;
        }
        return false;
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
