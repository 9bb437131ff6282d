// Stand-in for the WS_OutDoor web service server, which cannot be had: a small SOAP 1.1 server
// over HTTPS on this machine. It reads its data (phones, devices, rounds) from a JSON file at each
// request and answers from that data and the request. Device activation (APPS_Enregistrement,
// APPS_EnregistrementParSMS with a code, DEVICE_GetLicence) is the licence check: it always refuses.
//
// Start: mvn -q compile exec:java -Dexec.mainClass=wsoutdoor.WSOutDoorServer -Dexec.classpathScope=compile
//        -Dexec.args="PORT [DATA.json]"   (key store: target/ws-keys/server.p12, made by the build)
package wsoutdoor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

public class WSOutDoorServer
{
	public static final String DONNEES = "stubs/wsoutdoor/ws_outdoor_data.json";
	private static final String JETON_INVALIDE_JSON = "{\"Status\":\"KO\",\"Message\":\"Invalid token\"}";
	private static final String JETON_INVALIDE_TEXTE = "ERROR : Invalid Key";

	private final HttpsServer m_serveur;
	private final String m_donnees;
	private final Set<String> m_jetons = ConcurrentHashMap.newKeySet();
	private final List<String> m_appels = Collections.synchronizedList(new ArrayList<>());
	private volatile Duration m_decalageHorloge = Duration.ZERO;

	/** Starts the server on localhost (port 0: a free one) with the key store and the data file. */
	public WSOutDoorServer(int port, String magasinCles, String donnees) throws Exception
	{
		m_donnees = donnees;
		KeyStore cles = KeyStore.getInstance("PKCS12");
		try (InputStream flux = new FileInputStream(magasinCles))
		{
			cles.load(flux, "changeit".toCharArray());
		}
		KeyManagerFactory gestionnaire = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		gestionnaire.init(cles, "changeit".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(gestionnaire.getKeyManagers(), null, null);
		m_serveur = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		m_serveur.setHttpsConfigurator(new HttpsConfigurator(ssl));
		m_serveur.createContext("/", this::traiter);
		m_serveur.start();
	}

	public int getPort()
	{
		return m_serveur.getAddress().getPort();
	}

	/** What the app saves as parameter SERVER to reach this server. */
	public String getHote()
	{
		return "localhost:" + getPort();
	}

	/** The calls so far, in order: each method with its parameters, the token left out. */
	public List<String> getAppels()
	{
		synchronized (m_appels)
		{
			return new ArrayList<>(m_appels);
		}
	}

	/** Ends every token given so far, as their expiry would. */
	public void expirerJetons()
	{
		m_jetons.clear();
	}

	/** Sets this server's clock ahead of (or behind) the machine's. */
	public void setDecalageHorloge(Duration decalage)
	{
		m_decalageHorloge = decalage;
	}

	public void arreter()
	{
		m_serveur.stop(0);
	}

	private void traiter(HttpExchange echange) throws IOException
	{
		String reponse;
		int statut = 200;
		try (InputStream entree = echange.getRequestBody())
		{
			Document requete = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(entree.readAllBytes()));
			Element body = (Element) requete.getDocumentElement().getElementsByTagNameNS("*", "Body").item(0);
			if (body == null)
				body = (Element) requete.getDocumentElement().getElementsByTagName("soap:Body").item(0);
			Element appel = premierElement(body);
			List<String> parametres = new ArrayList<>();
			for (Node n = appel.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element)
					parametres.add(n.getTextContent());
			String methode = appel.getLocalName() != null ? appel.getLocalName() : appel.getNodeName();
			List<String> sansJeton = methode.equals("GEN_Register") || parametres.isEmpty() ? List.of() : parametres.subList(1, parametres.size());
			m_appels.add((methode + " " + String.join(" ", sansJeton)).trim());
			reponse = enveloppe("<" + methode + "Response xmlns=\"urn:WS_OutDoor\"><" + methode + "Result>"
					+ echappe(repondre(methode, parametres)) + "</" + methode + "Result></" + methode + "Response>");
		}
		catch (Exception e)
		{
			statut = 500;
			reponse = enveloppe("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + echappe(String.valueOf(e.getMessage()))
					+ "</faultstring></soap:Fault>");
		}
		byte[] octets = reponse.getBytes(StandardCharsets.UTF_8);
		echange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		echange.sendResponseHeaders(statut, octets.length);
		try (OutputStream sortie = echange.getResponseBody())
		{
			sortie.write(octets);
		}
	}

