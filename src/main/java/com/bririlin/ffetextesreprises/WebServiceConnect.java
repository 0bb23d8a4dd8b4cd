/*
 * Talks to a web service over HTTPS in two steps. sendRequestAuth posts form-encoded credentials
 * and returns the response body, and each get method then sends that body unchanged as a Bearer
 * token to the protocol endpoint, whose JSON stream Gson maps into ListProtocoles, ProtocoleChoice
 * or ProtocoleHunterChoice. The three get methods differ only in their query parameters and target
 * class. They share one requestParams object and one Gson instance per WebServiceConnect, and
 * return null when a step throws or a reply is not 200.
 */
package com.bririlin.ffetextesreprises;

import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

class WebServiceConnect {
	// Params
	private final String host, urlAuth, urlAuthrec, urlprotocole, urlprotocolerec, urlAuthDev, uri2, service, 
			servicerec, serviceDev;
	
	/**
	 * Reused by every request from this instance; put replaces the same three keys each time, so
	 * the body carries the latest values.
	 */
	JSONObject requestParams;
	Gson gson;
	
	WebServiceConnect() {
		host = "https://portal.example";
		urlAuth = "https://portal.example/index.php?ffeservice=TServiceAuth";
		urlAuthrec = "https://rec.portal.example/index.php?ffeservice=TServiceAuth";
		urlprotocole = "https://portal.example/index.php?ffeservice=TServiceProtocolesXml";
		urlprotocolerec = "https://rec.portal.example/index.php?ffeservice=TServiceProtocolesXml";
		urlAuthDev = "https://dev.portal.example/index.php?ffeservice=TServiceAuth";
		uri2 = "https://portal.example/index.php?ffeservice=TServiceTest";
		service = "https://portal.example/";
		servicerec = "https://rec.portal.example/";
		serviceDev = "https://dev.portal.example/";
		
		requestParams = new JSONObject();

		gson = new Gson();
	}

	//--------------------------------Protocole-----------------------------------------------
	private String sendRequestAuth(URL url, JSONObject params) throws Exception {
		// Any exception, a failed connection included, is rethrown as a bare Exception with an
		// empty message, so the cause does not reach callers.
		try {
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			// A write failure is only printed, and the method still goes on to ask for the
			// response code.
			try {
				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(os, "UTF-8"));
				writer.write(getPostDataString(params));

				writer.flush();
				writer.close();
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Demande de la connexion
			conn.connect();

			// Only status 200 yields the body; any other status returns null, which makes the
			// caller's isEmpty check throw, so the caller also returns null.
			if (conn.getResponseCode() == 200) {
				String alldata = getStringFromInputStream(conn
						.getInputStream());
				conn.disconnect();

				return alldata;
			} else {
				conn.disconnect();
				return null;
			}
		} catch (Exception e) {
			throw new Exception("");
		}
	}

