// Stand-in for the runtime: a SOAP 1.1 web service client. A method is posted over HTTP(S) to the
// address set with PROP_ADRESSE, its parameters in call order (named as the service description,
// an associated raw file, names them), and gives back its string result. Certificates are checked
// as the platform checks them. A failed call raises WDErreurNonFatale.
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class WDClientWS
{
	public static final String ESPACE_NOMS = "urn:";
	private final String m_nom;
	private final String m_description;
	private String m_adresse = "";

	WDClientWS(String nom, String description)
	{
		m_nom = nom;
		m_description = description;
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete != EWDPropriete.PROP_ADRESSE)
			throw new WDErreurNonFatale("Property " + propriete + " is not available on a web service");
		m_adresse = valeur.getString();
	}

	private static String echappe(String texte)
	{
		return texte.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static Document lireXML(byte[] xml) throws Exception
	{
		DocumentBuilderFactory fabrique = DocumentBuilderFactory.newInstance();
		fabrique.setNamespaceAware(true);
		return fabrique.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	/** The parameter names of a method, from the service description; p1, p2... without one. */
	private String[] nomsParametres(String methode, int nombre)
	{
		String[] noms = new String[nombre];
		for (int i = 0; i < nombre; i++)
			noms[i] = "p" + (i + 1);
		try
		{
			Document description = lireXML(WDAPIFichier.fChargeTexte(m_description).getString().getBytes(StandardCharsets.UTF_8));
			NodeList operations = description.getElementsByTagName("operation");
			for (int i = 0; i < operations.getLength(); i++)
			{
				Element operation = (Element) operations.item(i);
				if (!operation.getAttribute("name").equals(methode))
					continue;
				NodeList parametres = operation.getElementsByTagName("param");
				for (int j = 0; j < nombre && j < parametres.getLength(); j++)
					noms[j] = ((Element) parametres.item(j)).getAttribute("name");
			}
		}
		catch (Exception e)
		{
			// No description: the parameters keep their rank as name.
		}
		return noms;
	}

	public WDObjet invoquerMethode(String methode, Object... parametres)
	{
		String[] noms = nomsParametres(methode, parametres.length);
		StringBuilder corps = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
		corps.append('<').append(methode).append(" xmlns=\"").append(ESPACE_NOMS).append(m_nom).append("\">");
		for (int i = 0; i < parametres.length; i++)
			corps.append('<').append(noms[i]).append('>').append(echappe(WDObjet.valeur(parametres[i]).getString()))
					.append("</").append(noms[i]).append('>');
		corps.append("</").append(methode).append("></soap:Body></soap:Envelope>");
		try
		{
			HttpURLConnection connexion = (HttpURLConnection) new URL(m_adresse).openConnection();
			connexion.setConnectTimeout(10_000);
			connexion.setReadTimeout(30_000);
			connexion.setDoOutput(true);
			connexion.setRequestMethod("POST");
			connexion.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connexion.setRequestProperty("SOAPAction", "\"" + ESPACE_NOMS + m_nom + "/" + methode + "\"");
			try (OutputStream sortie = connexion.getOutputStream())
			{
				sortie.write(corps.toString().getBytes(StandardCharsets.UTF_8));
			}
			int statut = connexion.getResponseCode();
			byte[] reponse;
			try (InputStream entree = statut < 400 ? connexion.getInputStream() : connexion.getErrorStream())
			{
				reponse = entree == null ? new byte[0] : entree.readAllBytes();
			}
			Document document = lireXML(reponse);
			NodeList faute = document.getElementsByTagName("faultstring");
			if (statut != 200 || faute.getLength() > 0)
				throw new WDErreurNonFatale(methode + " failed: " + (faute.getLength() > 0 ? faute.item(0).getTextContent() : "HTTP " + statut));
			NodeList resultat = document.getElementsByTagNameNS("*", methode + "Result");
			if (resultat.getLength() == 0)
				throw new WDErreurNonFatale(methode + " gave no result");
			return new WDChaineU(resultat.item(0).getTextContent());
		}
		catch (WDErreurNonFatale e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new WDErreurNonFatale(methode + " failed: " + e, e);
		}
	}
}