	private static Element premierElement(Node parent)
	{
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		throw new IllegalArgumentException("No method in the request");
	}

	private static String enveloppe(String contenu)
	{
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ contenu + "</soap:Body></soap:Envelope>";
	}

	private static String echappe(String texte)
	{
		return texte.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String parametre(List<String> parametres, int rang)
	{
		return rang < parametres.size() ? parametres.get(rang) : "";
	}

	private JSONObject donnees() throws IOException, JSONException
	{
		return new JSONObject(new String(Files.readAllBytes(Paths.get(m_donnees)), StandardCharsets.UTF_8));
	}

	/** The app's register key for the ten-minute UTC window that holds the given time. */
	static String cle(ZonedDateTime utc) throws Exception
	{
		String heure = utc.format(DateTimeFormatter.ofPattern("HHmm")).substring(0, 3);
		String texte = "Bienvenue chez MIVEREL le " + utc.format(DateTimeFormatter.BASIC_ISO_DATE).substring(0, 8) + " - " + heure + "0";
		return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(texte.getBytes(StandardCharsets.ISO_8859_1)));
	}

	String repondre(String methode, List<String> p) throws Exception
	{
		if (methode.equals("GEN_Register"))
		{
			ZonedDateTime maintenant = ZonedDateTime.now(ZoneOffset.UTC).plus(m_decalageHorloge);
			if (!p.isEmpty() && (p.get(0).equals(cle(maintenant)) || p.get(0).equals(cle(maintenant.minusMinutes(10)))))
			{
				String jeton = UUID.randomUUID().toString();
				m_jetons.add(jeton);
				return jeton;
			}
			return JETON_INVALIDE_TEXTE;
		}
		boolean jetonValide = m_jetons.contains(parametre(p, 0));
		JSONObject donnees = donnees();
		switch (methode)
		{
			case "GEN_Unregister":
				return m_jetons.remove(parametre(p, 0)) ? "OK" : JETON_INVALIDE_TEXTE;
			case "APPS_CheckEnregistrement":
			{
				if (!jetonValide)
					return JETON_INVALIDE_JSON;
				List<JSONObject> comptes = telephones(donnees, parametre(p, 1));
				if (comptes.isEmpty())
					return ko("Unknown phone number");
				if (comptes.size() > 1)
					return ko("Multiple phone number");
				return new JSONObject().put("Status", "OK").put("Method", comptes.get(0).getString("method")).put("Serveur", getHote()).toString();
			}
			case "APPS_EnregistrementParSMS":
			{
				if (!jetonValide)
					return JETON_INVALIDE_JSON;
				List<JSONObject> comptes = telephones(donnees, parametre(p, 1));
				if (comptes.size() != 1 || !comptes.get(0).getString("method").equals("1"))
					return ko("This phone number cannot receive a code");
				if (!parametre(p, 3).isEmpty())
					return ko("Wrong code");
				return new JSONObject().put("Status", "OK").put("Message", "Code sent").toString();
			}
			case "APPS_Enregistrement":
				return jetonValide ? ko("This licence cannot be activated") : JETON_INVALIDE_JSON;
			case "DEVICE_GetServer":
			{
				if (!jetonValide)
					return JETON_INVALIDE_TEXTE;
				JSONArray appareils = donnees.optJSONArray("devices");
				for (int i = 0; appareils != null && i < appareils.length(); i++)
					if (appareils.getJSONObject(i).getString("imei").equals(parametre(p, 1)))
						return getHote() + "," + appareils.getJSONObject(i).getString("licence");
				return "ERROR : Unknown device";
			}
			case "DEVICE_GetLicence":
				return jetonValide ? "No" : JETON_INVALIDE_TEXTE;
			case "RONDES_GetRonde":
			case "RONDES_GetRondeByID":
			{
				if (!jetonValide)
					return JETON_INVALIDE_TEXTE;
				JSONArray rondes = donnees.optJSONArray("rounds");
				for (int i = 0; rondes != null && i < rondes.length(); i++)
				{
					JSONObject ronde = rondes.getJSONObject(i);
					boolean trouvee = methode.equals("RONDES_GetRonde") ? ronde.getString("registrationId").equals(parametre(p, 1))
							: String.valueOf(ronde.getInt("id")).equals(parametre(p, 1)) && String.valueOf(ronde.getInt("clientId")).equals(parametre(p, 2));
					if (trouvee)
						return texteRonde(ronde);
				}
				return "";
			}
			default:
				throw new IllegalArgumentException("Unknown method " + methode);
		}
	}

