/*
 * Fetches an XML text over HTTP with a bearer token, parses it into a DOM, and reads trimmed text
 * values from its elements. The usual order is getXmlFromUrl, then getDomElement on the string it
 * returns, then getValue or getElementValue on elements of that document. Neither step throws on
 * failure: a failed request returns null, and a failed parse is logged and returns null. Callers
 * must check for null before moving to the next step. The class keeps no state between calls.
 */
package com.bririlin.ffetextesreprises;

import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParser {

    // constructor
    public XMLParser() {
        // don't do anything in constructor
    }

    /**
     * Getting XML from URL making HTTP request
     * @param url string
     */
    public String getXmlFromUrl(String url, String token) {
        String xml = null;

        // Relaxes StrictMode for the calling thread so the blocking network call below is not
        // rejected by it; the relaxed policy stays in force on that thread after this method
        // returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            URL urlConn = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) urlConn.openConnection();
            // Sends a POST with no request body, carrying the token as a Bearer Authorization
            // header.
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Authorization", "Bearer " + token);
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();

            if(inputStream != null) {
                StringBuilder sb = new StringBuilder();
                String line;
                try {
                    // InputStreamReader without a charset argument decodes with the platform
                    // default charset, whatever the response declares.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    // readLine drops line terminators, so lines are joined with nothing between
                    // them: "<a>\n<b/>" becomes "<a><b/>".
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();
                } finally {
                    inputStream.close();
                }
                xml = sb.toString();
            } else {
                xml = "";
            }

        } catch (Exception e) {
            // failures leave the result null
        }

        // return XML
        return xml;
    }

    /**
     * Getting XML DOM element
     * @param XML string
     * */
    public Document getDomElement(String xml){
        Document doc = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

        try {

            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            // The parser reads from a StringReader, so the text is already characters and any
            // encoding declaration in the XML is not used to decode it.
            doc = db.parse(is);

        } catch (ParserConfigurationException e) {
            Log.e("Error: e", e.getMessage());
            return null;
        } catch (SAXException e) {
            Log.e("Error: d", e.getMessage());
            return null;
        } catch (IOException e) {
            Log.e("Error: sd", e.getMessage());
            return null;
        }
        // returning DOM element
        doc.normalize();
        return doc;
    }

    /**
     * Returns the trimmed value of the first text or CDATA child, or an empty string
     * @param elem element
     */
    public final String getElementValue(Node elem) {
        Node child;
        if (elem != null) {
            if (elem.hasChildNodes()) {
                for (child = elem.getFirstChild(); child != null; child = child
                        .getNextSibling()) {
                    if (child.getNodeType() == Node.TEXT_NODE
                            || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                        // Only the first text or CDATA child counts, even if it is whitespace:
                        // "<a> <b/>x</a>" returns "" because " " trims to empty, while "<titre>
                        // Dressage </titre>" returns "Dressage".
                        return child.getNodeValue().trim();
                    }
                }
            }
        }
        return "";
    }


    /**
     * Getting node value
     * @param item  item
     * @param str string
     */
    public String getValue(Element item, String str) {
        // getElementsByTagName searches all descendants in document order, not only direct
        // children; when no element has that tag, item(0) is null and the result is "".
        NodeList n = item.getElementsByTagName(str);
        return this.getElementValue(n.item(0));
    }
}
