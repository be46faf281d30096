package app.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Test
    public void postFormWithHeadersAsyncSendsFormAndHeadersAndHandsTheBodyBack() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("token") + " " + form)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("token", "abc");
            Map<String, String> form = new LinkedHashMap<>();
            form.put("phone", "13800000000");
            form.put("page", "1");
            final String[] body = new String[1];
            final CountDownLatch done = new CountDownLatch(1);
            HttpClient.getInstance().postFormWithHeadersAsync("http://127.0.0.1:" + server.getAddress().getPort() + "/echo",
                    headers, form, new HttpClient.ResponseCallback() {
                        @Override
                        public void failed(Call call, IOException ex) {
                            done.countDown();
                        }

                        @Override
                        public void success(Call call, Response response) throws IOException {
                            body[0] = response.body().string();
                            done.countDown();
                        }
                    });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("POST abc phone=13800000000&page=1", body[0]);
        } finally {
            server.stop(0);
        }
    }
}