	private static String ko(String message) throws JSONException
	{
		return new JSONObject().put("Status", "KO").put("Message", message).toString();
	}

	private static List<JSONObject> telephones(JSONObject donnees, String numero) throws JSONException
	{
		List<JSONObject> comptes = new ArrayList<>();
		JSONArray telephones = donnees.optJSONArray("phones");
		for (int i = 0; telephones != null && i < telephones.length(); i++)
			if (telephones.getJSONObject(i).getString("number").equals(numero))
				comptes.add(telephones.getJSONObject(i));
		return comptes;
	}

	private static String element(String nom, Object valeur)
	{
		return "<" + nom + ">" + valeur + "</" + nom + ">";
	}

	private static String encode(String texte) throws IOException
	{
		return URLEncoder.encode(texte, StandardCharsets.UTF_8.name());
	}

	/** The round as the app reads it: its name first inside ROUND_NAME, then its elements and TAGS_1..n. */
	static String texteRonde(JSONObject r) throws Exception
	{
		StringBuilder s = new StringBuilder("<ROUND_NAME>").append(r.getString("name"));
		s.append(element("ID", r.getInt("id"))).append(element("IDCLIENT", r.getInt("clientId")));
		s.append(element("MAX", r.getString("max"))).append(element("MIN", r.getString("min")));
		s.append(element("STATUS", r.getString("status")));
		s.append(element("DATEDEB", r.getString("dateDeb"))).append(element("HEUREDEB", r.getString("heureDeb")));
		s.append(element("DATEFIN", r.optString("dateFin"))).append(element("HEUREFIN", r.optString("heureFin")));
		s.append(element("RANDOM", r.optInt("random"))).append(element("STRICT", r.optInt("strict"))).append(element("FIRST", r.optInt("first")));
		JSONArray tags = r.optJSONArray("tags");
		for (int i = 0; tags != null && i < tags.length(); i++)
		{
			JSONObject t = tags.getJSONObject(i);
			s.append("<TAGS_").append(i + 1).append('>');
			s.append(element("TAGNAME", encode(t.getString("name")))).append(element("TAGID", t.getString("id")));
			s.append(element("TAGDATE", t.optString("date"))).append(element("TAGHEURE", t.optString("heure")));
			s.append(element("TAGNBR", t.optInt("nbr"))).append(element("TAGERROR", t.optInt("error")));
			s.append(element("TAGCONSIGNE", encode(t.optString("consigne"))));
			s.append("</TAGS_").append(i + 1).append('>');
		}
		return s.append("</ROUND_NAME>").toString();
	}

	public static void main(String[] arguments) throws Exception
	{
		int port = arguments.length > 0 ? Integer.parseInt(arguments[0]) : 8443;
		String donnees = arguments.length > 1 ? arguments[1] : DONNEES;
		WSOutDoorServer serveur = new WSOutDoorServer(port, System.getProperty("wsoutdoor.keystore", "target/ws-keys/server.p12"), donnees);
		System.out.println("WS_OutDoor stand-in on https://" + serveur.getHote() + " - save parameter SERVER = " + serveur.getHote());
	}
}