	// -------------------Protocole-----------------------------------
	ListProtocoles getProtocolesJSON(String UserName, String Password, String Discipline) {
		ListProtocoles listProcolesComp;

		try {
			try {
				requestParams.put("username", UserName);
				requestParams.put("password", Password);
				requestParams.put("service", service);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The whole auth response body serves as the bearer token for the next request.
			String json = sendRequestAuth(new URL(urlAuth), requestParams);

			// An empty body gives null directly; a null body from a non-200 reply throws here and
			// the outer catch returns null.
			if (!json.isEmpty()) {
				// A null stream from a non-200 reply makes the reader constructor throw, so the
				// method returns null.
				InputStream input2 = sendRequestinfoProtocole(new URL(urlprotocole + "&discipline_code=" + Discipline + "&response_type=json"), json);
				InputStreamReader myreader = new InputStreamReader(input2);
				// Gson maps JSON keys to fields of the same name; fields missing from the response
				// stay null.
				listProcolesComp = gson.fromJson(myreader, ListProtocoles.class);
				myreader.close();

				return listProcolesComp;
			} else {
				return null;
			}
		} catch (Exception e) {
			Log.e("WebServiceCompte", "Impossible de rapatrier les données laaaaaaaaaaaa");
			return null;
		}
	}

	ProtocoleChoice getDetailProtocolesJSON(String UserName, String Password,
											String Discipline, String idVersion) {
		ProtocoleChoice listProcolesComp;

		try {
			try {
				requestParams.put("username", UserName);
				requestParams.put("password", Password);
				requestParams.put("service", service);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String json = sendRequestAuth(new URL(urlAuth), requestParams);

			if (!json.isEmpty()) {
				InputStream input2 = sendRequestinfoProtocole(new URL(urlprotocole
						+ "&discipline_code=" + Discipline + "&id_version_protocole=" + idVersion
						+ "&response_type=json"), json);
				InputStreamReader myreader = new InputStreamReader(input2);
				listProcolesComp = gson.fromJson(myreader, ProtocoleChoice.class);
				myreader.close();

				return listProcolesComp;
			} else {
				return null;
			}
		} catch (Exception e) {
			Log.e("WebServiceCompte", "Impossible de rapatrier les données laaaaaaaaaaaa");
			return null;
		}
	}

	/**
	 * Same request as getDetailProtocolesJSON, but the response is mapped to
	 * ProtocoleHunterChoice.
	 */
	ProtocoleHunterChoice getDetailNotesProtocolesJSON(String UserName, String Password,
											String Discipline, String idVersion) {
		ProtocoleHunterChoice listProcolesComp;

		try {
			try {
				requestParams.put("username", UserName);
				requestParams.put("password", Password);
				requestParams.put("service", service);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String json = sendRequestAuth(new URL(urlAuth), requestParams);

			if (!json.isEmpty()) {
				InputStream input2 = sendRequestinfoProtocole(new URL(urlprotocole
						+ "&discipline_code=" + Discipline + "&id_version_protocole=" + idVersion
						+ "&response_type=json"), json);
				InputStreamReader myreader = new InputStreamReader(input2);
				// Prints the reader object itself, not the response content, so the stream is
				// still unread when Gson parses it.
				System.out.print("test 1 : " + myreader);

				listProcolesComp = gson.fromJson(myreader, ProtocoleHunterChoice.class);
				myreader.close();

				return listProcolesComp;
			} else {
				return null;
			}
		} catch (Exception e) {
			Log.e("WebServiceCompte", "Impossible de rapatrier les données laaaaaaaaaaaa");
			return null;
		}
	}

	//------------------------------Fonction connexion------------------------------------
	private static String getStringFromInputStream(InputStream is) {
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		String line;

		try {
			// readLine drops line breaks and lines are appended with no separator, so a body of
			// abc, newline, def comes back as abcdef; the reader uses the default charset.
			br = new BufferedReader(new InputStreamReader(is));

			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();

	}
	
	/**
	 * Joins every key of params as key=value pairs separated by &, each side URL-encoded as UTF-8,
	 * in the JSONObject's key order. Example: username "a b" and password "x" give
	 * username=a+b&password=x.
	 */
	private String getPostDataString(JSONObject params) throws Exception {

		StringBuilder result = new StringBuilder();
		boolean first = true;

		Iterator<String> itr = params.keys();

		while (itr.hasNext()) {

			String key = itr.next();
			Object value = params.get(key);

			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(key, "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(value.toString(), "UTF-8"));

		}
		return result.toString();
	}
	
	private InputStream sendRequestinfoProtocole(URL url, String Token) throws Exception {

		try {
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
			// The token goes in an Authorization Bearer header, and the query string carries the
			// other parameters.
			conn.setRequestProperty("Authorization", "Bearer " + Token);
			conn.setDoOutput(true);

			// Demande de la connexion
			conn.connect();

			// Returns the open stream for the caller to read and close; any other status, or an
			// exception, gives null.
			if (conn.getResponseCode() == 200) {
				return conn.getInputStream();
			}
		}catch (Exception e) { 
			Log.e("WebServiceCompte", " connexion");
		}
		return null;
	}
}
