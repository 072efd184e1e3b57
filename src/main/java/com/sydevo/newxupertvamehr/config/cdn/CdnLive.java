package com.sydevo.newxupertvamehr.config.cdn;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class CdnLive {
    public static void extract(Executor executor, String targetUrl, StreamCallback callback) {
        executor.execute(() -> {
            try {
                // 1. Fetch the HTML and find the specific packed script string
                Document doc = Jsoup.connect(targetUrl)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) Chrome/120.0.0.0 Safari/537.36")
                        .header("Referer", "https://cdn-live.tv/")
                        .ignoreContentType(true)
                        .timeout(10000)
                        .get();

                String packedScript = null;
                Elements scripts = doc.select("script");
                for (Element el : scripts) {
                    if (el.data().contains("eval(function") && el.data().contains("split")) {
                        packedScript = el.data();
                        break;
                    }
                }

                if (packedScript == null) {
                    callback.onError("Script not found in HTML");
                    return;
                }

                // 2. Prepare Rhino JS engine
                packedScript = packedScript.replace("eval(function", "var result = (function");

                Context jsContext = Context.enter();
                jsContext.setOptimizationLevel(-1); // Interpreted mode
                jsContext.setClassShutter(className -> false);

                try {
                    Scriptable globalScope = jsContext.initSafeStandardObjects();

                    // The URL goes into a single-quoted JS literal
                    String safeUrl = targetUrl.replace("\\", "\\\\").replace("'", "\\'");

                    // 3. Inject browser environment via Polyfills (including escape)
                    String polyfills =
                            "var window = { " +
                                    "location: { hostname: 'cdn-live.tv', href: '" + safeUrl + "', origin: 'https://cdn-live.tv', protocol: 'https:' }," +
                                    "document: { domain: 'cdn-live.tv', referrer: 'https://cdn-live.tv/' }," +
                                    "navigator: { userAgent: 'Mozilla/5.0' }" +
                                    "};" +
                                    "var document = window.document;" +
                                    "var location = window.location;" +
                                    "var navigator = window.navigator;" +
                                    "if(typeof escape === 'undefined') { " +
                                    "  var escape = function(s) { return encodeURIComponent(s).replace(/[!'()*]/g, function(c) { return '%' + c.charCodeAt(0).toString(16); }); }; " +
                                    "}";

                    jsContext.evaluateString(globalScope, polyfills, "Polyfills", 1, null);

                    // 4. Evaluate the packed script
                    jsContext.evaluateString(globalScope, packedScript, "Unpacker", 1, null);

                    // 5. Extract the result variable
                    Object resultObj = globalScope.get("result", globalScope);

                    if (resultObj != null && !resultObj.toString().equals("undefined")) {
                        String unpacked = resultObj.toString();

                        // 6. Find the m3u8 link
                        Pattern pattern = Pattern.compile("https?://[^\"']+\\.m3u8[^\"']*");
                        Matcher matcher = pattern.matcher(unpacked);

                        while (matcher.find()) {
                            String foundUrl = matcher.group(0);

                            if (!foundUrl.contains("thieves") && !foundUrl.contains("flyx")) {
                                String cleanToken = "";
                                if (foundUrl.contains("token=")) {
                                    cleanToken = foundUrl.substring(foundUrl.indexOf("token=") + 6).split("&")[0];
                                }
                                callback.onSuccess(foundUrl, cleanToken);
                                return;
                            }
                        }
                        callback.onError("Unpacked successfully but no valid URL found.");
                    } else {
                        callback.onError("Unpacking returned null.");
                    }
                } finally {
                    Context.exit();
                }
            } catch (Exception e) {
                Log.e("TAG_cdn_live", "Extraction failed", e);
                callback.onError(e.getMessage());
            }
        });
    }
}
