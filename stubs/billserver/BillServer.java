/*
 * Stand-in for the game's billing server: an HTTP server on 127.0.0.1, at the port of the
 * smssdk.server setting, serving the three pages that SmsSdk posts to. Bill codes and the bill
 * switch are looked up for the request's productId in bills.json beside this file; each bill
 * report is kept and printed.
 */
package billserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillServer {
	/** 收到的计费上报 */
	public static final List<JSONObject> reports = new CopyOnWriteArrayList<JSONObject>();
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		int port = URI.create(System.getProperty("smssdk.server")).getPort();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/SingleInterfaceV2.aspx", ex -> answer(ex, "Instructions"));
		server.createContext("/UserBillSwitch.aspx", ex -> answer(ex, "value"));
		server.createContext("/UserDoneBillInterface.aspx", ex -> answer(ex, null));
		server.start();
	}

	// key: 从数据文件取出的结果字段；null 为计费上报
	private static void answer(HttpExchange ex, String key) throws IOException {
		try {
			JSONObject req = new JSONObject(new String(ex.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8));
			System.out.println("BillServer " + ex.getRequestURI() + " <- " + req);
			JSONObject result = new JSONObject().put("code", "0").put("tips", "ok");
			if (key == null) {
				reports.add(req);
			} else {
				JSONObject bills = new JSONObject(new String(Files.readAllBytes(
						Paths.get("stubs/billserver/bills.json")), StandardCharsets.UTF_8));
				JSONObject product = bills.optJSONObject(req.getJSONObject("clientInfo")
						.getString("productId"));
				if (product == null) {
					result.put("code", "1").put("tips", "unknown product");
				} else {
					result.put(key, product.get(key));
				}
			}
			JSONObject ret = new JSONObject().put("protocolType", "response")
					.put("protocol", req.getString("protocol"))
					.put("command", req.getString("command")).put("result", result);
			System.out.println("BillServer -> " + ret);
			byte[] out = ret.toString().getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
		} catch (JSONException e) {
			throw new IOException(e);
		} finally {
			ex.close();
		}
	}
}
