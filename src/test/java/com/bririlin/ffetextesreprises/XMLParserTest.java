/*
 * Checks XMLParser against the portal's protocol service under Robolectric. token() logs in with
 * the credentials from the app's string resources and returns the response body. The tests pass
 * that body, with the list URL, to getXmlFromUrl and then feed the result to getDomElement. One
 * test reads fields from the parsed list; the other expects null for a refused token and for XML
 * that cannot be parsed.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class XMLParserTest {

    private static final String LIST =
            "https://portal.example/index.php?ffeservice=TServiceProtocolesXml&discipline_code=HU";

    /** Logs in as the app does and returns the portal's token. */
    private static String token() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HttpsURLConnection login = (HttpsURLConnection) new URL(
                "https://portal.example/index.php?ffeservice=TServiceAuth").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write(("username=" + app.getString(R.string.userFFE) + "&password=" + app.getString(R.string.pwdFFE))
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The whole response body is taken as the token; if the login answers with an error
        // status, getInputStream throws, so the test fails here instead of going on without a
        // token.
        return new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void readsTheProtocolListThatThePortalAnswersInXml() throws Exception {
        Screens.portalUp();
        XMLParser parser = new XMLParser();
        Document doc = parser.getDomElement(parser.getXmlFromUrl(LIST, token()));
        NodeList protocols = doc.getElementsByTagName("protocoles");
        assertEquals(2, protocols.getLength());
        Element first = (Element) protocols.item(0);
        assertEquals("Hunter Club Style", parser.getValue(first, "titre"));
        assertEquals("1401", parser.getValue(first, "id_version"));
        // A tag the element does not contain gives an empty string, not null.
        assertEquals("", parser.getValue(first, "absent"));
    }

    @Test
    public void givesNullForARefusedTokenAndForBadXml() throws Exception {
        Screens.portalUp();
        XMLParser parser = new XMLParser();
        assertNull(parser.getXmlFromUrl(LIST, "not-a-token"));
        // The tags are never closed, so getDomElement must return null instead of throwing.
        assertNull(parser.getDomElement("<protocoles><titre>"));
    }
}
