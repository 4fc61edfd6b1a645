/*
 * Checks two paths of the generated GraphQL operations. A fixed points-list answer is parsed
 * offline by OperationResponseParser into PointsListQuery.Data. ExchangeCouponMutation is sent
 * through a real ApolloClient to a local HttpServer, which records the request body and returns a
 * fixed success answer. The second test starts the server and runs the mutation synchronously
 * through Rx2Apollo, then checks both the parsed answer and the JSON the client posted.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.response.OperationResponseParser;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.sun.net.httpserver.HttpServer;
import com.teldanex.icy.type.CouponType;
import com.teldanex.icy.type.PointChangeType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class GraphqlQueryTest {

    @Test
    public void pointsListResponseIsReadThroughTheGeneratedMappers() {
        // The answer holds one point record, two activities with different __typename values, and
        // the point totals; the coupon's id is the number 7, while the goods' id is a string.
        String json = "{\"data\":{"
                + "\"pointRecords\":[{\"__typename\":\"PointRecord\",\"title\":\"Sign in\",\"date\":\"2020-01-02\","
                + "\"subTitle\":null,\"point\":10,\"type\":\"INC\"}],"
                + "\"pointActivities\":["
                + "{\"__typename\":\"PointCoupon\",\"id\":7,\"startTime\":\"s\",\"endTime\":\"e\",\"name\":\"Coupon\",\"point\":100,"
                + "\"couponDef\":{\"__typename\":\"CouponDef\",\"id\":3,\"type\":\"VOUCHER\",\"icon\":null,\"price\":9.5}},"
                + "{\"__typename\":\"PointGoods\",\"id\":\"8\",\"name\":\"Goods\"}],"
                + "\"point\":{\"__typename\":\"Point\",\"total\":120,\"available\":80,\"ruleLink\":\"r\"}}}";

        // PointsListQuery implements the raw Query type, so its data comes back as Object
        PointsListQuery.Data data = (PointsListQuery.Data) new OperationResponseParser(new PointsListQuery(Input.absent()))
                .parse(json).data();

        assertEquals(PointChangeType.INC, data.pointRecords.get(0).type);
        assertEquals(Integer.valueOf(10), data.pointRecords.get(0).point);
        // The __typename PointCoupon selects the AsPointCoupon variant, and its numeric id 7 is
        // read back as the string "7".
        PointsListQuery.AsPointCoupon coupon = (PointsListQuery.AsPointCoupon) data.pointActivities.get(0);
        assertEquals("7", coupon.id);
        assertEquals(CouponType.VOUCHER, coupon.couponDef.type);
        assertEquals(9.5, coupon.couponDef.price, 0);
        // PointGoods is read into the AsPointActivity variant.
        assertTrue(data.pointActivities.get(1) instanceof PointsListQuery.AsPointActivity);
        assertEquals(Integer.valueOf(80), data.point.available);
    }

    @Test
    public void mutationIsPostedOverHttpAndItsAnswerParsed() throws Exception {
        // Set on the server's handler thread and read on the test thread after the blocking call,
        // so an AtomicReference carries the value across threads.
        AtomicReference<String> requestBody = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which getAddress later reads back to build the
        // client's URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            // The whole request body is read before answering, so the recorded JSON is complete by
            // the time the client has its response.
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                requestBody.set(body.toString(StandardCharsets.UTF_8.name()));
            }
            byte[] answer = "{\"data\":{\"exchangePointActivity\":{\"__typename\":\"SuccessResult\",\"success\":true}}}"
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length equals the bytes written below, so the client reads a
            // fixed-length body.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            ApolloClient client = ApolloClient.builder()
                    .serverUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/graphql").build();
            // blockingFirst waits for the first emitted response; the 10-second timeout fails the
            // test rather than hanging if the server never answers.
            Response<ExchangeCouponMutation.ExchangeCouponData> response =
                    Rx2Apollo.from(client.mutate(new ExchangeCouponMutation("42")))
                            .timeout(10, TimeUnit.SECONDS).blockingFirst();

            assertEquals(Boolean.TRUE, response.data().exchangePointActivity.success);
            String sent = requestBody.get();
            // The posted JSON must carry the operation name, a variables object holding the id
            // passed to the constructor, and query text that uses that variable.
            assertTrue(sent, sent.contains("\"operationName\":\"ExchangeConponMutation\""));
            assertTrue(sent, sent.contains("\"variables\":{\"activityId\":\"42\"}"));
            assertTrue(sent, sent.contains("exchangePointActivity(activityId: $activityId)"));
        } finally {
            // Stopping with delay 0 inside finally frees the port even when an assertion above
            // fails.
            server.stop(0);
        }
    }
}
