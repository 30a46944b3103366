/*
 * Stand-in for the game's own online score server, which is not rebuilt here. It keeps the
 * submitted scores in memory and serves each game's best ones, bound to 127.0.0.1 only.
 * Run: java stubs/ScoreServer.java PORT (0 picks a free port; the port is printed).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer
{
	// each entry: game, name, score
	static final List<String[]> entries = new ArrayList<>();

	public static void main(String[] args) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		// GET /wapsite/SubmitScore.asp?game=G&name=N&score=S&series=40 records the entry
		server.createContext("/wapsite/SubmitScore.asp", ex -> {
			Map<String, String> q = query(ex);
			synchronized (entries)
			{
				entries.add(new String[] { q.get("game"), q.get("name"), q.get("score") });
			}
			reply(ex, 200, "OK");
		});
		// GET /wapsite/ShowScore.asp?game=G&series=40&top=T answers name~~score~~name~~score,
		// highest first
		server.createContext("/wapsite/ShowScore.asp", ex -> {
			Map<String, String> q = query(ex);
			List<String[]> best = new ArrayList<>();
			synchronized (entries)
			{
				for (String[] e : entries)
					if (e[0].equals(q.get("game")))
						best.add(e);
			}
			best.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < best.size() && i < Integer.parseInt(q.get("top")); i++)
				body.append(i == 0 ? "" : "~~").append(best.get(i)[1]).append("~~").append(best.get(i)[2]);
			reply(ex, 200, body.toString());
		});
		server.start();
		System.out.println("ScoreServer listening on 127.0.0.1:" + server.getAddress().getPort());
	}

	static Map<String, String> query(HttpExchange ex) throws IOException
	{
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	static void reply(HttpExchange ex, int code, String text) throws IOException
	{
		byte[] body = text.getBytes(StandardCharsets.US_ASCII);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(body);
		}
	}
}
